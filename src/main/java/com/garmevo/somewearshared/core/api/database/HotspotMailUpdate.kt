/*
 * Records one status update for a hotspot mail parcel and turns it into a PayloadStatus. The
 * companion factory builds outbound updates reported by the app, stamped with a fresh UUID and the
 * current time. toPayloadStatus then maps any update onto a PayloadStatus, optionally replacing
 * its channel, status or reporter.
 */
package com.garmevo.somewearshared.core.api.database

import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HasHotspotIdPrimitives
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.util.InstantSerializer
import com.garmevo.somewearshared.core.util.TimeUtil

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The createdDate Instant is serialized through InstantSerializer. hotspotIdType and
 * hotspotUserAccountId satisfy HasHotspotIdPrimitives.
 */
@Serializable
data class HotspotMailUpdate(
    val uuid: String,
    @Serializable(with = InstantSerializer::class) val createdDate: Instant,
    val parcelId: Int,
    val isOutbound: Boolean,
    val channel: DevicePayloadChannel,
    val status: DevicePayloadStatus,
    val statusReporter: StatusReporter,
    override val hotspotIdType: HotspotIdType,
    override val hotspotUserAccountId: Long,
    val sentCellUpdateToDevice: Boolean,
    val deviceRequestedAppSend: Boolean,
    val errorReason: PayloadErrorReason?
) : HasHotspotIdPrimitives {
    /**
     * Each override defaults to this update's own value, so toPayloadStatus() with no arguments
     * copies every field as it stands. The eighth PayloadStatus argument is always false.
     */
    fun toPayloadStatus(
        overrideChannel: DevicePayloadChannel = channel,
        overrideStatus: DevicePayloadStatus = status,
        overrideStatusReporter: StatusReporter = statusReporter
    ) = PayloadStatus(
        uuid, createdDate, parcelId, isOutbound, overrideChannel, overrideStatus, overrideStatusReporter, false,
        hotspotIdType, hotspotUserAccountId, deviceRequestedAppSend, sentCellUpdateToDevice, errorReason
    )

    companion object {
        /**
         * Creates an outbound app update, filling the remaining fields with default values.
         */
        fun createOutboundAppUpdate(
            parcelId: Int,
            channel: DevicePayloadChannel,
            status: DevicePayloadStatus,
            sendStrategy: HotspotMailSendStrategy? = null,
            sentCellUpdateToDevice: Boolean = false,
        ): HotspotMailUpdate {

            sendStrategy ?: HotspotMailSendStrategy.createDefault(parcelId)

            // The caller sets only parcelId, channel, status and sentCellUpdateToDevice. The rest
            // are fixed: outbound, App reporter, Mine hotspot type, account id 0,
            // deviceRequestedAppSend false and no errorReason.
            val update = HotspotMailUpdate(
                uuid = UUID().toString(),
                createdDate = TimeUtil.instance.now(),
                parcelId = parcelId,
                isOutbound = true,
                channel = channel,
                status = status,
                statusReporter = StatusReporter.App,
                hotspotIdType = HotspotIdType.Mine,
                hotspotUserAccountId = 0L,
                sentCellUpdateToDevice = sentCellUpdateToDevice,
                deviceRequestedAppSend = false,
                errorReason = null
            )
            return update
        }
    }
}
