package com.garmevo.somewearshared.core.api.database

import com.garmevo.somewearshared.core.api.HotspotId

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
