/*
 * Runs the batch firmware update screen: it scans for nearby devices, sorts them into rows, and
 * then drives a shared update queue while showing each device's progress. `present` suspends until
 * the view model invalidates. `setup` reads the workspace devices, and each time an activity
 * arrives it fixes the target version, builds the session and routes user actions. A scan fills
 * the address map, the row index map, the ordered upgrade addresses and `devicesToUpdate`, and
 * install later reads all four. `currentScene` is shared by every dialog path, so only one dialog
 * is shown at a time and queue pauses raised while one is open are resumed at once.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import android.content.Context
import android.content.Intent

import com.aldanex.wire.DeviceDto
import com.aldanex.wire.FeatureInfo
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.extension.toProto
import com.garmevo.somewearcore.internal.config.HasSharedFirmwareVersionManager
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearcore.internal.util.DiscoveredDevice
import com.garmevo.somewearcore.util.BluetoothPermissionResult
import com.garmevo.somewearcore.util.BluetoothPermissionsChecker
import com.garmevo.somewearcore.util.HasFirmwareImageManager
import com.garmevo.somewearshared.config.HasDeviceSource
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.R
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.utils.BatchDfuEligibleDeviceMode
import com.garmevo.sw.utils.BatchFirmwareUpdateScanner
import com.garmevo.sw.utils.BatchFirmwareUpdateScannerImpl
import com.garmevo.sw.utils.BatchFirmwareUpdateSession
import com.garmevo.sw.utils.BatchFirmwareUpdateSession.ActiveQueueState
import com.garmevo.sw.utils.ContinuousFirmwareUpdateTasksQueue
import com.garmevo.sw.utils.ContinuousFirmwareUpdateTasksQueue.PauseReason
import com.garmevo.sw.utils.ContinuousFirmwareUpdateTasksQueue.SingleDeviceStatusUpdate
import com.garmevo.sw.utils.DeviceAdvertisingBatchDfuService
import com.garmevo.sw.utils.DeviceStuckInBootloaderMode
import com.garmevo.sw.utils.UpdatableDevice
import com.garmevo.sw.utils.UserRecordsModule
import com.garmevo.sw.utils.auth.HasAuthUtil
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.subscribeNext

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A coordinator for the Batch Update flow.
 */
