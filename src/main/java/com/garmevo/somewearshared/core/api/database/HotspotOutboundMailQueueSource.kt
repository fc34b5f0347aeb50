/*
 * Declares lookups of pending payload transfer statuses by a channel set, or by a parcel limited
 * to some channels, and removal by a channel set or a UUID list.
 */
package com.garmevo.somewearshared.core.api.database

import com.garmevo.somewearshared.core.api.DevicePayloadChannel

interface HotspotOutboundMailQueueSource {
    fun findPendingTransferStatusesForChannels(channels: Set<DevicePayloadChannel>): List<PayloadStatus>
    fun findPendingTransferStatusesForParcelId(
        parcelId: Int,
        filterChannels: Set<DevicePayloadChannel>,
    ): List<PayloadStatus>

    fun deletePendingTransferStatusesForChannels(channels: Set<DevicePayloadChannel>): List<PayloadStatus>
    fun deletePayloadStatusesByUuid(uuids: List<String>)
}
