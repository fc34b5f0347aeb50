package com.garmevo.somewearshared.core.internal.util.emulator

import com.aldanex.wire.Package
import com.aldanex.wire.PackageList
import com.aldanex.wire.Parcel
import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.ParcelRetry
import com.aldanex.wire.ParcelStatus
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.Iridium
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.IridiumCommand
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import kotlin.random.Random
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class TaskManager(
    private val iridium: Iridium
) {
    companion object {
        const val DEFAULT_PRIORITY = 10
        const val DEFAULT_PRIORITY_MESSAGES = 11
        const val MAILBOX_PRIORITY = 5

        /**
         * Largest message size.
         */
        const val MAX_MTU = 325

        // Minimum signal strength for sending and receiving
        const val MIN_SIG_FOR_MESSAGE = 2
        const val MIN_SIG_FOR_MAILBOX = 3
        const val MIN_SIG_FOR_LOCATION = 3

        // Signal above which a mailbox check is queued on its own
        const val STRONG_SIGNAL = 4

        // 5 minutes for default to send message
        const val DEFAULT_TIMEOUT_MILS = 60000 * 5

        // 3 minutes for default to get messages
        const val DEFAULT_TIMEOUT_MAILBOX_MILS = 60000 * 3
    }

    enum class TaskType {
        TaskMessageSend,
        TaskMailboxCheck,
        TaskMailboxCheckSleep,
        TaskLocationSend,
        TaskEncryptionRequest
    }

    enum class TaskStatus {
        TaskStatusNone,
        TaskStatusSent,
        TaskStatusCanceled,
        TaskStatusTimedOut,
        TaskStatusCollapse,
        TaskStatusDelay,
        TaskStatusError
    }

    data class TaskInfo(
        var parcel: Parcel,
        val taskUpdate: ((task: Task) -> Unit)?,
        val type: TaskType
    )

    data class TaskMetadata(
        var status: TaskStatus = TaskStatus.TaskStatusNone,
        var startedTimestamp: Instant = Clock.System.now(),
        var originalTimestamp: Instant = Clock.System.now()
    )

    data class Task(
        val taskInfo: TaskInfo,
        val metaData: TaskMetadata = TaskMetadata()
    )

    private val log: Logger = LoggerModule.provider.invoke(TaskManager::class.simpleName ?: "")

    // Higher priority first; on equal priority, locations are ordered newest first
    // among themselves and everything else oldest first
    private val taskComparator = Comparator<Task> { task, other ->
        if (task.taskInfo.parcel.priority == other.taskInfo.parcel.priority) {
            val firstSec: Long
            val secondSec: Long
            // Swapping the operands for two location tasks sorts them newest first. Example: equal
            // priority, timestamps 100 and 160 give 160 - 100 = 60, so the task stamped 160 comes
            // first.
            if (task.taskInfo.type == TaskType.TaskLocationSend && other.taskInfo.type == TaskType.TaskLocationSend) {
                firstSec = other.metaData.originalTimestamp.epochSeconds
                secondSec = task.metaData.originalTimestamp.epochSeconds
            } else {
                firstSec = task.metaData.originalTimestamp.epochSeconds
                secondSec = other.metaData.originalTimestamp.epochSeconds
            }
            (firstSec - secondSec).toInt()
        } else {
            // Example: priorities 11 and 5 give 5 - 11 = -6, so the priority 11 task sorts first.
            other.taskInfo.parcel.priority - task.taskInfo.parcel.priority
        }
    }

    // List of current tasks in Task Manager.
    private val taskList = mutableListOf<Task>()

    // Tasks which are processed by the engine
    private var activeTaskList = mutableListOf<Task>()

    // Tasks waiting to be retried after a timeout.
    private var delayedTaskList = mutableListOf<Task>()

    // Active tasks priority level
    private var activePriority = 0

    // Set once a transaction was delivered; until then a good signal queues a mailbox check.
    private var initialMailbox = false

    // Task manager is dirty
    // Set when a transaction delivered or dropped tasks, or a task with higher priority than the active ones was added.
    private var dirty = false

    private val deviceScope = Scopes.deviceConnection()

    init {
        // drop(1) skips the first emitted value, so only later signal changes can queue a mailbox
        // check.
        iridium.csq
            .drop(1)
            .onEach { quality ->
                if (!initialMailbox && taskList.size == 0) {
                    // Only values above STRONG_SIGNAL, so 5 or more, and only while no task is
                    // queued and nothing was delivered yet.
                    if (quality > STRONG_SIGNAL) {
                        log.debug("good signal, will queue mailbox check")
                        push(createMailboxCheck(false))
                    }
                }
            }
            .launchIn(deviceScope)

        iridium.eventFlow
            .onEach {
                if (it != null) {
                    iridiumEventListener(it)
                }
            }
            .launchIn(deviceScope)
    }

    private fun isMailboxCheck(taskType: TaskType): Boolean {
        return taskType == TaskType.TaskMailboxCheck || taskType == TaskType.TaskMailboxCheckSleep
    }

    private fun isMessage(taskType: TaskType): Boolean {
        return taskType == TaskType.TaskMessageSend || taskType == TaskType.TaskLocationSend
    }

    /**
     * Sets parcel on queue. Before add, the parcel channel is set to satellite.
     */
    fun push(taskInfo: TaskInfo) {
        // We should mutate parcel to be ready for tx to iridium
        var mutatedParcel: Parcel
        var taskInfoMutable = taskInfo

        // Check if this was composite task on collapse
        // Else let's check for mailbox collision
        if (taskInfo.parcel.composite_id != 0) {
            // Composite parcels skip both collapse and the duplicate mailbox check.
            collapseCompositeTask(taskInfo)
        } else {
            // Try do regular collapse
            val isTaskCollapsed = collapseTask(taskInfo)

            if (isTaskCollapsed) {
                // Yes, we collapsed it, stop doing anything.
                log.debug("push: Task id=${taskInfo.parcel.id} collapsed, skipping push")
                return
            } else {
                // Check if there is mailbox on queue
                if (taskInfo.type == TaskType.TaskMailboxCheck ||
                    taskInfo.type == TaskType.TaskMailboxCheckSleep
                ) {
                    // At most one mailbox check of either kind is queued at a time.
                    val isMailBoxQueued = mailboxCheckQueued()
                    if (isMailBoxQueued) {
                        log.debug("push: Mailbox already queued, skipping")
                        return
                    }
                }
            }
        }

        // Mark the parcel as going over the satellite channel
        mutatedParcel = taskInfoMutable.parcel.copy(
            channel = ParcelChannel.ParcelChannelSatellite
        )

        taskInfoMutable.parcel = mutatedParcel

        taskAdd(taskInfoMutable)
    }

    /**
     * Cancels task from the queue.
     * @param parcelId task id
     */
    fun cancel(parcelId: Int) {
        // Check if there is such task in task list
        val task = taskList.find { it.taskInfo.parcel.id == parcelId } ?: return

        val paranoidCheck =
            activeTaskList.indexOf(task) // double check if task is actively being sent over iridium

        // Despite its name, isInactiveTask is true when the task is in activeTaskList; such a task
        // is only flagged here and is reported and removed by cleanTasks after the transaction
        // ends.
        val isInactiveTask = paranoidCheck != -1

        // Mark task as canceled
        task.metaData.status = TaskStatus.TaskStatusCanceled

        if (isInactiveTask) {
            log.debug("cancel: task $parcelId was active, setting flag to cancel")
        } else {
            log.debug("cancel: task $parcelId was not active, removing task")

            sendTaskUpdate(task, ParcelStatus.ParcelStatusCanceled)
            removeTask(task)
        }
    }

    // Status set from this is internal, but we can get some info on task from outside.
    /**
     * Basically this is same as cancel task, but we might want update more states.
     *
     */
    fun update(parcelId: Int, status: ParcelStatus) {
        if (status == ParcelStatus.ParcelStatusCanceled) {
            cancel(parcelId)
        } else if (status == ParcelStatus.ParcelStatusDelivered) {
            log.debug(
                "update: Task id=$parcelId was sent by the app; " +
                    "will abort satellite tx"
            )
            // Check if there is such task in task list
            val task = taskList.find { it.taskInfo.parcel.id == parcelId } ?: return

            val paranoidCheck =
                activeTaskList.indexOf(task) // double check if task is actively being sent over iridium

            // True when the task is in activeTaskList; that task is only marked sent and removed
            // by cleanTasks once the transaction ends.
            val isInactiveTask = paranoidCheck != -1

            task.metaData.status = TaskStatus.TaskStatusSent

            if (isInactiveTask) {
                log.debug("update: Task $parcelId was active, marking as sent")
            } else {
                log.debug("update: Task $parcelId was not active, removing task")

                // The app is told the satellite copy was canceled, as the app already delivered
                // it.
                sendTaskUpdate(task, ParcelStatus.ParcelStatusCanceled)
                removeTask(task)
            }
        }
    }

    /**
     * Copy of list of all available tasks in task manager list. Shallow copied list.
     */
    val tasks: List<TaskInfo>
        get() = taskList
            // only send message types for task tray (don't send mailbox checks)
            .filter { it.taskInfo.type == TaskType.TaskMessageSend || it.taskInfo.type == TaskType.TaskLocationSend }
            .map { it.taskInfo }

    /**
     * Creates a mailbox check task.
     */
    private fun createMailboxCheck(sleep: Boolean): TaskInfo {
        val type = if (sleep) TaskType.TaskMailboxCheckSleep else TaskType.TaskMailboxCheck
        return TaskInfo(
            parcel = Parcel(
                id = Random.nextInt(),
                priority = MAILBOX_PRIORITY,
                timeout = DEFAULT_TIMEOUT_MAILBOX_MILS,
                send_quality = MIN_SIG_FOR_MAILBOX
            ),
            null,
            type
        )
    }

    private fun iridiumEventListener(evt: Iridium.IridiumEvent) {
        log.debug("iridiumEventListener: received event=${evt.name()} will queue mailbox check")
        // A mailbox timer event queues the sleep variant; any other event queues a regular check.
        val isSleep = evt is Iridium.IridiumEvent.IridiumMailboxTimer
        push(createMailboxCheck(isSleep))
    }

    private fun addTaskToActive(task: Task) {
        log.debug("addTaskToActive: Added task id=${task.taskInfo.parcel.id} type=${task.taskInfo.parcel.package_?.type} to the active tasks")
        activeTaskList.add(task)
        // Keeps the highest priority among active tasks.
        activePriority = if (activePriority < task.taskInfo.parcel.priority) {
            task.taskInfo.parcel.priority
        } else activePriority
    }

    /**
     * Lowers the running minimum, never raises it. Example: minimum 5 and send_quality 3 give 3;
     * with send_quality 0 and defaultSignal 3 the result is defaultSignal, 3.
     */
    private fun setMinSignal(minSignal: Int, parcel: Parcel, defaultSignal: Int): Int {
        var min_signal = minSignal
        // We should try to use top signal value
        if (parcel.send_quality > 0) {
            if (parcel.send_quality < min_signal) {
                min_signal = parcel.send_quality
                log.debug("Set min signal to $min_signal")
            }
        } else if (defaultSignal < min_signal) {
            log.debug("Set min signal to $defaultSignal")
            min_signal = defaultSignal
        }
        return min_signal
    }

    /**
     * Clears all active tasks and notifies tasks that processing failed.
     */
    private fun clearActiveTasks() {
        // iterate through active task list and set status back to ParcelStatusQueued
        for (task in this.activeTaskList) {
            // Tasks already marked sent are not reported back as queued.
            if (task.metaData.status != TaskStatus.TaskStatusSent) {
                this.sendTaskUpdate(task, ParcelStatus.ParcelStatusQueued)
            }
        }
        // Only the active list is dropped; the tasks stay in taskList for the next execute.
        this.activeTaskList = mutableListOf()
    }

    /**
     * Checks if the task timeout period has exceeded.
     * If the task is an SoS message, there is no timeout.
     */
    private fun checkTaskTimeout(task: Task): Boolean {
        // We should never timeout SoS messages!
        if (task.taskInfo.parcel.package_?.type == Package.PackageType.SosMessage) return false

        // Example: started at 1,000,000 ms with timeout 300,000 ms, the task times out from
        // 1,300,000 ms on.
        val now = Clock.System.now().toEpochMilliseconds()
        val taskTimeout = task.metaData.startedTimestamp.toEpochMilliseconds() + task.taskInfo.parcel.timeout

        return now >= taskTimeout
    }

    /**
     * Update called when value from iridium status is updated
     */
    internal fun iridiumMessageUpdate(
        message: Iridium.IridiumMessage,
        status: ParcelStatus
    ): IridiumCommand.IridiumCommandResult {
        log.debug("iridiumMessageUpdate: task manager active count=${activeTaskList.size}")

        // If iridium returned with status error, all tasks should be returned to queue.
        if (status == ParcelStatus.ParcelStatusError) {
            log.debug("iridiumMessageUpdate: Iridium returned error; requeue the tasks for tx")

            clearActiveTasks()
            return IridiumCommand.IridiumCommandResult.IridiumCommandAbort
        }

        // Once any delivery happens, signal changes no longer queue mailbox checks.
        if (status == ParcelStatus.ParcelStatusDelivered) {
            initialMailbox = true
        }

        // Update task statuses.
        for (task in activeTaskList) {
            // hack: keep id for debugging.
            val id = task.taskInfo.parcel.id

            // Regular iridium send message - if finished success.
            if (status == ParcelStatus.ParcelStatusDelivered) {
                log.debug("iridiumMessageUpdate: Task id=$id sent; will remove task")

                task.metaData.status = TaskStatus.TaskStatusSent
                // Send update
                sendTaskUpdate(task, status)
                dirty = true

                // The app sent the message before satellite tx completed.
            } else if (task.metaData.status == TaskStatus.TaskStatusSent) {
                // The app delivered this task while the satellite send was running.
                log.debug("Task id=$id was sent by the app; will remove task")

                // Inform app that Task is removed.
                sendTaskUpdate(task, ParcelStatus.ParcelStatusCanceled)
                dirty = true
            } else if (task.metaData.status == TaskStatus.TaskStatusCanceled) {
                log.debug("Task id=$id is marked as cancel; will remove task")
                dirty = true
            } else if (task.metaData.status == TaskStatus.TaskStatusCollapse) {
                log.debug("Task id=%$id is marked as collapse; will remove task")
                dirty = true
            } else if (checkTaskTimeout(task)) {
                log.debug("Task id=$id exceeded timeout; will remove task")

                task.metaData.status = TaskStatus.TaskStatusTimedOut
                dirty = true
            } else {
                sendTaskUpdate(task, status)
            }
        }

        // Any dirty flag set since the last send, including by taskAdd for a higher priority task,
        // aborts the current transaction.
        return if (dirty) {
            log.debug("iridiumMessageUpdate: task manager dirty, will reevaluate queue")
            IridiumCommand.IridiumCommandResult.IridiumCommandAbort
        } else {
            IridiumCommand.IridiumCommandResult.IridiumCommandContinue
        }
    }

    /**
     * Removes the task from the current and delayed task lists.
     */
    private fun removeTask(task: Task) {
        log.debug("removeTask: removing taskId=${task.taskInfo.parcel.id}")

        taskList.remove(task)
        delayedTaskList.remove(task)

        log.debug("removeTask: removed taskId=${task.taskInfo.parcel.id}")
    }

    /**
     * Removes task out from task lists. If task has set it as delay type,
     * task is added to delayed task list.
     */
    private fun removeExpiredTask(task: Task) {
        // A retrying task stays in taskList and is reported as queued; any other expired task is
        // reported as an error and dropped.
        if (task.taskInfo.parcel.retry == ParcelRetry.ParcelRetryAfterTimeout) {
            log.debug("removeExpiredTask: Task id=${task.taskInfo.parcel.id} had retry set, delaying task")

            task.metaData.status = TaskStatus.TaskStatusDelay
            delayedTaskList.add(task)

            // Logs the task id, not a count.
            log.debug("removeExpiredTask: Active task count=${task.taskInfo.parcel.id}")
            sendTaskUpdate(task, ParcelStatus.ParcelStatusQueued)
        } else {
            task.metaData.status = TaskStatus.TaskStatusTimedOut
            sendTaskUpdate(task, ParcelStatus.ParcelStatusError)
            removeTask(task)
        }
    }

    private fun cleanTasks() {
        log.debug(
            "cleanTasks: cleaning tasks, active=${activeTaskList.size}; list size=${taskList.size}; delayed=${delayedTaskList.size}"
        )

        // Both sets are taken before any removal, because removeTask and removeExpiredTask change
        // taskList and delayedTaskList while these loops run.
        val activeTaskSet = activeTaskList.toSet()
        val inActiveTaskSet = taskList.toSet() - activeTaskSet

        var isTaskEmpty = true

        // Handle cancelled tasks and remove them if they were active
        for (value in activeTaskList) {
            // hack: keep id for debugging.
            val id = value.taskInfo.parcel.id
            // Only location and sleep mailbox tasks leave isTaskEmpty true.
            if (value.taskInfo.type != TaskType.TaskLocationSend && value.taskInfo.type != TaskType.TaskMailboxCheckSleep) {
                isTaskEmpty = false // Stays true only for location and sleep mailbox tasks.
            }
            if (value.metaData.status == TaskStatus.TaskStatusSent) {
                log.debug("cleanTasks: Task id=$id was sent, removing task")
                removeTask(value)
                continue
            } else if (value.metaData.status == TaskStatus.TaskStatusCanceled) {
                log.debug("cleanTasks: Task id=$id was canceled, removing task")

                sendTaskUpdate(value, ParcelStatus.ParcelStatusCanceled)
                removeTask(value)
                continue
            } else if (value.metaData.status == TaskStatus.TaskStatusCollapse) {
                log.debug("cleanTasks: Task id=$id was collapsed, removing task")

                sendTaskUpdate(value, ParcelStatus.ParcelStatusCollapsed)
                removeTask(value)
                continue
            } else if (value.metaData.status == TaskStatus.TaskStatusTimedOut) {
                log.debug("cleanTasks: Task id=$id timed out, removing task")

                removeExpiredTask(value)
                continue
            }
            log.debug("cleanTasks: Task id=$id still valid, continuing")

            // A still valid active task goes back to queued for the next execute.
            sendTaskUpdate(value, ParcelStatus.ParcelStatusQueued)
        }

        // Inactive tasks are only checked for timeout; their other statuses are left for a later
        // pass.
        for (value in inActiveTaskSet) {
            // hack: keep id for debugging.
            val id = value.taskInfo.parcel.id
            // Inform timeout to inactive/bypassed tasks
            if (value.metaData.status != TaskStatus.TaskStatusTimedOut &&
                !this.checkTaskTimeout(value)
            ) {
                log.debug("cleanTasks: Task id=$id inactive but still valid, continuing")

                continue
            } else {
                log.debug("cleanTasks: Inactive task id=$id exceeded timeout, removing task")

                removeExpiredTask(value)
            }
        }

        // Equal sizes mean every remaining task is delayed, since delayed tasks are also kept in
        // taskList.
        if (isTaskEmpty && taskList.size == delayedTaskList.size) {
            log.debug("cleanTasks: Task is empty, and sleep was true, turning Iridium off")
        }
        // Reset with the active list so the next taskAdd compares against 0 and the first new task
        // marks the manager dirty.
        activePriority = 0

        // clear out active task list
        activeTaskList = mutableListOf()
        log.debug(
            "cleanTasks: Cleaning done; active count=${activeTaskList.size} " +
                "list size=${taskList.size} delayed=${delayedTaskList.size}"
        )
    }

    internal fun transactionCompleted(result: IridiumCommand.IridiumCommandResult) {
        // Removes tasks.
        cleanTasks()

        // execute runs in deviceScope after cleanup, not inside the completion callback.
        deviceScope.launch {
            execute()
        }
    }

    private fun execute() {
        // task list is empty, no tasks
        if (taskList.isEmpty()) {
            log.debug("execute: Task list empty; skipping execute")

            return
        }

        // can't execute when all tasks are delayed
        if (taskList.size == delayedTaskList.size) {
            log.debug("execute: Task list only contains delayed tasks; skipping execute")

            return
        }

        // if there are active tasks, then execution can't proceed
        if (activeTaskList.isNotEmpty()) {
            log.debug("execute: Task already active; skipping execute")

            return
        }

        // re-queue delayed tasks since the task list is active
        for (value in delayedTaskList) {
            log.debug("execute: Task id=${value.taskInfo.parcel.id} was delayed, retrying")
            value.metaData.startedTimestamp = Clock.System.now()
        }

        // add delayed tasks to current task list
        taskList.addAll(delayedTaskList.filter { delayed -> taskList.none { it === delayed } })

        // reset delayed task list
        delayedTaskList = mutableListOf()

        // list of packages to send, this can contain sent messages
        // they will be ignored and deleted with `cleanTasks()`

        log.debug("execute: Running task manager; task list size=${taskList.size}")

        var bigPackageCount = mutableListOf<Package>()
        // Start from the strongest signal and lower it per added task
        var minSignal = 5

        // Sorted in place, so taskList order follows taskComparator from here on.
        taskList.sortWith(taskComparator)
        var mailboxCheckStartsTransaction = false
        var encryptionRequestStartsTransaction = false

        // iterate through all current tasks
        for (task in taskList) {
            // We have encryption request in tray, so we need to handle this first.
            if (task.taskInfo.type == TaskType.TaskEncryptionRequest) {
                encryptionRequestStartsTransaction = true

                // Only send this package and don't try to add anything else to it.
                bigPackageCount.add(task.taskInfo.parcel.package_!!)
                addTaskToActive(task)
                minSignal = setMinSignal(minSignal, task.taskInfo.parcel, MIN_SIG_FOR_MESSAGE)
                log.debug("execute: Added encryption request. Will block queue until completed")

                // Loop stops here, so nothing sorted after the encryption request joins this
                // transaction.
                break
            }

            // check messages
            if (isMessage(task.taskInfo.type)) {
                // if we're exceeding PackageList limit break the loop here
                val fits = bigPackageCount.packageFits(
                    task.taskInfo.parcel.package_!!
                )
                // The first message is always added; later ones are added only while packageFits
                // allows, and the first that does not fit ends the scan.
                if (bigPackageCount.isNotEmpty() && !fits) {
                    break
                }

                bigPackageCount.add(task.taskInfo.parcel.package_!!)
                addTaskToActive(task)
                minSignal =
                    setMinSignal(
                        minSignal,
                        task.taskInfo.parcel,
                        if (task.taskInfo.type == TaskType.TaskMessageSend) MIN_SIG_FOR_MESSAGE else MIN_SIG_FOR_LOCATION
                    )
            }

            // Regular mailbox check
            if (isMailboxCheck(task.taskInfo.type)) {
                // Mailbox checks add no package; they ride along with any messages and set the
                // signal floor only when no package was added.
                addTaskToActive(task)
                mailboxCheckStartsTransaction = true
            }
        }

        log.debug("execute: Active task count=${activeTaskList.size}")
        log.debug("execute: big package count=${bigPackageCount.size}")
        var singlePackage: Package? = null

        // Only one message to send
        if (bigPackageCount.size == 1) {
            log.debug("execute: Sending single package")
            singlePackage = bigPackageCount.first()
        }
        // No message to send but we do get mailbox - this is only sent if there is no messages sent to iridium.
        else if (bigPackageCount.isEmpty() && mailboxCheckStartsTransaction) {
            log.debug("execute: No package count, doing mailbox check")
            // A mailbox-only transaction uses MIN_SIG_FOR_MASILBOX regardless of the minimum
            // computed above.
            minSignal = MIN_SIG_FOR_MAILBOX
        }
        // Messages to send
        else if (bigPackageCount.isNotEmpty()) {
            log.debug("execute: Sending ${bigPackageCount.size}")
            singlePackage = Package(Package.PackageType.PackageList, data_ = PackageList(bigPackageCount).encodeByteString())
        }
        // Nothing to send
        else {
            log.debug("execute: No packages were added to the list; skipping send")
            return
        }

        val msg = Iridium.IridiumMessage(
            statusUpdate = ::iridiumMessageUpdate,
            transactionCompleted = ::transactionCompleted,
            singlePackage,
            minSignal, encryptionRequestStartsTransaction
        )

        // Cleared just before sending, so only an add or delivery after this point makes the next
        // status update abort.
        dirty = false

        deviceScope.launch {
            iridium.sendReceive(msg)
        }
    }

    private fun taskAdd(taskInfo: TaskInfo) {
        // Apply defaults
        var newTaskInfo = taskInfo

        // Last check before adding task to list
        if (newTaskInfo.parcel.timeout == 0) {
            log.warn("taskAdd: Parcel timeout was 0; setting it to default")

            newTaskInfo.parcel = newTaskInfo.parcel.copy(timeout = DEFAULT_TIMEOUT_MILS)
        }

        if (newTaskInfo.parcel.id == 0) {
            log.warn("taskAdd: Parcel id was 0; 0 is reserved for parcels from device to app")
        }

        // Priority 0 becomes DEFAULT_PRIORITY_MESSAGES, 11, which is above MAILBOX_PRIORITY.
        if (newTaskInfo.parcel.priority == 0) {
            log.warn("taskAdd: Parcel priority was 0; setting it to default for messages")

            newTaskInfo.parcel = newTaskInfo.parcel.copy(priority = DEFAULT_PRIORITY_MESSAGES)
        }

        // if new_task priority is higher than existing active tasks,
        // mark as dirty so that any existing tasks get stopped mid transaction
        val task = Task(taskInfo = newTaskInfo)
        // Parcel timestamp is in epoch seconds; taskComparator orders tasks of equal priority by
        // this value.
        task.metaData.originalTimestamp = Instant.fromEpochSeconds(newTaskInfo.parcel.timestamp.toLong())

        taskList.add(task)

        // activePriority is the highest priority among active tasks, 0 when none are active.
        if (newTaskInfo.parcel.priority > activePriority) {
            dirty = true
        }

        val parcel = newTaskInfo.parcel
        log.debug(
            "taskAdd: Added taskId=${parcel.id} " +
                "to the task list; " +
                "priority=${parcel.priority}; " +
                "task type=${newTaskInfo.type}; " +
                "parcel type=${parcel.package_?.type}; " +
                "timeout=${parcel.timeout}; " +
                "collapseKey=${parcel.collapse_key}; " +
                "compositeId=${parcel.composite_id}"
        )

        sendTaskUpdate(task, ParcelStatus.ParcelStatusQueued)
        log.debug(
            "taskAdd: Task list size=${taskList.size} " +
                "active=${activeTaskList.size} " +
                "delayed=${delayedTaskList.size}"
        )

        // the first task in the list can be executed right away
        if (taskList.size == 1) {
            execute()
        }
    }

    private fun mailboxCheckQueued(): Boolean {
        return taskList.any { isMailboxCheck(it.taskInfo.type) }
    }

    private fun sendTaskUpdate(task: Task, status: ParcelStatus) {
        // Only tasks with an update callback are reported
        if (task.taskInfo.taskUpdate != null) {
            val now = Clock.System.now()
            // activity holds the current time in epoch seconds as an Int.
            val newParcel = task.taskInfo.parcel.copy(status = status, timestamp = now.epochSeconds.toInt())
            task.taskInfo.parcel = newParcel
            task.taskInfo.taskUpdate.invoke(task)
        }
    }

    private fun collapseTask(taskInfo: TaskInfo): Boolean {
        // Task is not collapsible
        if (taskInfo.parcel.collapse_key == 0) {
            return false
        }

        val task = taskList.find { source ->
            source.taskInfo.parcel.collapse_key == taskInfo.parcel.collapse_key
        } ?: return false

        val paranoidCheck = activeTaskList.indexOf(task) // double-check

        // becomes true if task is collapsible
        // and its in-active
        var isInactiveTask = false

        task.metaData.status = TaskStatus.TaskStatusCollapse
        // hack: keep id for debugging.
        val id = task.taskInfo.parcel.id

        if (paranoidCheck != -1) {
            log.debug(
                "collapseTask: Task id=$id is collapsible but task is already active, " +
                    "will try to cancel send"
            )
        } else {
            isInactiveTask = true

            log.debug("collapseTask: Task $id was collapsible and not active, collapsing task")

            sendTaskUpdate(task, ParcelStatus.ParcelStatusCollapsed)

            // Create new task
            taskInfo.parcel = taskInfo.parcel.copy(
                channel = ParcelChannel.ParcelChannelSatellite,
                timeout = if (taskInfo.parcel.timeout == 0) DEFAULT_TIMEOUT_MILS else taskInfo.parcel.timeout,
                priority = if (taskInfo.parcel.priority == 0) DEFAULT_PRIORITY_MESSAGES else taskInfo.parcel.priority
            )
            val newTask = task.copy(
                taskInfo = taskInfo
            )
            newTask.metaData.startedTimestamp = Clock.System.now()
            newTask.metaData.status = TaskStatus.TaskStatusNone

            // Replace old task with new task
            taskList.set(taskList.indexOf(task), newTask)

            sendTaskUpdate(newTask, ParcelStatus.ParcelStatusQueued)
        }
        return isInactiveTask
    }

    /**
     * Collapse composite task.
     */
    private fun collapseCompositeTask(taskInfo: TaskInfo) {
        TODO("Composite task collapse not implemented")
    }
}

fun Iridium.IridiumEvent.name(): String {
    return when (this) {
        Iridium.IridiumEvent.IridiumRingAlert -> "Ring Alert"
        Iridium.IridiumEvent.IridiumMailboxTimer -> "Mailbox Timer"
        Iridium.IridiumEvent.IridiumMtQueued -> "Mt Queue"
    }
}

/**
 * True when this list, encoded as a PackageList, is under 325 bytes.
 */
fun List<Package>.packageFits(newPackage: Package): Boolean {
    val plist = PackageList(this)
    val encoded = plist.encode()
    return encoded.size < TaskManager.MAX_MTU
}
