/*
 * Describes how a payload is packaged and where it stands: parcel id, direction, source and target
 * users, workspace, device channel with its status and timestamp, and any error. Outbound
 * instances come from buildOutbound, which fills in a parcel id and neutral channel values, and
 * withUserAccountId can later fill in whichever user id is still zero for the payload's direction.
 */
package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.util.IdProvider
import com.garmevo.somewearshared.core.util.RandomIdProvider

/**
 * Payload packaging information
 */
data class PayloadInfo(
    val parcelId: Int,
    val isOutbound: Boolean,
    val sourceUserId: Long,
    val sourceUserIsSelf: Boolean,
    val targetUserId: Long,
    val workspaceId: Long,
    val channel: DevicePayloadChannel,
    val channelStatus: DevicePayloadStatus,
    val hotspotId: HotspotId,
    /** Timestamp of the current status. */
    val statusTimestamp: Long,
    val wrapsEmptyDto: Boolean,
    val errorReason: PayloadErrorReason?
) {
    /**
     * Set to a new UUID string for every instance, including each result of copy; because it is
     * declared in the body, it takes no part in equals, hashCode or copy.
     */
    val instanceId: String = UUID().toString()

    /**
     * For example, outbound with sourceUserId 42 gives 42, while any inbound payload or a zero id
     * gives null.
     */
    val outboundRegisteredUserId: Long?
        get() = if (isOutbound && sourceUserId != 0L) sourceUserId else null

    @Deprecated("See [withUserAccountId]")
    private fun withSourceUserId(id: Long?): PayloadInfo {
        return when {
            // Zero counts as no user: a null or zero argument changes nothing, and an id that is
            // already set is never overwritten.
            id == null || id == 0L -> this
            sourceUserId != 0L -> this
            else -> copy(sourceUserId = id)
        }
    }

    @Deprecated("See [withUserAccountId]")
    private fun withTargetUserId(id: Long?): PayloadInfo {
        return when {
            id == null || id == 0L -> this
            targetUserId != 0L -> this
            else -> copy(targetUserId = id)
        }
    }

    /**
     * The app should never need to set the sourceUserId or targetUserId with an external value.
     * The app should only need to map source and target user directly from the Package.
     * This method was only needed before sourceUserId and targetUserId became part of the default Package.
     */
    @Deprecated("The app should never need to set the sourceUserId or targetUserId with an external value. " +
            "The app should only need to map source and target user directly from the Package. " +
            "This method was only needed before sourceUserId and targetUserId became part of the default Package.")
    fun withUserAccountId(id: Long?): PayloadInfo {
        // Outbound payloads receive the id as targetUserId and inbound ones as sourceUserId, each
        // only while that field is still zero.
        return if (isOutbound) withTargetUserId(id) else withSourceUserId(id)
    }

    companion object {
        fun buildOutbound(
            parcelId: Int? = null,
            parcelIdProvider: IdProvider = RandomIdProvider.instance,
            sourceUserId: Long = 0L,
            targetUserId: Long = 0L,
            workspaceId: Long = 0L
        ): PayloadInfo {
            // A zero parcelId counts as absent, like null, so parcelId 0 takes
            // parcelIdProvider.nextId() while 17 stays 17.
            val ourParcelId = if (parcelId == null || parcelId == 0) parcelIdProvider.nextId() else parcelId
            return PayloadInfo(
                parcelId = ourParcelId,
                isOutbound = true,
                sourceUserId = sourceUserId,
                sourceUserIsSelf = true,
                targetUserId = targetUserId,
                workspaceId = workspaceId,
                channel = DevicePayloadChannel.None,
                channelStatus = DevicePayloadStatus.None,
                hotspotId = HotspotId.Irrelevant,
                statusTimestamp = 0,
                wrapsEmptyDto = false,
                errorReason = null,
            )
        }
    }
}
