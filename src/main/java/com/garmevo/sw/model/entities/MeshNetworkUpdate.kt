package com.garmevo.sw.model.entities

import com.garmevo.somewearcore.extension.verbose
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.sw.model.sources.MeshDistance
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class MeshNetworkUpdate : RealmObject(), WriteValidatable {
    /**
     * Defaults to a fresh random UUID, so each new instance gets its own row unless id is
     * reassigned.
     */
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()

    var user: Contact? = null

    var timestamp: Date = TimeUtil.instance.now()

    var signalRssi: Int = 0

    // On the mesh network, how many hops we believe this user to be away from us
    var numHopsAway: Int = 0

    // Entity that sent us this update
    var nextHopUser: Contact? = null

    // can this user send data to the backend
    var canBackhaulData: Boolean = false

    // How far away we believe this contact to be from us based on signal strength
    val meshDistance: MeshDistance
        get() = MeshDistance.calculateFrom(signalRssi)

    /**
     * Null when user or its workspace is missing.
     */
    fun findUserWorkspaceId(): String? = user?.workspace?.workspaceId

    /**
     * An update is written only when both user and nextHopUser are set.
     */
    override fun isValidForWrite(): Boolean {
        return user != null &&
            nextHopUser != null
    }

    override fun toString(): String = "MeshNetworkUpdate(id=$id, userAccountId=${user?.userAccountId}, timestamp=${timestamp.verbose}, signalRssi=$signalRssi, numHopsAway=$numHopsAway, nextHopUser=${nextHopUser?.userAccountId})"
}
