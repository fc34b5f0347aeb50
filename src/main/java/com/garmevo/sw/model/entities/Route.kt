/*
 * Persists a workspace-bound route or waypoint in Realm, with its type stored as a string, its
 * locations and its viewer contacts. It can turn itself into a CreateWaypointPayload, sorting each
 * viewer by the way that viewer can be reached. It also computes a content hash from type, name,
 * owner account and earliest location time.
 */
package com.garmevo.sw.model.entities

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.toSeconds
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.mappers.NotificationInfo
import com.garmevo.sw.utils.WorkspaceBound
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class Route : WorkspaceBound, RealmObject() {
    /**
     * The type is stored in typeValue as the enum name, and the getter reads it back with valueOf.
     * If typeValue holds a name that is not in RouteType, the getter throws
     * IllegalArgumentException.
     */
    var type: RouteType
        set(type) {
            typeValue = type.name
        }
        get() = RouteType.valueOf(typeValue)

    val isOnX: Boolean get() {
        return notes.startsWith(NotificationInfo.ExternalWaypoint.onxNotesPrefix)
    }

    /**
     * Each viewer lands in exactly one list: its account id first, else a non-empty email, else a
     * non-empty phone number. A viewer with none of these is logged and dropped. The workspace id
     * is added only when isSharedWithWorkspace is set and a workspace exists.
     */
    fun toCreateWaypointPayload(): CreateWaypointPayload {
        var sharedWorkspaceIds = arrayListOf<String>()
        if (isSharedWithWorkspace && workspace != null) {
            sharedWorkspaceIds.add(workspace!!.workspaceId)
        }
        var viewerUserAccountIds = arrayListOf<String>()
        var viewerEmailAddresses = arrayListOf<String>()
        var viewerTextNumbers = arrayListOf<String>()
        viewers.forEach {viewer ->
            if (viewer.userAccountId != null) {
                viewerUserAccountIds.add(viewer.userAccountId!!)
            } else {
                val viewerEmailAddress = viewer.email
                val viewerTextNumber = viewer.phoneNumber?.value ?: ""
                if (viewerEmailAddress.isNotEmpty()) {
                    viewerEmailAddresses.add(viewerEmailAddress)
                } else if (viewerTextNumber.isNotEmpty()) {
                    viewerTextNumbers.add(viewerTextNumber)
                } else {
                    log.error("toCreateWaypointPayload: failed to add viewer because it did not have userAccountId, email, or phone number; viewer.name=${viewer.name}")
                }
            }
        }

        // This takes the first stored location, not the earliest by timestamp. The route must have
        // at least one location with a coordinate, or a `!!` throws NullPointerException.
        val location = locations.firstOrNull()!!

        return CreateWaypointPayload.build(
            coordinate = location.coordinate!!,
            timestamp = location.timestamp,
            name = name,
            workspaceIds = sharedWorkspaceIds,
            viewerIds = viewerUserAccountIds,
            viewerEmails = viewerEmailAddresses,
            viewerPhoneNumbers = viewerTextNumbers,
            notes = if (notes.isNullOrEmpty()) null else notes
        )
    }

    /**
     * Fields are folded in with a multiplier of 31. The owner term is added only when an owner
     * exists, and a null account id contributes 0. For example, with no owner and no locations the
     * result is typeValue.hashCode()*31 + name.hashCode().
     */
    val dataHash: Int get() {
        var hashCode = typeValue.hashCode()
        hashCode = (hashCode * 31) + name.hashCode()
        if (owner != null) {
            hashCode = (hashCode * 31) + (owner!!.userAccountId?.hashCode() ?: 0)
        }
        locations.sortedBy { it.timestamp }
        val firstLocation = locations.sortedBy { it.timestamp }.firstOrNull()
        if (firstLocation != null) {
            // The earliest timestamp is converted to seconds and truncated to Int before it is
            // mixed in.
            hashCode = (hashCode * 31) + firstLocation.timestamp.toSeconds().toInt()
        }
        return hashCode
    }

    /**
     * Each new instance gets a random UUID string as its Realm primary key.
     */
    @PrimaryKey var id: String = UUID.randomUUID().toString()
    var parcelId: Int = 0
    var routeId: String? = null
    var typeValue: String = RouteType.Tracking.name
    var name: String = ""
    var notes: String = ""
    override var workspace: Workspace? = null
    var isSharedWithWorkspace: Boolean = false
    var owner: Contact? = null
    var locations: RealmList<TrackingLocation> = RealmList()
    var viewers: RealmList<Contact> = RealmList()

    companion object : Log()
}
