/*
 * Drives a screen that lists paired and newly scanned Bluetooth PTT buttons and connects or
 * disconnects the one the user picks through blePttButtonCoordinator. present() starts
 * BluetoothButtonsActivity and suspends until the view model is invalidated, which resumes
 * onResult and then runs onDestroy to stop scanning and cancel subscriptions. For each activity
 * instance, the coordinator registers a presenter and forwards actions to handleActivityAction on
 * the main scope. It then checks permissions, runs a scan, fills the AlreadyBonded section, and
 * follows button state and scan results. Every update builds a new map and assigns it to
 * viewModel.sectionMap rather than mutating the current one.
 */
package com.garmevo.sw.ui.radio

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.replaceAll
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearcore.util.BluetoothPermissionResult
import com.garmevo.somewearcore.util.BluetoothPermissionsChecker
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.audio.BlePttButtonConnectionState
import com.garmevo.sw.audio.HasBlePttButtonCoordinator
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.utils.ble.AllBleDeviceScanner
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.subscribeNext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coordinator responsible for managing the ptt button configuration user interface.
 */
class BluetoothButtonsCoordinator
    : HasLifecycleContainerRegistry,
    HasBlePttButtonCoordinator {

    //-- Type Definitions

    companion object : Log()

    //-- Public Properties

    /**
     * Resumed when the user interface is destroyed, so the starter can await it.
     */
    var onResult: CancellableContinuation<Unit>? = null

    //-- Internal Properties

    private val activity = lifecycleContainerRegistry.subscribeNext<BluetoothButtonsActivity>()

    internal val viewModel = lifecycleContainerRegistry.subscribeNext<BluetoothButtonsViewModel>()

    internal val disposable = CompositeDisposable()

    internal val allBleDeviceScanner = AllBleDeviceScanner()

    internal var buttonSubscription: Job? = null

    /**
     * Util providing access to the BluetoothAdapter instance.
     */
    private val bluetoothAdapter = BluetoothAdapterUtil()

    /**
     * Paired bluetooth devices that look like ptt buttons.
     */
    private var bondedDevices: List<BluetoothDevice> = emptyList()

    //-- Lifecycle Methods

    init {
        // Runs once per activity instance. Action handling and the scan results subscription
        // below are tied to activityDisposable.
        activity.subscribe { activity, activityDisposable ->
            blePttButtonCoordinator.registerPresenter(activity.toViewPresenter())

            // Subscribe to activity actions while the activity lives.
            activity.actions
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { action -> Scopes.main().launch { handleActivityAction(action) } }
                .addTo(activityDisposable)

            // Begin caching bluetooth devices.

            Scopes.main().launch {

                // Ensure the user has granted Bluetooth access.
                val result = BluetoothPermissionsChecker(activity).check()
                if (result != BluetoothPermissionResult.Success) {
                    Dialogs.presentGeneralBluetoothPermissionsMissing(activity)
                    return@launch
                }


                // A null value here means the view model was invalidated while the permission
                // check was suspended, so nothing is populated.
                val viewModel = viewModel.value ?: return@launch // destroyed

                // Perform an initial scan.
                // We show scanning activity before, perform the scan and then
                // we hide it when the scanning is done.
                viewModel.isScanning.onNext(true)
                // isScanning is cleared only after this call returns, so the indicator stays on
                // for as long as startScanAllDevices runs.
                allBleDeviceScanner.startScanAllDevices()
                viewModel.isScanning.onNext(false)

                // Setup initial data.
                setupBondedSection()
                // Update the active device's connection state whenever the button state changes.
                buttonSubscription?.cancel()
                // The previous collector is cancelled first so a new activity instance does not
                // leave two collectors running. The new one lives in viewModelScope, so it also
                // ends when the view model scope ends.
                buttonSubscription = blePttButtonCoordinator.button.state.flow
                    .onEach { findAndUpdateActiveDevice() }
                    .launchIn(viewModel.viewModelScope)

                // As discoveredDeviceCollection changes, we show the ptt buttons found
                allBleDeviceScanner.discoveredDeviceCollection.observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = { detectedDevices ->
                            detectedDevices.filter { f -> isPttButton(f)}.takeIf { it.isNotEmpty() }?.let { btDevices ->
                                updateSectionWithDiscoveredDevices(btDevices.toList())
                                // Discovered items are created as Disconnected, so the current
                                // button's state is applied again after each scan update. For
                                // example, if the connected button reappears in a scan, its row is
                                // patched back to Connected.
                                findAndUpdateActiveDevice()
                            }
                        }
                    ).addTo(activityDisposable)
            }
        }

        // The continuation is resumed first so present() returns to its caller, and cleanup runs
        // after that.
        viewModel.subscribeInvalidation {
            onResult?.resumeIfActive(Unit)

            onDestroy()
        }
    }

    // Devices without a name are not ptt buttons.
    internal fun isPttButton(bluetoothDevice: BluetoothDevice) =
        bluetoothDevice.name?.lowercase()?.contains("ptt") == true

    /**
     * Setups bonded devices.
     */
    internal fun setupBondedSection() {
        val viewModel = viewModel.value ?: return // destroyed
        // The copy keeps every section other than AlreadyBonded unchanged in the map assigned
        // below.
        val sectionMap = viewModel.sectionMap.toMutableMap()

        // Update bonded devices list
        bondedDevices = bluetoothAdapter.getBondedNonHotspotDevices()
            .filter { f -> isPttButton(f) }
            .also { list ->
            sectionMap[BluetoothButtonsViewModel.Section.AlreadyBonded] = list.map { device ->
                createDeviceItem(BluetoothButtonsViewModel.Section.AlreadyBonded, device)
            }
        }

        viewModel.sectionMap = sectionMap
        // Rebuilt bonded items all start as Disconnected, so the active button's real state has to
        // be applied again.
        findAndUpdateActiveDevice()
    }

    internal fun findAndUpdateActiveDevice() {
        // With no button state there is no device to mark, so every row keeps the state it was
        // created with.
        val buttonState = blePttButtonCoordinator.button.state.value ?: return

        updateItem(
            deviceAddress = buttonState.deviceInfo.address,
            newState = buttonState.connectionState
        )
    }

    /**
     * Setups discovered devices.
     */
    internal fun updateSectionWithDiscoveredDevices(devices: List<BluetoothDevice>) {
        val viewModel = viewModel.value ?: return // destroyed

        // Each scan result replaces the whole Other section while AlreadyBonded is left untouched.
        // A device that is both bonded and discovered therefore appears in both sections.
        val discoveredDeviceItems = devices.map { device ->
            createDeviceItem(BluetoothButtonsViewModel.Section.Other, device)
        }
        val sectionMap = viewModel.sectionMap.toMutableMap()
        sectionMap[BluetoothButtonsViewModel.Section.Other] = discoveredDeviceItems
        viewModel.sectionMap = sectionMap
    }

    // Items always start as Disconnected; findAndUpdateActiveDevice later patches the one that
    // matches the coordinator's device address.
    private fun createDeviceItem(
        section: BluetoothButtonsViewModel.Section,
        bluetoothDevice: BluetoothDevice
    ) = BluetoothButtonItem(
        section,
        bluetoothDevice.name,
        bluetoothDevice.address,
        BlePttButtonConnectionState.Disconnected
    )

    /**
     * Starts the "Bluetooth Button" configuration user interface.
     */
    suspend fun present(fromContext: Context) = suspendCancellableCoroutine<Unit> { onResult ->
        this@BluetoothButtonsCoordinator.onResult = onResult
        log.debug("present: start")
        // onResult is stored before the activity starts, so an invalidation at any later point can
        // resume the suspended caller.
        fromContext.startActivity(Intent(fromContext, BluetoothButtonsActivity::class.java))
    }

    // Supporting Methods: Actions

    internal suspend fun handleActivityAction(action: BluetoothButtonsActivity.Action) {

        log.debug("handleActivityAction: start; action=${action::class.simpleName}")

        when (action) {
            is BluetoothButtonsActivity.Action.DidSelectDevice -> {
                toggleDeviceConnection(action.item)
            }

            is BluetoothButtonsActivity.Action.DidSelectRefresh -> {

                // Both the view model and the activity are required: the activity for the
                // permission check and dialog, the view model for the scanning flag.
                val viewModel = viewModel.value ?: return // destroyed
                val activity = activity.value ?: return // destroyed

                // Ensure the user has granted Bluetooth access.
                val result = BluetoothPermissionsChecker(activity).check()
                if (result != BluetoothPermissionResult.Success) {
                    Dialogs.presentGeneralBluetoothPermissionsMissing(activity)
                    return
                }

                // Restart the scanning.
                viewModel.isScanning.onNext(true)
                // Stop current scan first.
                allBleDeviceScanner.stopScan()
                // Start new scan
                allBleDeviceScanner.startScanAllDevices()

                // Refresh the bonded devices.
                setupBondedSection()

                // The bonded section is refreshed before the flag is cleared, so the indicator
                // covers both the scan and the bonded-device reload.
                viewModel.isScanning.onNext(false)
            }
        }
    }

    // When the user taps a different device while another is not Disconnected, the first block
    // disconnects the old one. The state is then read again, and a new connection starts only if
    // that second read reports Disconnected or no state. Tapping the connected device itself skips
    // the first block; the second block disconnects it and returns, which makes the tap a toggle.
    private suspend fun toggleDeviceConnection(deviceItem: BluetoothButtonItem) {
        val lastButtonState = blePttButtonCoordinator.button.state.value
        if (lastButtonState != null) {
            if (lastButtonState.deviceInfo.address!= deviceItem.deviceAddress &&
                lastButtonState.connectionState != BlePttButtonConnectionState.Disconnected) {
                blePttButtonCoordinator.disconnect()
            }
        }
        // Re-reading the state after the first disconnect lets this check see whatever state
        // disconnect() left behind.
        val currentButtonState = blePttButtonCoordinator.button.state.value
        if (currentButtonState != null) {
            if (currentButtonState.connectionState != BlePttButtonConnectionState.Disconnected) {
                blePttButtonCoordinator.disconnect()
                return
            }
        }
        startDeviceConnection(deviceItem)
    }

    /**
     * Starts connection to a device.
     */
    private suspend fun startDeviceConnection(deviceItem: BluetoothButtonItem) {
        // Bonded items resolve against the cached bondedDevices list and all other items against
        // the latest scan snapshot. checkNotNull throws if the scanner has not published a
        // collection yet.
        val device = when (deviceItem.section) {
            BluetoothButtonsViewModel.Section.AlreadyBonded ->
                bondedDevices.firstOrNull { it.address == deviceItem.deviceAddress }

            else -> checkNotNull(allBleDeviceScanner.discoveredDeviceCollection.value)
                .firstOrNull { it.address == deviceItem.deviceAddress }
        }

        // This covers an item that is no longer in its source list, for example after a refresh
        // changed the bonded devices; it is logged and skipped.
        if (device == null) {
            log.warn("missing bluetooth device; item=$deviceItem")
            return
        }

        blePttButtonCoordinator.connect(device)
    }

    /**
     * Updates device item.
     */
    private fun updateItem(
        deviceAddress: String,
        newState: BlePttButtonConnectionState
    ) {
        val viewModel = viewModel.value ?: return // destroyed

        // All sections are joined into one list and the first item with a matching address wins.
        // An address present in two sections therefore updates only the item found first, in map
        // iteration order.
        val oldItem = viewModel.sectionMap.values.reduce { acc, list -> acc + list }
            .firstOrNull { i -> i.deviceAddress == deviceAddress } ?: return
        updateItem(oldItem, newState)
    }

    private fun updateItem(
        deviceItem: BluetoothButtonItem,
        newState: BlePttButtonConnectionState
    ) {
        val viewModel = viewModel.value ?: return // destroyed

        val sectionMap = viewModel.sectionMap.toMutableMap()
        // If the item's section is missing from the current map, the update is dropped rather than
        // creating a new section.
        val section = viewModel.sectionMap[deviceItem.section] ?: return

        // copy keeps the item's section, name and address, so only the connection state changes.
        val newItem = deviceItem
            .copy(
                state = newState
            )

        // update specific item in the list
        sectionMap[deviceItem.section]= section.replaceAll(
            { i -> i.deviceAddress == deviceItem.deviceAddress }, newItem
        )

        // Assigning a new map, instead of changing the old one, is how every other method here
        // publishes changes to sectionMap.
        viewModel.sectionMap = sectionMap
    }

    // Supporting Methods: Lifecycle

    private fun onDestroy() {
        log.debug("onDestroy")

        // Cancel bluetooth scanning
        allBleDeviceScanner.stopScan()

        disposable.dispose()
        // Cancelling the job stops the button-state collector, so findAndUpdateActiveDevice no
        // longer runs after teardown.
        buttonSubscription?.cancel()
    }

}