class BatchFirmwareUpdateCoordinator :
    HasAuthUtil,
    HasDeviceSource,
    HasFeatureFlags,
    HasLifecycleContainerRegistry,
    HasAldanexDevice,
    HasFirmwareImageManager,
    HasSharedFirmwareVersionManager {

    /**
     * @property Scanning Scanning for available devices.
     * @property PreInstall Device scan complete.
     * @property Installing The batch update process is running.
     * @property Dialog Some dialog is displayed.
     */
    enum class Scene {
        /**
         * `currentScene` starts at Scanning. Dialog is set only while one of this class's dialogs
         * is open, and the previous value is restored when it closes.
         */
        Scanning, PreInstall, Installing, Dialog
    }

    /**
     * Identifies a unique section in the collection view for Batch Update.
     *
     * @property Banner Section for the banner.
     * @property DiscoveredDevices Section listing discovered devices.
     * @property UndiscoveredDevices Section listing workspace devices not yet discovered.
     */
    enum class SectionType {
        /**
         * Scanning fills only the DiscoveredDevices and UndiscoveredDevices keys of the section
         * map.
         */
        Banner, DiscoveredDevices, UndiscoveredDevices
    }

    /**
     * Both hold the most recently registered instance. Nearly every method reads `.value` and
     * returns early when it is null, so work that arrives with no activity or view model is
     * dropped.
     */
    private val activity = lifecycleContainerRegistry.subscribeNext<BatchFirmwareUpdateActivity>()
    private val viewModel = lifecycleContainerRegistry.subscribeNext<BatchFirmwareUpdateViewModel>()
    /**
     * Holds only the discovered-device subscription of a single scan, and is cleared when that
     * scan ends.
     */
    private val scanDisposable = CompositeDisposable()
    /**
     * Holds the session status and queue-state subscriptions. It is cleared at each install start
     * and also when the activity's disposable is disposed (see `setup`).
     */
    private val firmwareUpdateDisposable = CompositeDisposable()

    /**
     * Assigned inside the activity subscription, so reading it before any activity has been
     * registered throws UninitializedPropertyAccessException.
     */
    internal lateinit var firmwareTargetVersion: FirmwareVersion
    private var firmwareTargetDisplayString: String? = null
    /**
     * Built inside the activity subscription. Retry, install, back and pause handling all assume
     * it already exists.
     */
    private lateinit var session: BatchFirmwareUpdateSession
    private var scanner: BatchFirmwareUpdateScanner? = null
    private var currentScene = Scene.Scanning

    /**
     * Passed to `scanner.scan`, so each scan lasts at most 5 seconds.
     */
    private val scanTimeoutMs = 5_000L
    /**
     * `getDeviceDisplayName` uses this map to show a workspace serial for a device that was
     * identified only by IMEI.
     */
    private lateinit var imeiToSerial: Map<String, String>
    private lateinit var deviceSerialNumbers: Set<String> //all workspace devices serial numbers

    /**
     * Device objects keyed by address, replaced with the results of each scan.
     */
    private var deviceAddressToDevice = mapOf<String, DiscoveredDevice>()
    /**
     * Maps a row id (the device address) to its position in the DiscoveredDevices list, so status
     * events can replace the right row.
     */
    private var itemIdToIndexInDiscoveredSection = mapOf<String, Int>()
    /**
     * Addresses of the upgrade rows only, in display order; install uses this as the queue order.
     */
    private var deviceAddressesInViewModel = listOf<String>()
    /**
     * Devices with outdated firmware plus devices stuck in the bootloader, taken from the latest
     * scan. A confirmed abort resets this and the three fields above.
     */
    private var devicesToUpdate: Set<DiscoveredDevice> = setOf()

    // region Pausable Queue
    private var userDidTerminate = false
    // endregion

    private var continuation: CancellableContinuation<Boolean>? = null

    /**
     * Stores the continuation before calling `setup`, so the invalidation callback registered
     * there can resume it. The call returns true once the view model invalidates.
     */
    suspend fun present(fromContext: Context) =
        suspendCancellableCoroutine<Boolean> {
            continuation = it
            setup()
            val intent = Intent(fromContext, BatchFirmwareUpdateActivity::class.java)
            fromContext.startActivity(intent)
        }

    /**
     * Takes one snapshot of the workspace devices, and every later scan and action uses that same
     * set.
     */
    fun setup() {
        val showInternalFeatures = featureFlags.hasFeature(FeatureInfo.FeatureName.Internal)
        val deviceList = deviceSource.workspaceDevices.value

        deviceSerialNumbers = deviceList.devices.map { it.serial }.toHashSet()
        // `associate` keeps the last pair for each key, so if two devices share an IMEI the later
        // device's serial wins.
        imeiToSerial = deviceList.devices.associate { it.imei to it.serial }

        val devices = deviceList.devices.toSet()
        // Runs for each new activity. It uses the manager's batch target version, or the base
        // supported version if there is none. It ties the action subscription to the activity, and
        // disposing the activity's disposable also clears the session subscriptions.
        activity.subscribe { activity, disposable ->
            firmwareTargetVersion = firmwareVersionManager.getBatchFirmwareUpdateTargetVersion()?.version
                ?: firmwareImageManager.supportedVersions.base
            firmwareTargetDisplayString = firmwareTargetVersion.prettyDisplayString()
            log.debug("setup: firmwareTargetVersion=${firmwareTargetVersion.displayString}")

            activity.actions.subscribeBy(onNext = { handleActivityAction(it, devices) }).addTo(disposable)
            Disposables.fromAction { firmwareUpdateDisposable.clear() }.addTo(disposable)

            session = BatchFirmwareUpdateSession(
                activity.applicationContext,
                firmwareTargetVersion.hardwareFlavor.toProto(),
                firmwareTargetVersion.firmwareFlavor.toProto()
            )
        }

        viewModel.subscribe(ViewModelSetupAction(showInternalFeatures, this, devices))

        viewModel.subscribeInvalidation {
            continuation?.resumeIfActive(true)
        }
    }

    /**
     * Actions are ignored when no view model is registered. Scan and install run on the default
     * scope. The install branch reads the scan fields when its coroutine runs, not when the action
     * is received.
     */
    internal fun handleActivityAction(
        action: BatchFirmwareUpdateActivity.Action,
        devices: Set<DeviceDto>
    ) {
        val vm = viewModel.value ?: return

        when (action) {
            is BatchFirmwareUpdateActivity.Action.DidSelectStartScan ->
                Scopes.default().launch { scan(devices, vm) }
            is BatchFirmwareUpdateActivity.Action.DidSelectStartInstall ->
                Scopes.default().launch {
                    initiateBatchFirmwareUpdate(devicesToUpdate, deviceAddressesInViewModel, deviceAddressToDevice)
                }
            is BatchFirmwareUpdateActivity.Action.DidSelectFailedDevice ->
                presentRetryFlow(action.id)
            is BatchFirmwareUpdateActivity.Action.DidSelectBack ->
                handleBackPressed()
        }
    }

    /**
     * Does nothing further when Bluetooth is off or a dialog is already open. A confirmed retry
     * enqueues the address with a null mode onto the existing session and does not call `start`.
     */
    private fun presentRetryFlow(id: String) {
        log.debug("presentRetryFlow: deviceAddress=$id")
        val currentActivity = activity.value ?: return
        activity.scope.launch {
            val bluetoothAdapterUtil = BluetoothAdapterUtil()
            if (bluetoothAdapterUtil.isBluetoothDisabled()) {
                presentBluetoothNotEnabledDialog {}
                return@launch
            }

            if (currentScene == Scene.Dialog) return@launch
            val previousScene = currentScene
            currentScene = Scene.Dialog
            val result = Dialogs.presentRetrySingleFirmwareUpdate(currentActivity)
            currentScene = previousScene
            if (!result) return@launch
            val device = UpdatableDevice(id, null)
            log.debug("presentRetryFlow: confirmed retry update; deviceAddress=$device")
            session.enqueue(listOf(device))
        }
    }

    /**
     * When the queue is Destroyed, the screen closes. Otherwise it closes directly if the
     * discovered section is empty, or if the scene is Scanning (also stopping the scanner) or
     * PreInstall. Any other scene, including Dialog, asks the user to confirm an abort. A section
     * list that is still null does not count as empty.
     */
    private fun handleBackPressed() = activity.scope.launch {
        val currentActivity = activity.value ?: return@launch
        val vm = viewModel.value ?: return@launch

        when (session.activeQueueState.value!!) {
            ActiveQueueState.Destroyed -> currentActivity.finish()
            else -> {
                val discoveredDevicesList = vm.sectionMap.value!![SectionType.DiscoveredDevices]
                when {
                    (discoveredDevicesList != null && discoveredDevicesList.isEmpty()) -> {
                        currentActivity.finish()
                    }
                    currentScene == Scene.Scanning -> {
                        currentActivity.finish()
                        scanner?.stopScan()
                    }
                    currentScene == Scene.PreInstall -> currentActivity.finish()
                    else -> {
                        val discardProgress = Dialogs.confirmAbortBatchFirmwareUpdate(currentActivity)

                        log.debug("handleBackPressed: did confirm batch firmware update=$discardProgress")
                        if (discardProgress) {
                            // Set before `session.terminate()`, so a Destroyed state reaching
                            // `handleQueueState` during termination already sees the user's choice
                            // and skips recording the version.
                            userDidTerminate = true
                            vm.installSessionStatus.onNext(InstallSessionStatus.Cancelling)
                            session.terminate()
                            log.debug("batch update session terminated.")
                            deviceAddressToDevice = mapOf()
                            deviceAddressesInViewModel = listOf()
                            devicesToUpdate = setOf()
                            itemIdToIndexInDiscoveredSection = mapOf()
                            currentActivity.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * If Bluetooth permissions are missing, it shows a dialog and returns with the scene left at
     * Scanning. After a scan it moves to PreInstall, publishes the section map, and stores
     * outdated plus stuck devices as the install set.
     */
    internal suspend fun scan(
        workspaceDeviceDtos: Set<DeviceDto>,
        viewModel: BatchFirmwareUpdateViewModel
    ) {
        currentScene = Scene.Scanning
        val currentActivity = activity.value ?: return
        val bluetoothPermissionsChecker = BluetoothPermissionsChecker(currentActivity)
        if (bluetoothPermissionsChecker.check() != BluetoothPermissionResult.Success) {
            activity.scope.launch {
                presentBluetoothPermissionsMissing(currentActivity)
            }
            return
        }

        // The destructuring follows the declaration order of `DiscoveredDevicesByCategory`, so
        // reordering its fields would swap these categories.
        val (devicesWithLatestFirmware, devicesWithOutdatedFirmware, devicesStuckInBootloaderMode) = scanForDevices(viewModel)

        currentScene = Scene.PreInstall
        val sectionMap = createSectionMapAfterScan(
            workspaceDeviceDtos,
            devicesWithLatestFirmware,
            devicesWithOutdatedFirmware,
            devicesStuckInBootloaderMode
        )
        viewModel.sectionMap.onNext(sectionMap)
        this.devicesToUpdate = devicesWithOutdatedFirmware.plus(devicesStuckInBootloaderMode)
    }

    /**
     * When another dialog is open or no activity is registered, nothing is shown and `onDismiss`
     * is never called. Callers that resume the queue in `onDismiss` depend on this dialog actually
     * appearing.
     */
    private fun presentBluetoothNotEnabledDialog(onDismiss: () -> Unit) {
        log.debug("presentBluetoothNotEnabledDialog: start")
        activity.scope.launch {
            if (currentScene == Scene.Dialog) return@launch
            val currentActivity = activity.value ?: return@launch
            val previousScene = currentScene
            currentScene = Scene.Dialog
            Dialogs.bluetoothNotEnabledDialog(currentActivity).show()
            currentScene = previousScene
            onDismiss()
        }
    }

    /**
     * Follows the same single-dialog rules as the Bluetooth dialog: if it is skipped, `onDismiss`
     * does not run.
     */
    private fun presentGenericErrorDialog(onDismiss: () -> Unit) {
        log.debug("presentBluetoothNotEnabledDialog: start")
        activity.scope.launch {
            if (currentScene == Scene.Dialog) return@launch
            val currentActivity = activity.value ?: return@launch
            val previousScene = currentScene
            currentScene = Scene.Dialog
            Dialogs.presentBatchFirmwareUpdateQueueError(currentActivity)
            currentScene = previousScene
            onDismiss()
        }
    }

    /**
     * Creates a new scanner for every scan and keeps it so that pressing back can stop it. Each
     * discovered device goes into a set and an address cache, and a later device with the same
     * address overwrites its cache entry. The bottom bar is hidden while scanning, then set from
     * the raw discovered set: zero devices gives RescanOnly, one or more gives RescanAndInstall.
     */
    private suspend fun scanForDevices(viewModel: BatchFirmwareUpdateViewModel): DiscoveredDevicesByCategory {
        log.debug("scanForDevices: start.")

        val deviceForAddressCache = mutableMapOf<String, DiscoveredDevice>()
        val discoveredDevices = mutableSetOf<DiscoveredDevice>()

        val scanner = BatchFirmwareUpdateScannerImpl()
        this.scanner = scanner

        scanner.discoveredDeviceStream
            .subscribeBy(onNext = { device ->
                discoveredDevices.add(device)
                deviceForAddressCache[device.deviceAddress] = device
            })
            .addTo(scanDisposable)

        viewModel.isScanning.onNext(true)
        viewModel.showBottomBar.onNext(InstallBottomBarStatus.Hidden)
        val didCompleteSuccessfully = scanner.scan(scanTimeoutMs)
        log.debug("scanForDevices: finished; didCompleteSuccessfully=$didCompleteSuccessfully")

        // This check runs before categorization, so devices that are later dropped for having no
        // identifiers still count toward showing RescanAndInstall.
        val bottomBarStatus = if (discoveredDevices.isEmpty()) {
            InstallBottomBarStatus.RescanOnly
        } else {
            InstallBottomBarStatus.RescanAndInstall
        }
        viewModel.showBottomBar.onNext(bottomBarStatus)
        viewModel.isScanning.onNext(false)
        scanDisposable.clear()
        this.deviceAddressToDevice = deviceForAddressCache

        return categorizeDiscoveredDevicesByType(discoveredDevices)
    }

    private data class DiscoveredDevicesByCategory(
        val devicesWithLatestFirmware: Set<DeviceAdvertisingBatchDfuService>,
        val devicesWithOutdatedFirmware: Set<DeviceAdvertisingBatchDfuService>,
        val devicesStuckInBootloaderMode: Set<DeviceStuckInBootloaderMode>
    )

    /**
     * DFU-advertising devices with both serial and IMEI empty are dropped. The rest are split
     * using `batchDeviceNeedsUpdate` on their reported firmware version. Bootloader devices are
     * all kept, and any other kind of discovered device is ignored.
     */
    private fun categorizeDiscoveredDevicesByType(discoveredDevices: Set<DiscoveredDevice>): DiscoveredDevicesByCategory {
        val devicesToUpdate = mutableSetOf<DeviceAdvertisingBatchDfuService>()
        val devicesWithLatestFirmware = mutableSetOf<DeviceAdvertisingBatchDfuService>()
        val devicesStuckInBootloaderMode = mutableSetOf<DeviceStuckInBootloaderMode>()
        discoveredDevices.forEach { device ->
            when (device) {
                is DeviceAdvertisingBatchDfuService -> {
                    if (device.deviceId.serial.isEmpty() && device.deviceId.imei.isEmpty()) return@forEach

                    val fwString = device.firmwareVersion
                    val needsUpdate = firmwareVersionManager.batchDeviceNeedsUpdate(fwString)
                    if (needsUpdate) {
                        devicesToUpdate.add(device)
                    } else {
                        devicesWithLatestFirmware.add(device)
                    }
                }
                is DeviceStuckInBootloaderMode ->
                    devicesStuckInBootloaderMode.add(device)
            }
        }
        log.debug(
            "categorizeDiscoveredDevicesByType: " +
                "devicesWithLatestFirmware=$devicesWithLatestFirmware; " +
                "devicesWithOutdatedFirmware=$devicesToUpdate; " +
                "devicesStuckInBootloaderMode=$devicesStuckInBootloaderMode"
        )
        return DiscoveredDevicesByCategory(
            devicesWithLatestFirmware,
            devicesToUpdate,
            devicesStuckInBootloaderMode
        )
    }

    /**
     * The undiscovered rows are computed against advertising devices only, so devices stuck in the
     * bootloader never remove a workspace IMEI from that section.
     */
    private fun createSectionMapAfterScan(
        workspaceDeviceDtos: Set<DeviceDto>,
        devicesWithLatestFirmware: Set<DeviceAdvertisingBatchDfuService>,
        devicesWithOutdatedFirmware: Set<DeviceAdvertisingBatchDfuService>,
        devicesStuckInBootloaderMode: Set<DeviceStuckInBootloaderMode>
    ): Map<SectionType, List<BatchFirmwareUpdateDeviceItem>> {
        val update = mutableMapOf<SectionType, List<BatchFirmwareUpdateDeviceItem>>()
        val undiscoveredDeviceItems = createUndiscoveredDeviceItems(
            workspaceDeviceDtos,
            devicesWithLatestFirmware.plus(devicesWithOutdatedFirmware)
        )
        update[SectionType.UndiscoveredDevices] = undiscoveredDeviceItems

        val discoveredDeviceItems = createDiscoveredDeviceItems(
            devicesWithLatestFirmware,
            devicesWithOutdatedFirmware,
            devicesStuckInBootloaderMode
        )
        update[SectionType.DiscoveredDevices] = discoveredDeviceItems

        return update.toMap()
    }

    /**
     * `List - Iterable` removes every IMEI that was advertised. For example, workspace [A, B, C]
     * minus advertised [B] gives rows for A and C. These rows carry no device address and always
     * show Status.None.
     */
    private fun createUndiscoveredDeviceItems(
        workspaceDeviceDtos: Set<DeviceDto>,
        devicesAdvertisingBatchDfuService: Set<DeviceAdvertisingBatchDfuService>
    ): List<BatchFirmwareUpdateDeviceItem> {
        val imeisAdvertisingBatchDfuService = devicesAdvertisingBatchDfuService
            .map { it.deviceId.imei }
        val completeWorkspaceDeviceImeiList = workspaceDeviceDtos.map { it.imei }
        val undiscovered = (completeWorkspaceDeviceImeiList - imeisAdvertisingBatchDfuService)
        log.debug(
            "completeWorkspaceDeviceImeiList=$completeWorkspaceDeviceImeiList, " +
                "imeisAdvertisingBatchDfuService=$imeisAdvertisingBatchDfuService, " +
                "undiscovered=$undiscovered"
        )
        return undiscovered
            .map { imei ->
                BatchFirmwareUpdateDeviceItem(
                    "",
                    getDeviceDisplayName(SharedDevice.DeviceIdentifiers(imei)),
                    Status.None
                )
            }
    }

    /**
     * Rows are ordered as up-to-date by title, then outdated by title, then stuck by address. For
     * example, latest [X], outdated [Q, P] and stuck [s1] give the rows X, P, Q, s1, the index map
     * X→0, P→1, Q→2, s1→3, and upgrade addresses [P, Q, s1].
     */
    private fun createDiscoveredDeviceItems(
        devicesWithLatestFirmware: Set<DeviceAdvertisingBatchDfuService>,
        devicesWithOutOfDateFirmware: Set<DeviceAdvertisingBatchDfuService>,
        devicesStuckInBootloaderMode: Set<DeviceStuckInBootloaderMode>
    ): List<BatchFirmwareUpdateDeviceItem> {
        val latestFirmwareItems = devicesWithLatestFirmware
            .map {
                val firmwareVersionString = it.firmwareVersion.prettyDisplayString()
                BatchFirmwareUpdateDeviceItem(
                    it.deviceAddress,
                    getDeviceDisplayName(it.deviceId),
                    Status.UpToDate(firmwareVersionString)
                )
            }
            .sortedBy { it.title }
        val outdatedFirmwareItems = devicesWithOutOfDateFirmware
            .map {
                BatchFirmwareUpdateDeviceItem(
                    it.deviceAddress,
                    getDeviceDisplayName(it.deviceId),
                    Status.None
                )
            }
            .sortedBy { it.title }
        // Every bootloader device gets the same fixed title, which is why these rows are sorted by
        // address instead.
        val stuckDeviceItems = devicesStuckInBootloaderMode.map {
            BatchFirmwareUpdateDeviceItem(
                it.deviceAddress,
                "Aldanex SWL-1",
                Status.None
            )
        }.sortedBy { it.id }
        val upgradeItems = outdatedFirmwareItems + stuckDeviceItems

        val discoveredDeviceItems = latestFirmwareItems
            .sortedBy { it.title } + upgradeItems

        val itemIdToIndex = mutableMapOf<String, Int>()
        val deviceAddressesInViewModelTemp = mutableListOf<String>()
        discoveredDeviceItems.forEachIndexed { index, item ->
            itemIdToIndex[item.id] = index
            if (upgradeItems.contains(item)) deviceAddressesInViewModelTemp.add(item.id)
        }
        itemIdToIndexInDiscoveredSection = itemIdToIndex.toMap()
        this.deviceAddressesInViewModel = deviceAddressesInViewModelTemp.toList()
        log.debug("deviceAddressesInViewModel=$deviceAddressesInViewModel")
        // This is the same concatenation the index map was built from, so the stored indices match
        // the published list.
        return latestFirmwareItems + upgradeItems
    }

    /**
     * Returns before changing the scene if nothing needs updating. It clears earlier subscriptions
     * so a second start does not double the handlers. It subscribes to statuses and queue state
     * before enqueueing, so the first events are not missed. Statuses are de-duplicated and
     * handled on the single scheduler.
     */
    private suspend fun initiateBatchFirmwareUpdate(
        devicesToUpdate: Set<DiscoveredDevice>,
        deviceAddressesInViewModel: List<String>,
        deviceAddressToDevice: Map<String, DiscoveredDevice>
    ) {
        val vm = viewModel.value ?: return

        log.warn("initiateBatchFirmwareUpdate: start.")
        if (devicesToUpdate.isEmpty()) {
            log.warn("initiateBatchFirmwareUpdate: no devices to update; exiting.")
            return
        }

        // The scene and status move to Installing after the empty check above.
        currentScene = Scene.Installing
        vm.showBottomBar.onNext(InstallBottomBarStatus.Hidden)
        vm.installSessionStatus.onNext(InstallSessionStatus.InProgress)
        firmwareUpdateDisposable.clear()

        // Disconnects a connected hotspot through `toggleScan` before the queue starts.
        if (aldanexDevice.connectionState.value == DeviceConnectionState.Connected) {
            log.warn("initiateBatchFirmwareUpdate: disconnecting from connected hotspot.")
            aldanexDevice.toggleScan()
        }

        session.activeQueueDeviceStatuses
            .distinctUntilChanged()
            .observeOn(Schedulers.single())
            .subscribeBy(onNext = { handleFirmwareUpdateEvent(it) })
            .addTo(firmwareUpdateDisposable)

        session.activeQueueState.subscribeBy(onNext = { handleQueueState(it) })
            .addTo(firmwareUpdateDisposable)

        val deviceListToUpdate = getOrderedListOfDevicesToUpdate(
            devicesToUpdate,
            deviceAddressesInViewModel,
            deviceAddressToDevice
        )

        log.debug("enqueueing firmware updates; count=${deviceListToUpdate.size}")
        // Nothing is enqueued or started when ordering returns no devices.
        if (deviceListToUpdate.isNotEmpty()) {
            session.enqueue(deviceListToUpdate)
            session.start()
        }
    }

    /**
     * Executing maps back to InProgress. A Destroyed state that was not caused by a user abort
     * stores the target version's display string in the user records and marks the session
     * Complete.
     */
    internal fun handleQueueState(
        state: ActiveQueueState
    ) {
        val vm = viewModel.value ?: return
        when (state) {
            is ActiveQueueState.NotStarted -> return
            is ActiveQueueState.Executing ->
                vm.installSessionStatus.onNext(InstallSessionStatus.InProgress)
            is ActiveQueueState.Paused -> {
                log.debug("queue is paused; reason=${state.pauseReason}")
                handleFirmwareUpdateQueuePaused(
                    state.pauseReason
                )
            }
            is ActiveQueueState.Destroyed -> {
                log.debug("queue is destroyed; userDidTerminate=$userDidTerminate")
                if (userDidTerminate) return
                val userRecords = UserRecordsModule.userRecords
                // The target version is recorded only when the session was not terminated by the
                // user.
                val key = userRecords.lastCompletedBatchFirmwareTargetVersion
                key.onNext(firmwareTargetVersion.displayString)
                vm.installSessionStatus.onNext(InstallSessionStatus.Complete)
            }
        }
    }

    /**
     * If a dialog is already open, the queue is resumed at once instead of stacking a second
     * dialog. Otherwise the matching dialog is shown and the queue resumes when it is dismissed.
     */
    private fun handleFirmwareUpdateQueuePaused(
        pauseReason: PauseReason
    ) {
        if (currentScene == Scene.Dialog) {
            session.resume()
            return
        }
        when (pauseReason) {
            PauseReason.BluetoothDisabled -> {
                presentBluetoothNotEnabledDialog {
                    log.debug("bluetooth dialog dismissed.")
                    session.resume()
                }
            }
            PauseReason.FirstDeviceInQueueFailed,
            PauseReason.ExceededMaxAllowedFailures -> {
                presentGenericErrorDialog {
                    log.debug("generic error dialog dismissed.")
                    session.resume()
                }
            }
        }
    }

    /**
     * Returns an empty list when there are more devices to update than upgrade rows. Otherwise it
     * takes the first `devicesToUpdate.size` upgrade addresses in display order, skips any address
     * missing from the map, and sets the mode from the device type. For example, 3 devices with
     * rows [P, Q, s1] enqueue P, Q, s1 in that order, but 4 devices against those 3 rows enqueue
     * nothing.
     */
    private fun getOrderedListOfDevicesToUpdate(
        devicesToUpdate: Set<DiscoveredDevice>,
        deviceAddressesInViewModel: List<String>,
        deviceAddressToDevice: Map<String, DiscoveredDevice>
    ): List<UpdatableDevice> {
        log.debug("devicesToUpdate=${devicesToUpdate.map { it.deviceAddress }}")
        if (devicesToUpdate.size > deviceAddressesInViewModel.size) return listOf()

        val devices = mutableListOf<DiscoveredDevice>()
        for (index in 0 until devicesToUpdate.size) {
            val addrInViewModel = deviceAddressesInViewModel[index]
            val potentialDevice = deviceAddressToDevice[addrInViewModel]
            if (potentialDevice != null) {
                devices.add(potentialDevice)
            }
        }

        val deviceList = devices.map {
            val mode = when (it) {
                is DeviceAdvertisingBatchDfuService ->
                    BatchDfuEligibleDeviceMode.AdvertisingBatchDfuService
                else ->
                    BatchDfuEligibleDeviceMode.StuckInBootloader
            }
            UpdatableDevice(it.deviceAddress, mode)
        }

        return deviceList
    }

    /**
     * Translates a queue status into a row status, passing InProgress progress through unchanged
     * and showing the target version on Success. Events for addresses with no indexed row are
     * ignored. A matching row is rebuilt with its title kept, and the whole section map is
     * republished.
     */
    internal fun handleFirmwareUpdateEvent(newEvent: SingleDeviceStatusUpdate) {
        val vm = viewModel.value ?: return
        val addr = newEvent.deviceAddress
        val newStatus = newEvent.status

        log.debug("handleFirmwareUpdateEvent: device=${addr}; newStatus=$newStatus")

        val status = when (newStatus) {
            is ContinuousFirmwareUpdateTasksQueue.SingleDeviceStatus.InProgress ->
                Status.InProgress(newStatus.progress)
            is ContinuousFirmwareUpdateTasksQueue.SingleDeviceStatus.Error ->
                Status.Failed
            is ContinuousFirmwareUpdateTasksQueue.SingleDeviceStatus.Success -> {
                val fwVersionString = firmwareTargetVersion.prettyDisplayString()
                Status.UpToDate(fwVersionString)
            }
        }
        val deviceAddress = addr
        this.itemIdToIndexInDiscoveredSection[deviceAddress]?.let { index ->
            val discoveredDevicesListMutableMap = vm.sectionMap.value!!.toMutableMap()
            val discoveredDevicesList = discoveredDevicesListMutableMap[SectionType.DiscoveredDevices]
            if (discoveredDevicesList != null) {
                val discoveredDevicesListMutable = discoveredDevicesList.toMutableList()
                // If the row is not a `BatchFirmwareUpdateDeviceItem`, `return` exits the whole
                // handler and nothing is published.
                val existingItem = discoveredDevicesListMutable[index] as? BatchFirmwareUpdateDeviceItem ?: return
                val updatedItem = BatchFirmwareUpdateDeviceItem(deviceAddress, existingItem.title, status)
                discoveredDevicesListMutable.removeAt(index)
                discoveredDevicesListMutable.add(index, updatedItem)
                discoveredDevicesListMutableMap[SectionType.DiscoveredDevices] = discoveredDevicesListMutable
                vm.sectionMap.onNext(discoveredDevicesListMutableMap)
            }
        }
    }

    /**
     * Uses the serial when present, otherwise the workspace serial mapped from the IMEI, and falls
     * back to the IMEI itself.
     */
    private fun getDeviceDisplayName(deviceId: SharedDevice.DeviceIdentifiers) =
        if (deviceId.serial.isNotEmpty()) {
            deviceId.serial
        } else {
            imeiToSerial[deviceId.imei] ?: deviceId.imei
        }

    private fun FirmwareVersion.prettyDisplayString(): String {
        // Returns an empty string when no activity is registered, because the formatted text needs
        // an activity's resources.
        val act = activity.value ?: return ""
        return act.getString(R.string.batch_firmware_version_value, displayString)
    }

    /**
     * None marks pending and undiscovered rows, Failed follows a queue error, and InProgress
     * carries the progress from the queue. NoHotspotsFound is never produced by this class.
     */
    sealed class Status {
        object None : Status()
        object Failed : Status()
        data class UpToDate(val firmwareVersion: String) : Status()
        data class InProgress(val progress: Int) : Status()
        object NoHotspotsFound : Status()
    }

    companion object : Log()
}
