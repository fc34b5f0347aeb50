/*
 * Collects GPS fixes and batches them into location-send tasks. While tracking is on, start's loop
 * asks the delegate for a location every gpsRateMills, and each fix arrives through pushLocation
 * into locationPool. Every locationMultiple-th fix runs addLocationTask, which delta-encodes the
 * newest pooled fixes into one payload and moves the encoded ones out of the pool into activeTasks
 * under the new parcel id. It then hands the TaskInfo to the delegate. Updates come back through
 * taskUpdate, which forgets sent batches and returns failed ones to the pool. Settings emissions
 * from Storage recompute both rates at any time.
 */
package com.garmevo.somewearshared.core.internal.util.emulator

import com.aldanex.wire.Package
import com.aldanex.wire.Parcel
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.TrackingLocationDto
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.core.internal.util.LocationEncoderAdapter
import com.garmevo.somewearshared.core.internal.util.emulator.TaskManager.Task
import com.garmevo.somewearshared.core.internal.util.emulator.TaskManager.TaskInfo
import com.garmevo.somewearshared.core.internal.util.emulator.TaskManager.TaskStatus
import com.garmevo.somewearshared.core.internal.util.emulator.TaskManager.TaskType
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okio.ByteString.Companion.toByteString
import kotlin.random.Random

