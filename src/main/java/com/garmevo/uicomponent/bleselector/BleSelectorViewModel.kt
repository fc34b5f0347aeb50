/*
 * Backs a Bluetooth device picker by merging scan results with the device connection state into
 * one BleSelectorViewState that the UI observes. Two collectors start at construction on the
 * supplied viewModelScope: one rebuilds the grouped device list on every scan or state change, the
 * other reacts to bonding failures. connectDevice marks the tapped item as connecting, drops any
 * current connection, cancels the scan, connects, then turns the result into either a
 * new-connection flag or an error. isConnectingToDevice is shared by all these paths: it blocks a
 * second connect and keeps the empty and no-devices states from replacing the list mid-connection.
 */
package com.garmevo.uicomponent.bleselector

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.internal.util.BleBridge
import com.garmevo.somewearcore.internal.util.getDisplayNameForBleSelector
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.withString
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.uicomponent.ui.device.HasDeviceScanCoordinator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BleSelectorViewModel(
    private val viewModelScope: CoroutineScope,
) : HasDeviceUtil, HasDeviceScanCoordinator {
    /**
     * Most writes copy the current value so other fields survive, but the branches that build a
     * fresh BleSelectorViewState reset everything else, including discoveredDevices and error.
     */
    val viewState = MutableStateFlow(BleSelectorViewState())

    private val scope = Scopes.deviceConnection()

    /**
     * True from the start of connectDevice until its result is handled; observeBondingStatus may
     * also clear it early.
     */
    val isConnectingToDevice = MutableStateFlow(false)

    /**
     * Set only by connectDevice and never cleared, so it keeps the last tapped name; empty until
     * the first connect attempt.
     */
    var selectedDeviceName: String = ""
        private set

    init {
        observeScanning()
        observeBondingStatus()
    }

    private fun observeScanning() {
        viewModelScope.launch {
            // Even with no scan results this can list the connected bonded device under a saved
            // header, so it shows before any scan emits.
            viewState.value = BleSelectorViewState(
                discoveredDevices = categorizeDevices(emptyList())
            )
            // combine emits once both flows have a value and then on each change to either. The
            // collector runs entries one at a time, so the five-second delay below holds back
            // handling of later pairs.
            bleBridge.scannedDevicesFlow.combine(
                deviceUtil.connectionState
            ) { scannedDevices, connectionState ->
                scannedDevices to connectionState
            }.collect { (scannedDevices, connectionState) ->
                if (connectionState == DeviceConnectionState.Connected &&
                    viewState.value.isScanningWhileConnected
                ) {
                    // Clears the connected-scan flag once the scan that ran alongside the
                    // connection has ended.
                    viewState.value = viewState.value.copy(
                        isScanningWhileConnected = false,
                    )
                }
                // Results take priority over the state checks. With ConnectedAndScanning and
                // results present, isScanningWhileDisconnected becomes false and the last branch
                // is never reached.
                if (scannedDevices.isNotEmpty()) {
                    // Use connectionState to determine if we're actually scanning
                    val isScanning = connectionState == DeviceConnectionState.Scanning
                    viewState.value = viewState.value.copy(
                        discoveredDevices = categorizeDevices(scannedDevices),
                        isScanningWhileDisconnected = isScanning,
                    )
                } else if (connectionState == DeviceConnectionState.Scanning &&
                    scannedDevices.isEmpty() && !isConnectingToDevice.value
                ) {
                    // Only map this state when we're actively scanning and don't have any devices
                    // and show this state with loading state after 5 seconds so we display a loading spinner.
                    viewState.value = BleSelectorViewState(
                        isScanningWhileDisconnected = true,
                    )
                    // After the wait, the live flows are read again instead of the captured pair,
                    // so the tip appears only if scanning is still running and still has nothing.
                    delay(5000)
                    if (deviceUtil.connectionState.value == DeviceConnectionState.Scanning &&
                        bleBridge.scannedDevicesFlow.value.isEmpty()
                    ) {
                        viewState.value = viewState.value.copy(
                            isScanningWhileDisconnected = true,
                            showTip2 = true,
                        )
                    }
                } else if (connectionState == DeviceConnectionState.Disconnected && scannedDevices.isEmpty()
                    && !isConnectingToDevice.value
                ) {
                    // Handle the disconnected state
                    viewState.value = BleSelectorViewState(
                        noDevicesFound = true,
                    )
                } else if (connectionState == DeviceConnectionState.ConnectedAndScanning) {
                    // Without results, ConnectedAndScanning only raises the flag and keeps the
                    // current list.
                    viewState.value = viewState.value.copy(isScanningWhileConnected = true)
                }
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "")
                    .debug("BleSelectorViewModel: observeScanning: " +
                            "scannedDevices=$scannedDevices, " +
                            "connectionState=$connectionState"
                    )
            }
        }
    }

    fun startScanning() {
        // A scan is requested in any state except Scanning, including ConnectedAndScanning.
        viewModelScope.launch {
            val connectionState = deviceUtil.connectionState.value
            if (connectionState != DeviceConnectionState.Scanning) {
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "")
                    .debug("BleSelectorViewModel: start Scanning")
                deviceUtil.scanWithoutAutoConnect()
            }
        }
    }

    fun stopScanning() {
        // The state is read before launching, so the branch follows the state at call time.
        // Scanning is ended by toggling, while ConnectedAndScanning cancels only the scan. Any
        // other state does nothing.
        val connectionState = deviceUtil.connectionState.value

        scope.launch {
            if (connectionState == DeviceConnectionState.Scanning) {
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "")
                    .debug("BleSelectorViewModel: stop Scanning by toggling")
                deviceUtil.toggleScan()
            } else if (connectionState == DeviceConnectionState.ConnectedAndScanning) {
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "")
                    .debug("BleSelectorViewModel: stop Scanning by cancelling scan")
                bleBridge.cancelScan()
            }
        }
    }

    private fun observeBondingStatus() {
        // Emissions of false are ignored.
        deviceUtil.bondingFailed.onEach { failed ->
            if (failed) {
                val currentDevices = viewState.value.discoveredDevices
                val connectingDevice = findConnectingDevice()

                // With reset set, isConnecting and isConnected are cleared on every item, the
                // connected one included.
                val updatedDevices = updateConnectingState(currentDevices, connectingDevice, true)

                viewState.value = viewState.value.copy(
                    discoveredDevices = updatedDevices,
                    error = ErrorType.BONDING_ERROR
                )
                isConnectingToDevice.value = false
            }
        }.launchIn(viewModelScope)
    }

    fun connectDevice(selectedDevice: BleDeviceItem) {
        viewModelScope.launch {
            // Ignores taps on the already connected address and taps while another connect is in
            // progress.
            if (selectedDevice.address == deviceUtil.connectedBleDeviceAddress ||
                isConnectingToDevice.value
            ) {
                return@launch
            }

            // Set before the first suspending call, so a second tap made during the steps below is
            // rejected.
            isConnectingToDevice.value = true
            selectedDeviceName = selectedDevice.name
            // The item is marked as connecting first so the spinner shows while the disconnect and
            // scan cancel run.
            updateScannedDevices(selectedDevice)
            handleExistingConnections()
            bleBridge.cancelScan()
            // Set again just before connecting, because observeBondingStatus can clear it while
            // the earlier steps suspend.
            isConnectingToDevice.value = true
            val result = deviceUtil.connectToDevice(selectedDevice.address)
            handleConnectionResult(result, selectedDevice)
            // Cleared only after the result, including the one-second error wait, so the empty and
            // no-devices branches stay suppressed until then.
            isConnectingToDevice.value = false
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun handleExistingConnections() {
        if (deviceUtil.connectionState.value in listOf(
                DeviceConnectionState.Connected,
                DeviceConnectionState.ConnectedAndScanning
            )
        ) {
            // Runs only when a device is connected or connected and scanning; after that
            // disconnect the stored preference under that key is emptied.
            deviceUtil.disconnect()
            // Clear the most recent bond record after disconnecting.
            AppPreference.withString("BleUtility.mostRecentBond").value = ""
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun handleConnectionResult(
        result: DeviceBridge.ConnectResult,
        selectedDevice: BleDeviceItem
    ) {
        // Result types other than Success and Error are only logged.
        if (result is DeviceBridge.ConnectResult.Success) {
            deviceScanCoordinator.subscribeToUnexpectedBleDisconnectEvents()
            viewState.value = viewState.value.copy(hasNewDeviceConnection = true)
        } else if (result is DeviceBridge.ConnectResult.Error) {
            // The reset list is taken before the delay, so list changes made during the wait are
            // overwritten by the error update.
            val updatedDevices = updateConnectingState(
                viewState.value.discoveredDevices,
                selectedDevice,
                reset = true
            )
            // A bonding failure that arrives during this wait sets BONDING_ERROR, and the check
            // below then keeps it.
            delay(1000)
            // Only set the unsuccessful message if we don't already receive the bonding error event.
            if (viewState.value.error != ErrorType.BONDING_ERROR) {
                viewState.value = viewState.value.copy(
                    discoveredDevices = updatedDevices,
                    error = ErrorType.UNSUCCESSFUL
                )
            }
        }
        LogModule.logger(BleSelectorViewModel::class.java.simpleName)
            .debug("BleSelectorViewModel: connectDevice: result=$result")
    }

    private fun updateScannedDevices(selectedDevice: BleDeviceItem) {
        val updatedScannedDevices =
            updateConnectingState(viewState.value.discoveredDevices, selectedDevice)
        viewState.value = viewState.value.copy(discoveredDevices = updatedScannedDevices)
    }

    /**
     * Returns null when no item is connecting or the list holds only headers.
     */
    private fun findConnectingDevice(): BleDeviceItem? =
        viewState.value.discoveredDevices
            .filterIsInstance<BleDeviceItem>()
            .firstOrNull { it.isConnecting }

    /**
     * isConnecting carries over when the connecting item's address matches, so the spinner stays
     * on the tapped device when new scan results rebuild the list. A null connectedDevice gives
     * false.
     */
    @SuppressLint("MissingPermission")
    private fun mapToBleDevice(
        device: BluetoothDevice,
        connectedDevice: BleDeviceItem?,
        isBondedToUs: Boolean,
        isConnected: Boolean = false,
    ) = BleDeviceItem(
        name = device.getDisplayNameForBleSelector(),
        address = device.address,
        isConnecting = connectedDevice?.address == device.address,
        isBondedToUs = isBondedToUs,
        isConnected = isConnected,
    )

    /**
     * Headers and other non-device entries pass through unchanged. Example: [Header, A, B] clicked
     * on B gives A with isConnecting false and B with true; a null click without reset clears it
     * on all items.
     */
    private fun updateConnectingState(
        devices: List<Any>,
        clickedDevice: BleDeviceItem?,
        reset: Boolean = false,
    ): List<Any> {
        val updatedScannedDevices = devices.map { device ->
            if (device is BleDeviceItem) {
                if (reset) {
                    device.copy(isConnecting = false, isConnected = false)
                } else {
                    if (device.address == clickedDevice?.address) {
                        device.copy(isConnecting = true)
                    } else {
                        device.copy(isConnecting = false)
                    }
                }
            } else {
                device
            }
        }
        return updatedScannedDevices
    }

    @SuppressLint("MissingPermission")
    fun categorizeDevices(scannedDevices: List<BluetoothDevice>): List<Any> {
        val categorizedDevices = mutableListOf<Any>()
        val connectingDevice = findConnectingDevice()
        val bondedDevices = bleBridge.getBondedDevices()

        val connectedDeviceAddress = deviceUtil.connectedBleDeviceAddress

        // The connected device is listed only if it is among the bonded devices; it is the only
        // item with isConnected true.
        val connectedMCMDevice = bondedDevices
            .find { it.address == connectedDeviceAddress }
            ?.let { mapToBleDevice(it, connectingDevice, isBondedToUs = true, isConnected = true) }

        // Must use the BleDeviceItem instances instead of just their address value in case we
        // need to copy the isConnecting = true to one of them based on what is tapped.
        val savedDevices = mutableSetOf<BleDeviceItem>()
        if (connectedMCMDevice != null) {
            savedDevices.add(connectedMCMDevice)
        }
        // Any bond state other than BOND_NONE counts as saved, so devices still bonding appear
        // here too. The connected address is excluded so it is not added twice.
        savedDevices.addAll(
            scannedDevices
                .filter { device ->
                    device.address != connectedDeviceAddress &&
                            device.bondState != BluetoothDevice.BOND_NONE
                }
                .map { mapToBleDevice(it, connectingDevice, isBondedToUs = true) }
        )

        val otherDevices: List<BleDeviceItem> = scannedDevices
            .filter { device -> device.bondState == BluetoothDevice.BOND_NONE }
            .map { mapToBleDevice(it, connectingDevice, isBondedToUs = false) }

        // The set keeps insertion order, so the connected device comes first. Equal items collapse
        // into one.
        if (savedDevices.isNotEmpty()) {
            categorizedDevices.add(HeaderItem("Saved Devices"))

            categorizedDevices.addAll(savedDevices)

            if (otherDevices.isNotEmpty()) {
                categorizedDevices.add(HeaderItem("Other Devices"))
                categorizedDevices.addAll(otherDevices)
            }
        } else if (otherDevices.isNotEmpty()){
            categorizedDevices.add(HeaderItem("Devices"))
            categorizedDevices.addAll(otherDevices)
        }
        LogModule.logger(BleSelectorViewModel::class.java.simpleName)
            .debug("BleSelectorViewModel: categorizeDevices: categorizedDevices=$categorizedDevices")
        return categorizedDevices
    }

    /**
     * The cast throws if deviceUtil supplies a bridge of another type.
     */
    internal val bleBridge: BleBridge
        get() = deviceUtil.bleBridge as BleBridge

    fun resetError() {
        viewModelScope.launch {
            viewState.value = viewState.value.copy(error = ErrorType.NONE)
            // A scan restarts only when no results are held; otherwise the current list stays.
            if (bleBridge.scannedDevicesFlow.value.isEmpty()) {
                startScanning()
            }
        }
    }

    fun onCleared() {
        // Only stops scanning; viewModelScope is owned by the caller and is not cancelled here.
        stopScanning()
    }

    companion object {
        val log: Logger = LogModule.logger(Companion::class.java.simpleName ?: "")
    }
}
