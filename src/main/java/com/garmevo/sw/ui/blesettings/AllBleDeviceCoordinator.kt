/*
 * Drives a screen that lists Bluetooth LE devices in two sections, previously bonded and newly
 * discovered, and lets the user connect to one or calibrate an altimeter. `present` only launches
 * the activity. The `init` subscriptions do the wiring when an activity or view model instance
 * turns up: connection events and user actions arrive from the activity side, and sensor readings,
 * scan results and the section lists flow into view model subjects. Section changes always rebuild
 * immutable item lists and republish both sections plus the combined list. Invalidation of the
 * view model resumes `onResult` and tears down scanning and the coordinator's own subscriptions.
 */
package com.garmevo.sw.ui.blesettings

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.model.entities.AltitudeLocation
import com.garmevo.sw.model.entities.HasAltimeter
import com.garmevo.sw.model.entities.HasHeartRateDevice
import com.garmevo.sw.model.sources.HasHealthActivitySource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.utils.ble.AllBleDeviceScanner
import com.garmevo.sw.utils.ble.BleConnectionEvent
import com.garmevo.sw.utils.ble.BleConnectionEventState
import com.garmevo.sw.utils.ble.HasAllBleConnectionUtility
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class AllBleDeviceCoordinator : 
    HasLifecycleContainerRegistry,
    HasAllBleConnectionUtility,
    HasAltimeter,
    HasHealthActivitySource,
    HasHeartRateDevice{

    companion object: Log()


    /**
     * Resumed with true when the user goes back and again when the view model is invalidated, both
     * through `resumeIfActive`.
     */
    var onResult : CancellableContinuation<in Boolean>? = null

    /**
     * These handles are read through `.value?.` throughout, so every use tolerates the activity or
     * view model being absent at that moment.
     */
    private val activity = lifecycleContainerRegistry.subscribeNext(AllBleDeviceActivity::class)
    private val viewModel = lifecycleContainerRegistry.subscribeNext(AllBleDeviceViewModel::class)
    private val disposable = CompositeDisposable()

    internal val allBleDeviceScanner = AllBleDeviceScanner()
    private val bluetoothAdapter = BluetoothAdapterUtil()

    /**
     * Scope on which the suspending scan is launched, so the `init` callback does not block while
     * scanning runs.
     */
    private val scope = Scopes.deviceConnection()



    /**
     * Only starts the activity. Sections, scanning and event handling are set up later by the
     * `init` subscriptions.
     */
    fun present(fromContext:Context) {

        log.debug("present: start")
        fromContext.startActivity(Intent(fromContext,AllBleDeviceActivity::class.java))
    }

    fun dismiss() {
        log.debug("dismiss: start")
        activity.value?.finish()
    }


    /**
     * Disposes only the class-level composite, which holds the altimeter and heart rate
     * subscriptions. The disposables handed to the registry callbacks in `init` are separate.
     */
    fun onDestroy(){
        log.debug("onDestroy")
        allBleDeviceScanner.stopScan()
        disposable.dispose()
    }

    init {
        // Events are moved to the main thread because `handleBleEvent` pushes into view model
        // subjects and may open a dialog.
        activity.subscribe { activity, disposable ->
            allBleUtility.eventsConnection
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        handleBleEvent(it)
                    }
                ).addTo(disposable)

            activity.actions.subscribeBy(
                onNext = {
                    handleActivityAction(it)
                }
            ).addTo(disposable)
        }

        viewModel.subscribe { vm,disposable ->

            this.subscribeToAltimeter()
            this.subscribeToHeartRateDevice()

            // load all bonded devices into the initial list
            val section = this.buildBondedSection()
            // Seeding both sections first means the later `value!!` reads of
            // `previouslyBondedDeviceSection` and `discoveredDeviceSection` find a value. This has
            // to run before the scan subscription below, which reads the bonded section.
            this.updateSections(section, BleDeviceSection.empty())


            // Each emission rebuilds the whole discovered section from scratch with every item set
            // to Disconnected. Any state that `updateItem` set on a discovered item is therefore
            // replaced on the next emission.
            allBleDeviceScanner.discoveredDeviceCollection
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        this.updateSectionsFromDiscoveredDeviceCollection(it.toList())
                    }
                ).addTo(disposable)

            // start scanning for BLE devices
            scope.launch { allBleDeviceScanner.startScanAllDevices() }
        }
        // Resumes the caller before tearing down, so the result is delivered even though scanning
        // and subscriptions stop right after.
        viewModel.subscribeInvalidation {

            onResult?.resumeIfActive(true)
            this.onDestroy()
        }
    }


    // region Event Handling

    internal fun handleActivityAction(action: AllBleDeviceActivity.Action) {
        when(action) {
            is AllBleDeviceActivity.Action.DidSelectBack -> {
                log.debug("didSelectBack: start")

                // Only resumes the continuation; this branch does not finish the activity.
                this.onResult?.resumeIfActive(true)
            }
            is AllBleDeviceActivity.Action.DidSelectItem -> {
                this.didSelectItem(action.item)
            }
            is AllBleDeviceActivity.Action.DidSelectAltimeterCalibrationLocation -> {
                this.didSelectAltimeterCalibrationLocation(action.location)
            }
        }
    }


    internal fun handleBleEvent(eventConnection: BleConnectionEvent) {
        // update the view using the connection info from the event
        log.debug("handleBleEvent: event=$eventConnection")

        // Connecting is shown as `Scanning`, and states other than these three leave the list
        // untouched. For example, a Connecting event for address A sets item A to `Scanning`, and
        // a later Connected event sets it to `Connected`.
        when(eventConnection.state) {
            BleConnectionEventState.Connected -> {
                this.updateItem(eventConnection.deviceAddress, DeviceConnectionState.Connected)
            }
            BleConnectionEventState.Connecting -> {
                this.updateItem(eventConnection.deviceAddress, DeviceConnectionState.Scanning)
            }
            BleConnectionEventState.Disconnected -> {
                this.updateItem(eventConnection.deviceAddress, DeviceConnectionState.Disconnected)

                // After a disconnect, the adapter is checked so the user is told when the cause is
                // Bluetooth being switched off.
                if (!bluetoothAdapter.isBluetoothEnabled()) {
                    showBluetoothNotEnabledDialog()
                }
            }
            else -> {}
        }
    }


    private fun showBluetoothNotEnabledDialog() {
        // The activity is read inside the launched block, so no dialog appears if there is no
        // activity by the time it runs.
        activity.scope.launch {
            activity.value?.let {
                val dialog = Dialogs.bluetoothNotEnabledDialog(it)
                dialog.show()
            }
        }
    }

    // endregion

    // region Altimeter


    private fun subscribeToAltimeter() {
        // Both subscriptions go into the coordinator's composite, so they are cleared by
        // `onDestroy` rather than by the view model callback's disposable.
        viewModel.value?. let { viewModel ->
            // if the altimeter disconnects, reset the altitude to "--"

            altimeter.isConnected
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        if (!it) {
                            viewModel.altitudeText.onNext("--")
                        }
                    }
                )
                .addTo(disposable)


            // `throttleLast` emits at most the latest altitude per 300 ms window; ten readings in
            // one window show only the tenth. `isConnected.value!!` requires that stream to hold a
            // value, and readings are dropped while disconnected so "--" stays visible.
            altimeter.altitude
                .throttleLast(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        val isConnected = altimeter.isConnected.value!!
                        if (isConnected) {
                            viewModel.altitudeText.onNext(it.toString())
                        }
                    }
                )
                .addTo(disposable)
        }

    }

    private fun subscribeToHeartRateDevice() {
        viewModel.value?. let { viewModel ->
            // if the heart rate device disconnects, reset the heart rate to "--"

            heartRateDevice.isConnected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        if (!it) {
                            viewModel.heartRateText.onNext("--")
                        }
                    }
                )
                .addTo(disposable)


            // Same pattern as the altitude stream: at most one reading per 300 ms, and readings
            // are skipped while the device reports disconnected, leaving "--" shown.
            heartRateDevice.heartRate
                .throttleLast(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        val isConnected = heartRateDevice.isConnected().value!!
                        if (isConnected) {
                            viewModel.heartRateText.onNext(it.toString())
                        }
                    }
                )
                .addTo(disposable)
        }

    }

    // endregion


    // region on Selection
    private fun didSelectItem(item:Item) {
        log.debug("didSelectItem: start")
        // Item types other than these two are ignored. Help items reach a handler that currently
        // does nothing.
        if (item is BleDeviceViewItem) {
            this.didSelectBleDeviceViewItem(item)
        } else if (item is BleDeviceHelpItem) {
            this.didSelectBleDeviceHelpItem(item)
        }
    }

    private fun didSelectBleDeviceViewItem(deviceViewItem: BleDeviceViewItem) {
        log.debug("selected item=${deviceViewItem.title}, address=${deviceViewItem.id}")

        if (!bluetoothAdapter.isBluetoothEnabled()) {
            this.showBluetoothNotEnabledDialog()
            return
        }

        // select an item to start the connection process
        allBleDeviceScanner.stopScan()

        // get device corresponding to the view item
        val selectedDevice = allBleDeviceScanner.allDevices.firstOrNull {
            // The view item id is compared with the device address, matching how
            // `createBleDeviceItem` builds ids.
            it.address == deviceViewItem.id
        } ?: return

        // `toggle` receives the real `BluetoothDevice` found by the scanner rather than the view
        // item.
        allBleUtility.toggle(selectedDevice)
    }

    private fun didSelectBleDeviceHelpItem(deviceHelpItem: BleDeviceHelpItem) {

    }

    private fun didSelectAltimeterCalibrationLocation(location: AltitudeLocation) {
        // Only the meters value of the chosen location is passed to the altimeter.
        altimeter.calibrate(location.meters)

    }
    // endregion

    // region View Updates

    private fun updateItem(selectedItemId:String, newState:DeviceConnectionState) {

        // The bonded section is checked first, so an id present in both sections is updated only
        // there. An id in neither section changes nothing, for example an event for a device that
        // has not been scanned yet.
        val viewModel = this.viewModel.value ?: return

        log.debug("updateItem: selectedItemAddress=$selectedItemId")
        // since the sections are logically partitioned, a single item can only be in one section.
        if (viewModel.previouslyBondedDeviceSection.value!!.itemIds.contains(selectedItemId)) {
            log.debug("Updating item in bonded device section, state=" + newState)
            val section = this.updateBondedSection(viewModel, selectedItemId, newState)
            this.updateSections(section, viewModel.discoveredDeviceSection.value!!)

        }
        else if (viewModel.discoveredDeviceSection.value!!.itemIds.contains(selectedItemId)) {
            log.debug("Updating item in discovered device section")
            val section = this.updateDiscoveredSection(viewModel, selectedItemId, newState)
            this.updateSections(viewModel.previouslyBondedDeviceSection.value!!, section)
        }
    }

    /**
     * Returns a list of the same length and order with a new state on every item whose id matches.
     * If nothing matches, the result holds the same items unchanged.
     */
    private fun createNewItems(itemIdToUpdate:String, newState:DeviceConnectionState, existingItems:List<BleDeviceViewItem>):List<BleDeviceViewItem> {

        val newItems = mutableListOf<BleDeviceViewItem>()

        for (item in existingItems) {
            val newItem = if (item.id == itemIdToUpdate) {
                item.copy(
                    state = newState
                )
            } else item
            newItems.add(newItem)
        }
        return newItems
    }

    internal fun updateSectionsFromDiscoveredDeviceCollection(newCollection:List<BluetoothDevice>) {

        val viewModel = this.viewModel.value ?: return

        // `createBleDeviceItem` never returns null here, so `filterNotNull` keeps every device. A
        // device seen as both bonded and discovered can appear in both sections.
        val discoveredDeviceItems = newCollection
            .map { this.createBleDeviceItem(it) }
            .filterNotNull()
            .toList()

        // create discoverable device section
        var allIds = discoveredDeviceItems.map { it.id }.toHashSet()
        // Duplicate addresses collapse in the id set but remain in the item list, so three items
        // sharing one address give a set of size one.
        var section = BleDeviceSection.buildDiscoveredSection(discoveredDeviceItems, allIds)
        // The discovered subject is updated before the combined list, and the bonded section is
        // reused unchanged from its subject.
        viewModel.discoveredDeviceSection.onNext(section)

        // append the new discovered section to the bonded device section
        var bondedSection = viewModel.previouslyBondedDeviceSection.value!!
        var sections = listOf(bondedSection, section)
        viewModel.sections.onNext(sections)
    }


    private fun updateSections(bondedSection:BleDeviceSection, discoveredSection:BleDeviceSection) {

        val viewModel = this.viewModel.value ?: return

        // Both individual subjects are published before `sections`, so observers of the combined
        // list can read the individual sections already holding the same values.
        viewModel.previouslyBondedDeviceSection.onNext(bondedSection)
        viewModel.discoveredDeviceSection.onNext(discoveredSection)

        val sections = listOf(bondedSection, discoveredSection)
        viewModel.sections.onNext(sections)
    }

    private fun buildBondedSection(): BleDeviceSection {
        // Every bonded device starts as Disconnected whatever its actual link. The real state
        // shows only after a connection event for its address.
        val bondedDevices = bluetoothAdapter.getBondedNonHotspotDevices().toList()
        val bondedItems = bondedDevices
            .map { this.createBleDeviceItem(it) }
            .filterNotNull()
            .toList()
        val allIds = bondedItems.map { it.id }.toHashSet()
        return BleDeviceSection.buildBondedDeviceSection(bondedItems, allIds)
    }


    private fun updateBondedSection(viewModel: AllBleDeviceViewModel, itemIdToUpdate:String, newState:DeviceConnectionState): BleDeviceSection {

        val bondedSection = viewModel.previouslyBondedDeviceSection.value!!

        // create new bonded device view items with the updated values
        val existingItems = bondedSection.items
        val newBondedItems = this.createNewItems(itemIdToUpdate, newState, existingItems)

        // create updated bonded device section
        val allIds = existingItems.map { it.id }.toHashSet()
        return BleDeviceSection.buildBondedDeviceSection(newBondedItems, allIds)
    }

    private fun updateDiscoveredSection(viewModel: AllBleDeviceViewModel, itemIdToUpdate:String, newState:DeviceConnectionState): BleDeviceSection {

        val discoveredSection = viewModel.discoveredDeviceSection.value!!

        // create new discovered device view items with the updated values
        val existingItems = discoveredSection.items
        val newDiscoveredItems = this.createNewItems(itemIdToUpdate, newState, existingItems)

        // create updated discovered device section
        val allIds = existingItems.map { it.id }.toHashSet()
        return  BleDeviceSection.buildDiscoveredSection(newDiscoveredItems, allIds)
    }

    /**
     * `BluetoothDevice.getName` can return null, so the title may be null. The address becomes the
     * item id that selection and connection events are matched against.
     */
    private fun createBleDeviceItem(device:BluetoothDevice) : BleDeviceViewItem? {
        return BleDeviceViewItem(
            device.address,
            device.name,
            DeviceConnectionState.Disconnected
        )
    }

    // endregion


}
