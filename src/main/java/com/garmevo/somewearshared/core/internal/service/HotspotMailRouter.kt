/*
 * Declares the operations for routing hotspot mail: suspending sends with an optional strategy,
 * cancellation by parcel id, cell channel errors, and syncing device mail statuses after a queue
 * sync.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.wire.QueueSyncCompleteCommand
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy

interface HotspotMailRouter {
    fun sendCellChannelError(parcelId: Int)

    fun syncDeviceMailStatuses(command: QueueSyncCompleteCommand)

    suspend fun send(mailContent: HotspotMailContent, sendStrategy: HotspotMailSendStrategy?)

    fun cancel(parcelId: Int, wasDelivered: Boolean)
}
