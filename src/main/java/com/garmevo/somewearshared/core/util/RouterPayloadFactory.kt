/*
 * Builds the client-facing SharedRouterPayload list for one stored payload from its content, its
 * current status and its status history. The history, newest first, is folded into one status per
 * channel: radio, satellite and cellular. Those three feed a summary status, a device delivery
 * status with its delivering channel, and the per-channel fields. The content is expanded by
 * toInternalPayloads using a PayloadInfo built from the current status and a check on whether the
 * sender is the active user. Each resulting internal payload is then wrapped with the same
 * computed statuses.
 */
package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.api.SharedRouterPayload
import com.garmevo.somewearshared.core.api.database.HotspotSendStrategySource
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.somewearshared.core.extension.takeIfValidId
import com.garmevo.somewearshared.core.internal.util.toInternalPayloads
import com.garmevo.somewearshared.util.LoggerModule

/**
 * A stateless factory used to convert database representations of a payload to the client facing [SharedRouterPayload].
 *
 * Responsible for:
 * - generating a parcelId for [SharedRouterPayload].
 * - checking if the payload belongs to the active user identity.
 * - computing multiple different statuses:
 *   - a status that conveys whether the parcel was delivered
 *   - a status for each specific channel ([DevicePayloadChannel.Cellular], [DevicePayloadChannel.Satellite], [DevicePayloadChannel.Radio])
 */
