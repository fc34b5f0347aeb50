package com.garmevo.sw.utils

import android.content.Context
import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.removeFirst
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ContinuousFirmwareUpdateTasksQueue (
  val context: Context,
  private val targetHardwareFlavor: CommandPublicProto.HardwareFlavor,
  private val targetFirmwareFlavor: CommandPublicProto.FirmwareFlavor
) {

  companion object : Log()

  enum class PauseReason {
    BluetoothDisabled,
    FirstDeviceInQueueFailed,
    ExceededMaxAllowedFailures
  }

  sealed class QueueState {
    object NotStarted: QueueState()
    object Executing: QueueState()
    object Terminated: QueueState()
    data class Paused (val pauseReason: PauseReason): QueueState()
  }

  data class SingleDeviceStatusUpdate (
    val deviceAddress: String,
    val status: SingleDeviceStatus
  )

  sealed class SingleDeviceStatus {
    data class InProgress (val progress: Int): SingleDeviceStatus()
    object Error: SingleDeviceStatus()
    object Success: SingleDeviceStatus()
  }

  private val maxAllowedFailures = 5

  private var didStartQueue = false
  val queueState: BehaviorSubject<QueueState> = BehaviorSubject.createDefault(QueueState.NotStarted)
  val statusUpdatesByDevice = PublishSubject.create<SingleDeviceStatusUpdate>()
  val id: Int = RandomIdProvider.nextId()

  private var firstDeviceAddedToQueue: String? = null
  private var queue = mutableListOf<UpdatableDevice>()
  private var taskDisposable = CompositeDisposable()
  private var lastFinishedTaskSubscription = CompositeDisposable()
  private val deviceAddressesOfCompletedTasks = PublishSubject.create<String>()
  private val bluetoothAdapterUtil = BluetoothAdapterUtil()

  private var queuePauseReason: PauseReason? = null
  private var numFailures = 0
  private var isQueuePaused = false

  fun enqueue(updatableDevices: List<UpdatableDevice>): ContinuousFirmwareUpdateTasksQueue {
    val oldQueueCount = this.queue.size
    log.debug("enqueue: devices=$updatableDevices; oldQueueCount=$oldQueueCount")

    // A paused queue takes no devices until resumeQueue clears the flag.
    if (this.isQueuePaused) {
      log.error("enqueue: skip - cannot enqueue while paused")
      return this
    }

    if (updatableDevices.isEmpty()) {
      log.error("enqueue: skip - no devices to add")
      return this
    }

    // Set once and never cleared, not even by tearDown, so later batches never replace it.
    if (this.firstDeviceAddedToQueue == null) {
      this.firstDeviceAddedToQueue = updatableDevices.first().deviceAddress
    }

    // During its update the head device stays in the list, so index 1 is the next slot to run. New
    // devices therefore jump ahead of devices queued earlier. With one or no entry, appending puts
    // them in the same place.
    if (queue.size >= 2) {
      // insert devices right after the device at the head of the queue if there are at least 2 devices in queue.
      queue.addAll(1, updatableDevices)
    } else {
      // if there is at most 1 item in the queue, then we can do a regular addAll.
      queue.addAll(updatableDevices)
    }

    log.debug("enqueue: devices=$updatableDevices; currentQueueCount=${this.queue.size}; firstDeviceAddedToQueue=${this.firstDeviceAddedToQueue}")

    // Every new device starts at zero progress before its task runs.
    updatableDevices.forEach {
      // set the initial device progress status.
      this.statusUpdatesByDevice.onNext(SingleDeviceStatusUpdate(it.deviceAddress, SingleDeviceStatus.InProgress(0)))
    }

    return this
  }

  /**
   * Sets up a subject for the client and launches execution of the queued firmware update tasks.
   */
  fun start(isResumingFromPause: Boolean = false) : BehaviorSubject<QueueState>? {
    log.debug("start: starting firmware update")

    if (!isResumingFromPause && this.didStartQueue) {
      // if trying to start the queue when its previously been started and never terminated,
      // we should not allow it.
      log.error("start: cannot start a queue if its already been started.")
      return null
    }

    didStartQueue = true
    val currentQueueState = queueState
    Scopes.serial().launch {
      executeTasksInQueue()
    }
    return currentQueueState
  }

  private suspend fun executeTasksInQueue() {

    log.debug("startInternal: devices to update count=${queue.size}")

    // On an empty queue no state is emitted and didStartQueue stays true.
    if (queue.isEmpty()) {
      log.debug("startInternal: devices to update count=${queue.size}")
      return
    }

    this.queueState.onNext(QueueState.Executing)

    while (queue.isNotEmpty()) {

      // Each loop iteration will retrieve a singular device to run the task for. This device
      // should be the immediate nearest device to the top of the queue.
      val deviceToUpdate = queue.first()
      // The device is removed only after its task returns, so a non-empty queue means a task may
      // still be running.
      val didFinishSuccessfully = runSingleDeviceUpdate(deviceToUpdate)

      // dequeue the just updated device from the list
      queue.removeFirst()

      // emit that a single device update completed so all observers listening can react accordingly
      deviceAddressesOfCompletedTasks.onNext(deviceToUpdate.deviceAddress)

      when {

        // Handle the case where a device successfully updated. No action is taken; the loop
        // continues as long as there are enqueued tasks.
        didFinishSuccessfully -> {}

        // Handle the case where:
        //  1 - the device update task failed while BT is turned off. pauseReason: BluetoothDisabled
        //  2 - the device update task failed AND the device is the first device added to the queue. pauseReason: FirstDeviceInQueueFailed
        //  3 - the device update task failed AND the failure count hit the limit. pauseReason: ExceededMaxAllowedFailures
        // In all three cases, we stop the queue from progressing.
        else -> {

          // Failures add up over the whole run, not just consecutive ones, and reset only in
          // tearDown. With maxAllowedFailures 5, the fifth failure pauses the queue.
          val currentFailureCount = ++numFailures
          val updatedDeviceAddress = deviceToUpdate.deviceAddress
          val pauseReason = checkForPauseReasonIfExists(currentFailureCount, updatedDeviceAddress)

          if (pauseReason != null) {
            log.debug("startInternal: pauseReason is $pauseReason; deviceAddress=$updatedDeviceAddress")
            pauseQueueAndSetFlags(pauseReason)
            break
          }
        }
      }
    }

    log.debug("startInternal: queue halted; isQueuePaused=$isQueuePaused; queueCount=${queue.size}}")

    // An empty queue wins over a pause. If the failing device was the last one, Terminated is
    // emitted and tearDown runs even though the pause flags stay set.
    when {
      queue.isEmpty() -> {
        this.queueState.onNext(QueueState.Terminated)
        tearDown()
      }
      // Reaching here means the loop broke after pauseQueueAndSetFlags, so the reason is set.
      isQueuePaused -> this.queueState.onNext(QueueState.Paused(queuePauseReason!!))
    }
  }

  private suspend fun runSingleDeviceUpdate(deviceToUpdate: UpdatableDevice): Boolean {
    val currentQueueCount = queue.size
    val deviceModeIfKnown = deviceToUpdate.deviceModeIfKnown
    log.debug("runSingleDeviceUpdate: starting single firmware update task; queueCount=$currentQueueCount; deviceAddress=$deviceToUpdate; deviceModeIfKnown=$deviceModeIfKnown}")

    val deviceAddress = deviceToUpdate.deviceAddress

    // create the update task for the device and forward its status updates.
    val nextTask = SingleDeviceFirmwareUpdateTask(context, deviceAddress, deviceToUpdate.deviceModeIfKnown, targetHardwareFlavor, targetFirmwareFlavor)

    // Each task gets its own composite so disposing the previous one does not block this
    // subscription.
    taskDisposable = CompositeDisposable()

    nextTask.status.subscribeBy(onNext = { taskStatus ->
      val status = convertToSingleDeviceStatus(taskStatus)
      val update = SingleDeviceStatusUpdate(deviceAddress, status)
      this.statusUpdatesByDevice.onNext(update)
    }).addTo(taskDisposable)

    val didFinishSuccessfully = nextTask.execute()
    log.debug("update firmware task complete; didSucceed=$didFinishSuccessfully")
    // After this, late status events from the finished task are no longer forwarded.
    taskDisposable.dispose()

    return didFinishSuccessfully
  }

  private fun convertToSingleDeviceStatus(taskStatus: SingleDeviceFirmwareUpdateTask.TaskStatus) = when (taskStatus) {
    is SingleDeviceFirmwareUpdateTask.TaskStatus.InProgress -> SingleDeviceStatus.InProgress(taskStatus.progress)
    is SingleDeviceFirmwareUpdateTask.TaskStatus.Error -> SingleDeviceStatus.Error
    is SingleDeviceFirmwareUpdateTask.TaskStatus.Success -> SingleDeviceStatus.Success
  }

  private fun checkForPauseReasonIfExists(
    numFailures: Int,
    deviceAddress: String): PauseReason? {

    val isDisabled = bluetoothAdapterUtil.isBluetoothDisabled()
    val addressesAreEqual = deviceAddress == firstDeviceAddedToQueue

    // Order sets priority. A failure with Bluetooth off always reports BluetoothDisabled, even on
    // the first device or at the failure limit.
    return when {
      isDisabled -> PauseReason.BluetoothDisabled
      addressesAreEqual -> PauseReason.FirstDeviceInQueueFailed
      numFailures >= maxAllowedFailures -> PauseReason.ExceededMaxAllowedFailures
      else -> null
    }
  }

  private fun pauseQueueAndSetFlags (reason: PauseReason) {
    log.debug("pauseQueue: start")
    isQueuePaused = true
    queuePauseReason = reason
  }

  /**
   * Resumes the queue by re-triggering a start call.
   */
  fun resumeQueue() {
    log.debug("resumeQueue: start; didStartQueue=$didStartQueue")
    isQueuePaused = false
    queuePauseReason = null
    // Passing true skips the already-started guard, which would otherwise reject a restart because
    // tearDown has not reset didStartQueue.
    start(true)
  }

  /**
   * All tasks left are removed. If there was a last device in the process of updating,
   * then we wait until it finishes first.
   */
  suspend fun dequeueRemainingTasks() {
    if (queue.isEmpty()) {
      log.debug("dequeueRemainingTasks: nothing to clear because all tasks finished.")
      return
    }

    if (isQueuePaused) {
      log.debug("dequeueRemainingTasks: queue is paused; clearing remaining tasks.")
      this.queueState.onNext(QueueState.Terminated)
      tearDown()
      return
    }

    // Clearing the queue makes the update loop stop after the running task. The caller stays
    // suspended until that task reports completion.
    return suspendCoroutine { continuation ->
      log.debug("dequeueRemainingTasks: device address still updating; will clear remaining.")

      queue = mutableListOf()

      // a disposed composite drops new subscriptions, so start from a fresh one
      lastFinishedTaskSubscription = CompositeDisposable()

      // The subject does not replay, so only a completion after this subscription resumes the
      // caller.
      deviceAddressesOfCompletedTasks.subscribeBy(onNext = { deviceAddress ->
        log.debug("dequeueRemainingTasks: all tasks have been removed and last task has finished.")
        lastFinishedTaskSubscription.dispose()
        tearDown()
        continuation.resume(Unit)
      }).addTo(lastFinishedTaskSubscription)
    }
  }

  /**
   * Pause flags and the first-device address are kept; only the run state is reset.
   */
  private fun tearDown() {
    queue = mutableListOf()
    lastFinishedTaskSubscription.dispose()
    didStartQueue = false
    numFailures = 0
  }
}
