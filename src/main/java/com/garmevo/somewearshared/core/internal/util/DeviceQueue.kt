/*
 * Moves outbound mail from HotspotOutboundMailQueue to the paired hotspot one parcel at a time,
 * and sends cancel and cellular status parcels. createTask enqueues mail and launches a selection
 * on the payload scope. selectNextParcel checks the radio queue, then the satellite queue, builds
 * a firmware parcel, removes it from its queue, marks it in transit and awaits the delegate. The
 * delegate's boolean routes to transferDidSucceed or transferDidFail; both clear the in-transit id
 * and launch another selection. inTransitTask is the shared state that makes selection skip while
 * a transfer is active, and reset clears it.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Parcel
import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.ParcelStatus
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.api.database.HotspotMailUpdate
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.internal.service.FirmwareParcelBuilder
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class DeviceQueue(
    private val scopeProvider: ScopeProvider,
    private val payloadSource: PayloadSource,
    private val outboundMailQueue: HotspotOutboundMailQueue,
) {
    /**
     * Emitted on events each time a transfer to the hotspot fails, carrying the send strategy of
     * the failed parcel.
     */
    sealed class Event {
        data class TransferToHotspotFailed(val sendStrategy: HotspotMailSendStrategy) : Event()
    }

    /**
     * Tells the caller whether a cancel removed queued mail locally or had to be sent to the
     * hotspot.
     */
    sealed class RequestCancelResult {
        object RequestedHotspotCancel : RequestCancelResult()
        data class CanceledInOutboundQueue(val parcelIds: List<Int>) : RequestCancelResult()
    }

    /**
     * With default MutableSharedFlow settings there is no replay or buffer: emit suspends until
     * every current subscriber takes the event, and events emitted with no subscribers are lost.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events

    /**
     * Every selection, cancel and cell-error send launched by this class runs in this scope.
     */
    private val scope = scopeProvider.payload()

    // Primary delegate
    private var delegate: DeviceQueueDelegate? = null

    /**
     * Replaces the delegate and the queue's checkers. If the delegate is null, every transfer
     * resolves to false and takes the failure path.
     */
    fun initDelegates(delegate: DeviceQueueDelegate?, capabilityChecker: HotspotCapabilityChecker, queueSizeChecker: HotspotOutboundMailQueue.QueueSizeChecker) {
        this.delegate = delegate
        outboundMailQueue.capabilityChecker = capabilityChecker
        outboundMailQueue.queueSizeChecker = queueSizeChecker
    }

    //
    // Device Transfer
    //

    private var inTransitTask: Int? = null

    ///
    /// Transfer
    ///

    fun transferDidSucceed(parcelId: Int) {
        // Called by transferToHotspot once the delegate returns true.
        LoggerModule.provider(DeviceQueue::class.simpleName ?: "").trace("transferDidSucceed: successfully sent parcel to hotspot; parcelId=$parcelId;")

        // If we've received a status update for the task we're currently transferring,
        // then we can clear it.
        clearInTransitTaskIfNeeded(parcelId)

        // try to send the next payload
        selectNextOutboundMail()
    }

    /**
     * Fire-and-forget: an empty trigger list makes the triggering id 0. Repeated calls can launch
     * selections that overlap in the scope.
     */
    fun selectNextOutboundMail() {
        scope.launch {
            selectNextParcel(emptyList())
        }
    }

    /**
     * Returns whatever statuses the queue reports for the mail it removed.
     */
    fun removeMailPendingTransfer(): List<PayloadStatus> {
        return outboundMailQueue.removeAllMailFromOutboundQueues()
    }

    /**
     * The event is emitted before inTransitTask is cleared. While emit is suspended waiting for
     * collectors, any other selection still sees a parcel in transit and skips.
     */
    suspend fun transferDidFail(sendStrategy: HotspotMailSendStrategy) {
        val parcelId = sendStrategy.parcelId
        LoggerModule.provider(DeviceQueue::class.simpleName ?: "").trace("transferDidFail: failed to send parcel to hotspot; parcelId=$parcelId;")

        _events.emit(Event.TransferToHotspotFailed(sendStrategy))
        clearInTransitTaskIfNeeded(parcelId)
        selectNextOutboundMail()
    }


    ///
    /// Transfer
    ///

    private fun clearInTransitTaskIfNeeded(parcelId: Int) {
        // A status for a parcel other than the one in transit leaves the current marker untouched,
        // so a late result cannot unblock the queue early.
        val inTransit = inTransitTask
        if (inTransit != null) {
            if (inTransit == parcelId) {
                LoggerModule.provider(DeviceQueue::class.simpleName ?: "").debug("clearInTransitTaskIfNeeded: will clear in transit task; parcelId=$parcelId")
                inTransitTask = null
            }
        }
    }

    fun createTask(parcelId: Int, sendStrategy: HotspotMailSendStrategy) {
        LoggerModule.provider(DeviceQueue::class.simpleName ?: "").trace(
            "createTask: creating a task to transfer parcel to hotspot; " +
                "parcelId=$parcelId; " +
                "sendStrategy.channelIntent=${sendStrategy.channelIntent}; " +
                "sendStrategy.allowBackhaul=${sendStrategy.allowBackhaul}; " +
                "(empty channel intent means use default channels);"
        )

        // The mail is queued before the selection is launched, so that selection can pick it up.
        outboundMailQueue.enqueueMail(parcelId, sendStrategy)
        selectNextOutboundMail()
    }

    /**
     * Only the first update's parcelId is passed to the queue lookups, and 0 is used when the list
     * is empty.
     */
    suspend fun selectNextParcel(triggeringEvents: List<HotspotMailUpdate>) {
        val triggeringEvent = triggeringEvents.firstOrNull()
        val triggeringEventId = triggeringEvent?.parcelId ?: 0

        if (inTransitTask != null) {
            LoggerModule.provider(DeviceQueue::class.simpleName ?: "").error("selectNextParcel: skip - there is already a parcel being transferred; inTransit=$inTransitTask; triggeringEvent=$triggeringEventId")
            return
        }

        // The radio queue is checked first. transferToHotspot has already cleared inTransitTask by
        // the time it returns, and the satellite queue is checked next without re-checking it. As
        // a result, one call can send one radio parcel and then one satellite parcel.
        outboundMailQueue.getNextInOutboundChannelQueue(HotspotOutboundMailQueue.QueueName.Radio, triggeringEventId)?.let {
            LoggerModule.provider(DeviceQueue::class.simpleName ?: "").debug("selectNextParcel: first checked radio outbound mail queue and found payload with parcelId=${it.sendStrategy.parcelId}; triggeringEvent=$triggeringEventId")
            transferToHotspot(it, HotspotOutboundMailQueue.QueueName.Radio)

        } ?: run { LoggerModule.provider(DeviceQueue::class.simpleName ?: "").debug("selectNextParcel: first checked radio outbound mail queue and it was empty; triggeringEvent=$triggeringEventId") }
        // Because also returns its receiver, this is null only when the satellite queue had
        // nothing. The transfer's boolean result does not affect the branch.
        if (outboundMailQueue.getNextInOutboundChannelQueue(HotspotOutboundMailQueue.QueueName.Satellite, triggeringEventId)
                ?.also { LoggerModule.provider(DeviceQueue::class.simpleName ?: "").debug("selectNextParcel: next checked satellite outbound mail queue and and found payload with parcelId=${it.sendStrategy.parcelId};triggeringEvent=$triggeringEventId") }
                ?.also { transferToHotspot(it, HotspotOutboundMailQueue.QueueName.Satellite) } == null
        ) {
            LoggerModule.provider(DeviceQueue::class.simpleName ?: "").debug("selectNextParcel: next checked satellite outbound mail queue and it was empty; triggeringEvent=$triggeringEventId")
        }
    }

    /**
     * Order matters: build, remove from the queue, mark in transit, then await the delegate. A
     * failed parcel is therefore already out of the queue, and the failure is reported only
     * through the TransferToHotspotFailed event.
     */
    private suspend fun transferToHotspot(outboundMailEvent: HotspotOutboundMailQueue.PendingOutboundMail, queueName: HotspotOutboundMailQueue.QueueName): Boolean {
        val mailContent = outboundMailEvent.mailContent
        val parcelId = mailContent.parcelId
        val sendStrategy = outboundMailEvent.sendStrategy

        val parcel = FirmwareParcelBuilder.buildOutboundParcel(mailContent, sendStrategy, queueName)
        // Removes the parcel only from the queue it was taken from.
        outboundMailQueue.removeMailFromOutboundQueues(setOf(parcelId), setOf(queueName))
        inTransitTask = parcelId
        // A missing delegate counts as a failed transfer.
        val result = delegate?.deviceQueueDidRequestTransfer(parcel) ?: false

        if (result) {
            transferDidSucceed(parcelId)
        } else {
            transferDidFail(sendStrategy)
        }

        return result
    }

    ///
    /// Cellular Overrides (Does Bluetooth need to be in connection mode?)
    ///

    fun sendCellError(parcelId: Int) {
        LoggerModule.provider(DeviceQueue::class.simpleName ?: "").debug("sendCellError: start; parcelId=$parcelId")

        // The outcome is only logged. Unlike sendCancel, no payload status is recorded.
        scope.launch {
            val parcel = buildCellUpdateParcel(parcelId, ParcelStatus.ParcelStatusError)
            val result = delegate?.deviceQueueDidRequestTransfer(parcel) ?: false
            if (result) {
                LoggerModule.provider(CoroutineScope::class.simpleName ?: "").trace("sendCellError: successfully sent cell error parcel; parcelId=$parcelId")
            } else {
                LoggerModule.provider(CoroutineScope::class.simpleName ?: "").warn("sendCellError: failed to send cell error parcel; parcelId=$parcelId")
            }
        }
    }

    /**
     * Stores the parcel's status as a Cellular-channel update with sentCellUpdateToDevice set, so
     * the status sent to the device is persisted through payloadSource.
     */
    private fun recordCellUpdate(parcel: Parcel) {
        LoggerModule.provider(DeviceQueue::class.simpleName ?: "").trace("recordCellUpdate: recording status of ${parcel.status}; parcelId=${parcel.id}")
        val update = HotspotMailUpdate.createOutboundAppUpdate(
            parcelId = parcel.id,
            channel = DevicePayloadChannel.Cellular,
            status = parcel.status.toDevicePayloadStatus(),
            sentCellUpdateToDevice = true,
        )
        payloadSource.addPayloadStatus(update.toPayloadStatus())
    }

    ///
    /// Cancellation of Parcels
    ///

    /**
     * Reply to a request by the user to cancel a parcel.
     *
     * Return [RequestCancelResult.CanceledInOutboundQueue] if we are canceling the parcel
     * locally. Return [RequestCancelResult.RequestedHotspotCancel] if we are asking the
     * paired device to cancel the parcel.
     *
     * @param parcelId The id of the parcel to cancel.
     * @param wasDelivered Whether the parcel has already been delivered. If it has
     * already been delivered then we need to send a cancel with a status of
     * "delivered" to the paired device. If it hasn't already been delivered,
     * then status should be canceled.
     * @param selectNext Whether to call `selectNextOutboundMail()` after processing cancellation.
     */
    fun requestCancel(parcelId: Int, wasDelivered: Boolean, selectNext: Boolean = true): RequestCancelResult {
        // A non-empty result means the mail was still queued, so dropping it from the queue is the
        // whole cancellation.
        val cancelledIds = outboundMailQueue.removeMailFromOutboundQueues(setOf(parcelId))
        if (cancelledIds.isNotEmpty()) {
            LoggerModule.provider(DeviceQueue::class.simpleName ?: "").debug("requestCancel: task hasn't been transferred – will cancel locally; parcelId=${parcelId}")
            if (selectNext) selectNextOutboundMail()
            return RequestCancelResult.CanceledInOutboundQueue(listOf(parcelId))
        }

        // The parcel is no longer queued locally, so the hotspot must be told. The call returns
        // before that send finishes.
        LoggerModule.provider(DeviceQueue::class.simpleName ?: "").debug("requestCancel: will ask device to cancel send; parcelId=$parcelId;")
        sendCancel(parcelId, wasDelivered)
        if (selectNext) selectNextOutboundMail()
        return RequestCancelResult.RequestedHotspotCancel
    }

    /**
     * The parcel is built synchronously, but the send runs in the scope. The cancellation is
     * recorded as a cellular update only if the delegate reports success.
     */
    private fun sendCancel(parcelId: Int, wasDelivered: Boolean) {
        val parcel = buildCancellationParcel(parcelId, wasDelivered)
        scope.launch {
            val result = delegate?.deviceQueueDidRequestTransfer(parcel) ?: false
            if (result) {
                recordCellUpdate(parcel)
            }
        }
    }

    /**
     * A delivered parcel gets a Delivered status on the Cellular channel. Otherwise it gets a
     * Canceled status with no channel.
     */
    private fun buildCancellationParcel(parcelId: Int, wasDelivered: Boolean): Parcel {
        return if (wasDelivered) {
            buildCellUpdateParcel(parcelId, ParcelStatus.ParcelStatusDelivered)
        } else {
            Parcel(
                id = parcelId,
                status = ParcelStatus.ParcelStatusCanceled,
                channel = ParcelChannel.ParcelChannelNone,
            )
        }
    }

    private fun buildCellUpdateParcel(parcelId: Int, status: ParcelStatus): Parcel {
        return Parcel(
            id = parcelId,
            status = status,
            channel = ParcelChannel.ParcelChannelCellular,
        )
    }

    ///
    /// TODO: check - is this related to bluetooth disconnection OR session framework?
    ///
    fun reset() {
        // Clears only the in-transit marker. Queued mail stays in the queue and is not sent until
        // the next selection is triggered.
        inTransitTask = null
    }
}

/**
 * Statuses after which a parcel will not change further.
 */
private val terminalStatuses = setOf(
    ParcelStatus.ParcelStatusDelivered,
    ParcelStatus.ParcelStatusError,
    ParcelStatus.ParcelStatusCanceled,
    ParcelStatus.ParcelStatusCollapsed,
)

internal val ParcelStatus.isTerminal: Boolean
    get() = terminalStatuses.contains(this)

/**
 * True for Error, Canceled and Collapsed; Delivered is terminal but is not a failure.
 */
internal val ParcelStatus.isFailure: Boolean
    get() = isTerminal && this != ParcelStatus.ParcelStatusDelivered