class RouterPayloadFactory(
    private val authHeaderProvider: UserContextUtil?,
    private val hotspotSendStrategySource: HotspotSendStrategySource,
    private val parcelIdProvider: IdProvider = RandomIdProvider.instance,
) {
    /**
     * Returns one SharedRouterPayload per internal payload. PayloadInfo's channel, status,
     * timestamp and error reason come only from status. The shared summary, delivery and
     * per-channel statuses come only from statusesRecentFirst.
     */
    fun createPublicPayload(
        content: PayloadContent,
        status: PayloadStatus,
        statusesRecentFirst: List<PayloadStatus>,
    ): List<SharedRouterPayload> {
        val isOutbound = status.isOutbound

        // Reduce the list of statuses (where each status can have a different channel) into an individual status
        // per channel (e.g. the latest delivered status for all Satellite "channel" statuses).
        var mostRecentRadioStatus = DevicePayloadStatus.None
        var mostRecentSatelliteStatus = DevicePayloadStatus.None
        var mostRecentCellularStatus = DevicePayloadStatus.None
        // The list is newest first, so the first status seen on a channel is kept. An older entry
        // replaces it only when that entry is terminal and the kept status is not Delivered. So a
        // kept Delivered is never replaced, and among older terminal entries the oldest one ends
        // up kept. For example, if the newest radio entry is non-terminal and an older entry is
        // terminal, the older one wins.
        statusesRecentFirst.forEach {
            when (it.channel) {
                DevicePayloadChannel.Radio -> {
                    // If recentChannel is None, prefer earlier terminal statuses,
                    // else prefer non-Delivered terminal statuses
                    if (mostRecentRadioStatus == DevicePayloadStatus.None ||
                        it.status.isTerminal && mostRecentRadioStatus != DevicePayloadStatus.Delivered
                    ) {
                        mostRecentRadioStatus = it.status
                    }
                }

                // Same selection rule as for radio, applied to satellite statuses.
                DevicePayloadChannel.Satellite -> {
                    // If recentChannel is None, prefer earlier terminal statuses,
                    // else prefer non-Delivered terminal statuses
                    if (mostRecentSatelliteStatus == DevicePayloadStatus.None ||
                        it.status.isTerminal && mostRecentSatelliteStatus != DevicePayloadStatus.Delivered
                    ) {
                        mostRecentSatelliteStatus = it.status
                    }
                }

                // Same selection rule as for radio, applied to cellular statuses.
                DevicePayloadChannel.Cellular -> {
                    // If recentChannel is None, prefer earlier terminal statuses,
                    // else prefer non-Delivered terminal statuses
                    if (mostRecentCellularStatus == DevicePayloadStatus.None ||
                        it.status.isTerminal && mostRecentCellularStatus != DevicePayloadStatus.Delivered
                    ) {
                        mostRecentCellularStatus = it.status
                    }
                }

                else -> { /* ignore None */
                }
            }
        }

        // For the `deliveryStatus`, prefer `Delivered` over all other statuses
        val deliveryStatus: DevicePayloadStatus
        // Only populate `deliveredChannel` if the parcel has actually been delivered,
        // for any other status, it can be `None`
        var deliveredChannel = DevicePayloadChannel.None
        // The summary also weighs the cellular status. The deliveryStatus chosen below looks only
        // at satellite and radio.
        val summary = summarize(
            satStatus = mostRecentSatelliteStatus,
            radioStatus = mostRecentRadioStatus,
            cellStatus = mostRecentCellularStatus,
        )
        // Satellite is checked before radio, so when both are Delivered the delivered channel is
        // Satellite. Otherwise an in-progress radio status (not terminal and not None) is
        // reported. In every other case the satellite status is reported, even when it is None.
        if (mostRecentSatelliteStatus == DevicePayloadStatus.Delivered) {
            deliveryStatus = DevicePayloadStatus.Delivered
            deliveredChannel = DevicePayloadChannel.Satellite
        } else if (mostRecentRadioStatus == DevicePayloadStatus.Delivered) {
            deliveryStatus = DevicePayloadStatus.Delivered
            deliveredChannel = DevicePayloadChannel.Radio
        } else if (mostRecentRadioStatus.isTerminal || mostRecentRadioStatus == DevicePayloadStatus.None) {
            deliveryStatus = mostRecentSatelliteStatus
        } else {
            deliveryStatus = mostRecentRadioStatus
        }

        // hotspotId and the timestamps come from the current status, not from the per-channel
        // picks.
        val hotspotId = status.hotspotId
        val isSelf = isSelf(content.sourceUserId)
        val hasNoData = content.data.isEmpty()
        val parcelId = content.parcelId
        val payloads = content.toInternalPayloads(
            PayloadInfo(
                parcelId = parcelId,
                isOutbound = isOutbound,
                sourceUserId = content.sourceUserId,
                sourceUserIsSelf = isSelf,
                targetUserId = content.targetUserId,
                workspaceId = content.workspaceId,
                channel = status.channel,
                channelStatus = status.status,
                hotspotId = hotspotId,
                statusTimestamp = status.createdDate.toEpochMilliseconds(),
                wrapsEmptyDto = hasNoData,
                errorReason = status.errorReason,
            ),
            parcelIdProvider,
        )
        // Every payload from one content shares the same summary, delivery channel and per-channel
        // statuses. httpStatus carries the cellular pick.
        return payloads.map {
            SharedRouterPayload(
                payload = it,
                summaryStatus = summary,
                deliveredDeviceChannel = deliveredChannel,
                deviceStatus = deliveryStatus,
                httpStatus = mostRecentCellularStatus,
                satelliteStatus = mostRecentSatelliteStatus,
                radioStatus = mostRecentRadioStatus,
            )
        }
    }

    private fun computeDeliveredChannel(
        parcelId: Int,
        deviceStatus: DevicePayloadStatus,
        deviceChannel: DevicePayloadChannel
    ): DevicePayloadChannel {
        return if (deviceStatus == DevicePayloadStatus.Delivered) {
            if (deviceChannel != DevicePayloadChannel.None) {
                deviceChannel
            } else {
                // TODO return error and propagate up
                LoggerModule.provider(RouterPayloadFactory::class.simpleName ?: "")
                    .debug("device channel not provided, assuming satellite; parcelId=$parcelId")
                DevicePayloadChannel.Satellite
            }
        } else {
            DevicePayloadChannel.None
        }
    }

    /**
     * Delivered on any channel wins. Otherwise an in-progress radio status is kept. If radio is
     * terminal or None, an in-progress cellular status is used; failing that, the satellite status
     * is used, replaced by Canceled when cellular is Canceled. For example, radio None with
     * cellular Canceled gives Canceled in either branch, whatever the non-delivered satellite
     * status is.
     */
    private fun summarize(
        satStatus: DevicePayloadStatus,
        radioStatus: DevicePayloadStatus,
        cellStatus: DevicePayloadStatus,
    ): DevicePayloadStatus {
        return if (
            satStatus == DevicePayloadStatus.Delivered ||
            radioStatus == DevicePayloadStatus.Delivered ||
            cellStatus == DevicePayloadStatus.Delivered
        ) {
            DevicePayloadStatus.Delivered
        } else {
            var localStatus = satStatus
            var status = radioStatus
            if (cellStatus == DevicePayloadStatus.Canceled) {
                localStatus = cellStatus
            }
            if (status.isTerminal || status == DevicePayloadStatus.None) {
                if (cellStatus.isTerminal || cellStatus == DevicePayloadStatus.None) {
                    status = localStatus
                } else {
                    status = cellStatus
                }
            }
            status
        }
    }

    private fun summarize(
        satStatus: DevicePayloadStatus,
        radioStatus: DevicePayloadStatus,
    ): DevicePayloadStatus {
        return if (
            radioStatus == DevicePayloadStatus.Delivered ||
            satStatus == DevicePayloadStatus.Delivered
        ) {
            DevicePayloadStatus.Delivered
        } else {
            var status = radioStatus
            if (status.isTerminal || status == DevicePayloadStatus.None) {
                status = satStatus
            }
            status
        }
    }

    /**
     * A source id that fails takeIfValidId, or a null authHeaderProvider, gives false. Otherwise
     * the id's decimal text is checked against the active user identity.
     */
    private fun isSelf(sourceUserId: Long): Boolean {
        return sourceUserId.takeIfValidId()?.toString()?.let { sourceStringId ->
            authHeaderProvider?.belongsToActiveUserIdentity(sourceStringId) == true
        } ?: false
    }
}
