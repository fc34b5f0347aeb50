package com.garmevo.somewearshared.core.api.database

import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HasHotspotIdPrimitives
import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.util.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Records the status of a device payload
 *
 * @param uuid A unique identifier for the status
 * @param createdDate The date that the status event was created
 * @param parcelId The id for either the inbound or outbound parcel item
 * @param isOutbound Mark if this is outbound data
 * @param channel Where the payload was sent
 * @param status The status of the data payload
 * @param statusReporter Who is reporting the status
 * @param isHttpUpdate Was this information retrieved from an HTTP update
 * @param hotspotIdType The type of hotspot user account
 * @param hotspotUserAccountId The ID of the hotspot user account
 * @param deviceRequestedAppSend Whether the device requested the app to send the payload
 * @param sentCellUpdateToDevice Whether the app sent a cell update to the device
 * @param errorReason Why the payload failed, if it did
 */
@Serializable
data class PayloadStatus(
    val uuid: String,
    @Serializable(with = InstantSerializer::class)
    val createdDate: Instant,
    val parcelId: Int,
    val isOutbound: Boolean,
    val channel: DevicePayloadChannel,
    val status: DevicePayloadStatus,
    val statusReporter: StatusReporter,
    val isHttpUpdate: Boolean,
    override val hotspotIdType: HotspotIdType,
    override val hotspotUserAccountId: Long,
    val deviceRequestedAppSend: Boolean,
    val sentCellUpdateToDevice: Boolean,
    val errorReason: PayloadErrorReason?
) : HasHotspotIdPrimitives

internal fun PayloadStatus.toHotspotMailUpdate() =
    HotspotMailUpdate(uuid, createdDate, parcelId, isOutbound, channel, status, statusReporter, hotspotIdType, hotspotUserAccountId, sentCellUpdateToDevice, deviceRequestedAppSend, errorReason)

/**
 * Arguments are positional and must follow PayloadStatus's parameter order; the two flags sit in a
 * different order than in toHotspotMailUpdate.
 */
internal fun HotspotMailUpdate.toPayloadStatus() = PayloadStatus(
    uuid, createdDate, parcelId, isOutbound, channel, status, statusReporter, false, hotspotIdType, hotspotUserAccountId, deviceRequestedAppSend, sentCellUpdateToDevice, errorReason)

/**
 * Yields "(channel, status)", plus ", nid=…" and ", errorReason=…" only when present.
 */
val PayloadStatus.shortString: String
    get() {
        var s = "(${this.channel}, ${this.status})"
        
        val hotspotId = this.hotspotId
        // Irrelevant and Mine ids are omitted from the text.
        if (hotspotId !is HotspotId.Irrelevant && hotspotId !is HotspotId.Mine) {
            s += ", nid=$hotspotId"
        }
        if (this.errorReason != null) {
            s += ", errorReason=${this.errorReason}"
        }
        return s
    }