internal class Tracking(
    private val delegate: Delegate,
    private val storage: Storage,
) : HasUserContextUtil {
    companion object {
        /**
         * Caps the pool only when locations are reclaimed in taskUpdate; pushLocation adds without
         * checking it.
         */
        const val MAX_LOCATION_QUEUE_SIZE = 300
        const val MAX_PAYLOAD_SIZE = 320
        /**
         * addLocationTask returns early once this many batches are awaiting a result, so further
         * fixes just accumulate in the pool.
         */
        const val MAX_ACTIVE = 2
        /**
         * 180000 ms is three minutes, used as the parcel timeout.
         */
        const val LOCATION_TIMEOUT_MILLS: Int = 180000
        const val MIN_SIG_FOR_LOCATION = 3
        /**
         * Converts settings seconds to delay milliseconds, for example a gpsInterval of 30 becomes
         * 30000 ms.
         */
        const val SEC_TO_MILLS = 1000L
    }

    private val deviceScope: CoroutineScope = Scopes.deviceConnection()
    private val log = LoggerModule.provider(this::class.simpleName ?: "")

    // managed
    private var enabled: Boolean = false
    /**
     * Fixes not yet assigned to any task; they are sorted newest first before each encoding.
     */
    private var locationPool: MutableList<TrackingLocationDto> = mutableListOf()
    /**
     * Keeps each handed-out batch keyed by parcel id, so a failed task's fixes can be put back
     * into the pool.
     */
    private var activeTasks: MutableList<ActiveLocations> = mutableListOf()

    // gps info
    private var gpsRateMills: Long = Storage.defaultSettings.gpsInterval * SEC_TO_MILLS
    private var locationMultiple: Int = Storage.defaultSettings.trackingInterval / Storage.defaultSettings.gpsInterval
    /**
     * Counts fixes since the last addLocationTask attempt and is reset even when that attempt
     * returns early.
     */
    private var currentLocationCount: Int = 0

    // manage gps interval
    private var gpsJob: Job? = null

    // for comparing the timestamp on locations in the qeueu
    private val locationComparator: Comparator<TrackingLocationDto> =
        Comparator { a, b ->
            b.timestamp - a.timestamp
        }

    /**
     * Because the state flow replays its current value, the rates are set at construction. A
     * running GPS loop uses a changed gpsRateMills from its next delay onward.
     */
    init {
        storage.settings
            .onEach { settings ->
                handleSettingsUpdate(settings)
            }.launchIn(deviceScope)
    }

    fun start() {
        if (enabled) {
            log.debug("start: tracking already enabled, skipping")
            return // already running
        }

        log.debug("start: starting tracking with interval=${storage.settings.value.trackingInterval} gps interval=${storage.settings.value.gpsInterval}")

        // The first location request is made immediately, and later ones follow after each delay.
        // The loop only asks; the fixes themselves arrive through pushLocation.
        gpsJob =
            deviceScope.launch {
                while (isActive && enabled) {
                    delegate.didRequestLocation()
                    // Checked again after the callback, because stop may have run during it.
                    if (!enabled || !isActive) break
                    delay(gpsRateMills)
                }
            }

        enabled = true
        delegate.didStartTracking()
    }

    fun stop() {
        if (!enabled) {
            log.debug("stop: tracking was already stopped")
            return // already stopped
        }

        // Stopping discards pooled fixes and batch records, but it does not cancel tasks already
        // handed to the delegate.
        gpsJob?.cancel()
        enabled = false
        locationPool.clear()
        activeTasks.clear()

        log.debug("stop: stopped tracking")
        delegate.didStopTracking()
    }

    fun pushLocation(location: TrackingLocationDto) {
        currentLocationCount += 1
        locationPool.add(location)

        log.debug("pushLocation: added location to pool size=${locationPool.size}")

        // With locationMultiple 2, the first fix makes the count 1 and the second makes it 2. The
        // count then resets to 0 and a task is attempted.
        if (currentLocationCount >= locationMultiple) {
            log.debug("pushLocation: location count $currentLocationCount matches multiple, adding task")
            currentLocationCount = 0
            addLocationTask()
        }
    }

    fun getState() = enabled

    /**
     * The delegate is always notified first. Only the Sent, Canceled, TimedOut and Error metadata
     * statuses change local state, and other statuses leave the batch recorded.
     */
    internal fun taskUpdate(task: Task) {
        delegate.didReceiveTaskUpdate(task)

        val locations = activeTasks.firstOrNull { it.parcelId == task.taskInfo.parcel.id }

        if (listOf(TaskStatus.TaskStatusSent, TaskStatus.TaskStatusTimedOut, TaskStatus.TaskStatusError, TaskStatus.TaskStatusCanceled)
                .contains(task.metaData.status)
        ) {
            when (task.metaData.status) {
                TaskStatus.TaskStatusSent -> {
                    log.debug("taskUpdate: Tracking package sent")
                    if (locations != null) {
                        activeTasks.remove(locations)
                    }
                }
                TaskStatus.TaskStatusCanceled -> {
                    log.debug("task was canceled")
                    // A cancel clears every batch record, not only the one for this parcel.
                    activeTasks.clear()
                }
                else -> {
                    // if task wasn't sent reclaim its locations
                    if (locations != null) {
                        locations.locations.forEach { loc ->
                            if (locationPool.size >= MAX_LOCATION_QUEUE_SIZE) return@forEach
                            locationPool.add(loc)
                        }
                        activeTasks.remove(locations)
                    }
                }
            }
        }
    }

    private fun addLocationTask() {
        log.debug("addLocationTask: Adding location tasks; available locations=${locationPool.size}")

        if (activeTasks.size == MAX_ACTIVE) {
            log.debug("addLocationTask: Active locations array is full, will wait for transmission to complete before adding more")
            return
        }

        // Uses the b minus a comparator, so the newest timestamp comes first and the payload
        // favours the latest fixes.
        locationPool.sortWith(locationComparator)
        val encoder = LocationEncoderAdapter.build(false, false)
        val deltas = encoder.encodeLocationDeltas(locationPool)
        if (deltas == null) {
            log.error("addLocationTask: failed to encode deltas")
            // On an encoding failure the whole pool is discarded rather than retried.
            locationPool.clear()
            return
        }

        // The payload is limited to MAX_PAYLOAD_SIZE bytes. result.count is used as the number of
        // leading pool entries the payload covers.
        val result = encoder.encodeToByteArray(deltas, MAX_PAYLOAD_SIZE)
        val encodedPayload = result.byteArray
        if (encodedPayload == null) {
            log.error("addLocationTask: failed to encode payload")
            locationPool.clear()
            return
        }

        val numLocations = result.count
        log.debug("addLocationTask: added $numLocations locations")

        // copy so later changes to the pool don't invalidate the task's locations
        val locationsTask = locationPool.subList(0, numLocations).toList()

        val pkg =
            Package(
                type = Package.PackageType.TrackingDelta,
                data_ = encodedPayload.toByteString(),
                source_user_id = userContextUtil.userContext.value.getUserAccountIdProto(),
            )

        // Priority 3 is nonzero, so taskAdd keeps it, and it sorts below TaskManager's mailbox and
        // message priorities. The timestamp is read from the newest fix before those entries are
        // removed.
        val parcel =
            Parcel(
                package_ = pkg,
                id = Random.nextInt(),
                timeout = LOCATION_TIMEOUT_MILLS,
                priority = 3,
                timestamp = locationPool.first().timestamp,
            )
        // Removes from the pool exactly the leading entries that were copied into locationsTask.
        locationPool.subList(0, numLocations).clear()
        val taskInfo =
            TaskInfo(
                parcel = parcel,
                taskUpdate = ::taskUpdate,
                type = TaskType.TaskLocationSend,
            )

        // The batch is recorded before the delegate call, so an update raised during that call can
        // already find its locations.
        activeTasks.add(ActiveLocations(taskInfo.parcel.id, locationsTask))
        delegate.didCreateTask(taskInfo)
    }

    private fun handleSettingsUpdate(settings: SettingsCommand) {
        gpsRateMills = settings.gpsInterval * SEC_TO_MILLS
        // Uses integer division, so trackingInterval 90 with gpsInterval 60 gives 1. A gpsInterval
        // of 0 throws ArithmeticException here.
        locationMultiple = settings.trackingInterval / settings.gpsInterval
    }

    data class ActiveLocations(
        val parcelId: Int,
        val locations: List<TrackingLocationDto>,
    )

    interface Delegate {
        fun didCreateTask(taskInfo: TaskInfo)

        fun didReceiveTaskUpdate(task: Task)

        fun didRequestLocation()

        fun didStartTracking()

        fun didStopTracking()
    }
}
