package com.garmevo.somewearshared.core.internal.service

import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.ParcelErrorCode
import com.aldanex.wire.ParcelStatus
import com.aldanex.wire.Parcel
import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.database.HotspotMailUpdate
import com.garmevo.somewearshared.core.api.database.StatusReporter
import com.garmevo.somewearshared.core.extension.eligible_for_backhaul
import com.garmevo.somewearshared.core.internal.util.BitmaskHelpers
import com.garmevo.somewearshared.core.internal.util.toDevicePayloadChannel
import com.garmevo.somewearshared.core.internal.util.toDevicePayloadStatus
import com.garmevo.somewearshared.core.util.TimeUtil

object HotspotParcelStatusReceiver {

    fun convertToMailUpdate(parcelId: Int, parcel: Parcel): HotspotMailUpdate {
        // A non-zero id marks a locally created parcel and is kept; a zero id is replaced by the
        // caller's parcelId so the update still refers to a package.
        return if (parcel.id != 0) {
            createMailUpdate(parcel, isOutbound = true)
        } else {
            createMailUpdate(parcel.copy(id = parcelId), isOutbound = false)
        }
    }

    /**
     * Parcels that include `id` have been created locally and are now echoed back through the channel.
     * Parcel status updates originating entirely outside the phone will have id = 0
     */
    private fun createMailUpdate(parcel: Parcel, isOutbound: Boolean): HotspotMailUpdate {

        // backhaulNotFound is checked before backhaul_id, so a satellite backhaul timeout reports
        // UnknownUser even when backhaul_id is 0, which would otherwise mean Mine.
        val id = if (parcel.backhaulNotFound) {
            HotspotId.UnknownUser
        } else if (parcel.backhaul_id == 0L) {
            HotspotId.Mine
        } else {
            HotspotId.OtherUser(parcel.backhaul_id.toString())
        }
        val channel: ParcelChannel = parcel.channel
        val requestedChannelBitmask: Int = parcel.requested_channels
        val requestedChannels = BitmaskHelpers.bitmaskToPayloadChannels(requestedChannelBitmask)

        // outbound: eligible when no channel was requested, cellular was requested, or the parcel
        // is eligible for backhaul
        //
        // inbound: eligible when the parcel came over radio and cellular was requested
        val pushEligible = if (isOutbound) {
            requestedChannels.isEmpty() || requestedChannels.contains(DevicePayloadChannel.Cellular) || parcel.eligible_for_backhaul
        } else {
            parcel.channel == ParcelChannel.ParcelChannelRadio && requestedChannels.contains(DevicePayloadChannel.Cellular)
        }

        // Each call makes a new random updateId and stamps sentAt with the current time, so
        // converting the same parcel twice gives two distinct updates.
        return HotspotMailUpdate(
            uuid = UUID().toString(),
            createdDate = TimeUtil.instance.now(),
            parcelId = parcel.id,
            isOutbound = isOutbound,
            channel = channel.toDevicePayloadChannel(),
            status = parcel.status.toDevicePayloadStatus(),
            statusReporter = StatusReporter.Firmware,
            hotspotIdType = id.type,
            hotspotUserAccountId = id.hotspotUserAccountId,
            false,
            deviceRequestedAppSend = pushEligible,
            errorReason = parcel.error_code.toPayloadErrorReason(),
        )
    }

    /**
     * Indicates whether the parcel is expected to be about a package traveling away from the phone
     */
    fun isOutboundUpdate(parcel: Parcel): Boolean {
        // Uses the same id != 0 rule as convertToMailUpdate; the two must change together.
        return parcel.id != 0
    }

    /**
     * True when a satellite parcel failed because the backhaul timed out.
     */
    private val Parcel.backhaulNotFound: Boolean
        get() = channel == ParcelChannel.ParcelChannelSatellite &&
                status == ParcelStatus.ParcelStatusError &&
                error_code == ParcelErrorCode.ParcelErrorCodeBackhaulTimeout

    /**
     * This when is an expression over an enum, so it must stay exhaustive: a new ParcelErrorCode
     * value will not compile until it is mapped here. None maps to no error reason.
     */
    private fun ParcelErrorCode.toPayloadErrorReason() = when (this) {
        ParcelErrorCode.ParcelErrorCodeNone -> null
        ParcelErrorCode.ParcelErrorCodeDisabled -> PayloadErrorReason.ChannelDisabled
        ParcelErrorCode.ParcelErrorCodeNoMemory -> PayloadErrorReason.HotspotQueueFull
        ParcelErrorCode.ParcelErrorCodeTimeout -> PayloadErrorReason.ChannelTimedOut
        ParcelErrorCode.ParcelErrorCodeBackhaulTimeout -> PayloadErrorReason.BackhaulNotFound
    }
}
