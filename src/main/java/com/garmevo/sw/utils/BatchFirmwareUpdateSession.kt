/*
 * Holds at most one ContinuousFirmwareUpdateTasksQueue at a time, creating it lazily on enqueue or
 * start. It relays the queue's per-device statuses and converted queue state onto subjects that
 * outlive any single queue. When the queue reports Terminated, the session drops the reference and
 * disposes that queue's subscriptions, so a later enqueue builds a fresh queue while existing
 * subscribers stay attached. start and terminate each take effect once per session through flags,
 * whereas enqueue starts the queue on every call.
 */
package com.garmevo.sw.utils

import android.content.Context
import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.api.Log
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BatchFirmwareUpdateSession(
    val context: Context,
    private val targetHardwareFlavor: CommandPublicProto.HardwareFlavor,
    private val targetFirmwareFlavor: CommandPublicProto.FirmwareFlavor,
) {
    /**
     * Null before the first enqueue or start, and again after the current queue reports
     * Terminated.
     */
    private var activeContinuousQueue: ContinuousFirmwareUpdateTasksQueue? = null
    /**
     * Never reset. After a queue terminates, a second start or a second effective terminate on
     * this session returns early.
     */
    private var didCallStart = false
    private var didCallTerminate = false

    /**
     * aggregated stream for device status
     */
    val activeQueueDeviceStatuses:
        PublishSubject<ContinuousFirmwareUpdateTasksQueue.SingleDeviceStatusUpdate> =
        PublishSubject.create()

    /**
     * New subscribers immediately receive the latest state, beginning with NotStarted.
     */
    val activeQueueState =
        BehaviorSubject.createDefault<ActiveQueueState>(ActiveQueueState.NotStarted)

    /**
     * Replaced for each new queue; disposing it cuts only that queue's relays, not the outer
     * subjects.
     */
    private var activeDisposable = CompositeDisposable()

    /**
     * Session-level mirror of the queue's states, in which the queue's Terminated becomes
     * Destroyed.
     */
    sealed class ActiveQueueState {
        object NotStarted : ActiveQueueState()
        object Executing : ActiveQueueState()
        data class Paused(val pauseReason: ContinuousFirmwareUpdateTasksQueue.PauseReason) : ActiveQueueState()
        object Destroyed : ActiveQueueState()
    }

    private fun convertQueueState(
        queueStateContinuous: ContinuousFirmwareUpdateTasksQueue.QueueState
    ): ActiveQueueState {
        return when (queueStateContinuous) {
            is ContinuousFirmwareUpdateTasksQueue.QueueState.NotStarted -> ActiveQueueState.NotStarted
            is ContinuousFirmwareUpdateTasksQueue.QueueState.Executing -> ActiveQueueState.Executing
            is ContinuousFirmwareUpdateTasksQueue.QueueState.Paused -> ActiveQueueState.Paused(
                queueStateContinuous.pauseReason
            )
            is ContinuousFirmwareUpdateTasksQueue.QueueState.Terminated -> ActiveQueueState.Destroyed
        }
    }

    /**
     * Enqueues a list of UpdatableDevices.
     *
     * If there's no TaskQueue, creates new and then starts it.
     *
     * Notifies subscribers about all devices changes through #activeQueueDeviceStatuses.
     */
    fun enqueue(updatableDevices: List<UpdatableDevice>) {
        log.debug("enqueue: device count=${updatableDevices.size}; activeTaskQueueId=${activeContinuousQueue?.id}")
        // Shares the session lock with the Terminated handler, so the reference cannot be nulled
        // between the null check and the !!.
        synchronized(this) {
            if (activeContinuousQueue == null) {
                newActiveTaskQueue()
            }
            val queue = activeContinuousQueue!!
            queue.enqueue(updatableDevices)
            // Starting after each enqueue lets devices added to a freshly created queue begin
            // updating without a separate start call.
            queue.start()
        }
    }

    fun start() {
        log.debug("start; activeTaskQueueId=${activeContinuousQueue?.id}")
        if (didCallStart) return
        didCallStart = true
        if (activeContinuousQueue == null) {
            newActiveTaskQueue()
        }
        activeContinuousQueue!!.start()
    }

    fun resume() {
        log.debug("resume; activeTaskQueueId=${activeContinuousQueue?.id}")
        // Does nothing when no queue currently exists.
        activeContinuousQueue?.resumeQueue()
    }

    /**
     * Creates a new task queue, forwards its device statuses to activeQueueDeviceStatuses
     * and its converted state to activeQueueState.
     */
    private fun newActiveTaskQueue() {
        val taskQueue = ContinuousFirmwareUpdateTasksQueue(
            context = context,
            targetHardwareFlavor = targetHardwareFlavor,
            targetFirmwareFlavor = targetFirmwareFlavor,
        )
        activeDisposable = CompositeDisposable()
        log.debug("created new task queue: ${taskQueue.id}")

        // retransmit single-device states to the aggregating subjects.
        taskQueue.statusUpdatesByDevice
            .observeOn(Schedulers.single())
            .subscribeBy(onNext = { singleDeviceStatus ->
                activeQueueDeviceStatuses.onNext(singleDeviceStatus)
            }).addTo(activeDisposable)

        taskQueue.queueState.observeOn(Schedulers.single())
            .subscribeBy(onNext = { queueState ->
                log.debug("activeTaskQueue id=${taskQueue.id} new queue status=$queueState.")
                if (queueState is ContinuousFirmwareUpdateTasksQueue.QueueState.Terminated) {
                    log.debug("activeTaskQueue id=${taskQueue.id} completed.")
                    // Clears the reference under the same lock as enqueue, so the next enqueue
                    // creates a new queue. Disposing here does not abort the running callback, so
                    // Destroyed is still emitted below.
                    synchronized(this@BatchFirmwareUpdateSession) {
                        activeContinuousQueue = null
                        activeDisposable.dispose()
                    }
                }
                val newState = convertQueueState(queueState)
                activeQueueState.onNext(newState)
            }).addTo(activeDisposable)
        // Published only after both relays are attached to the new queue.
        activeContinuousQueue = taskQueue
    }

    suspend fun terminate() {
        log.debug("terminate: id=${activeContinuousQueue?.id}")
        // Returns before setting the flag, so a terminate call made while no queue exists does not
        // block a later one.
        val taskQueue = activeContinuousQueue ?: return
        if (didCallTerminate) return
        didCallTerminate = true

        // Only removes the remaining tasks. Clearing the queue reference and its subscriptions is
        // left to the Terminated handler in newActiveTaskQueue.
        taskQueue.dequeueRemainingTasks()
    }

    companion object : Log()
}
