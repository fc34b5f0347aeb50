/*
 * Adapts a BLE session and its utility to the DeviceBridge contract, so a caller can scan,
 * connect, write data and disconnect, with session events passed on to the delegate. The connect
 * and toggle paths check Bluetooth permissions, attach the session callbacks, then scan and
 * connect. The NFC path waits for a bonded device, connects to it through the utility, and only
 * then attaches callbacks and hands the device to the session. The delegate must be set before
 * events arrive, since each callback goes through requireDelegate.
 */
package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.garmevo.somewearcore.api.BluetoothPermissionModule
import com.garmevo.somewearcore.api.BluetoothPermissionsUtil
import com.garmevo.somewearcore.api.HasBluetoothStateUtil
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.ToggleScanResult
import com.garmevo.somewearcore.api.toBridgeConnectResult
import com.garmevo.somewearcore.internal.config.HasLocationPermissionUtil
import com.garmevo.somewearcore.internal.util.ble.NfcBondListener
import com.garmevo.somewearcore.util.BluetoothPermissionResult
import com.garmevo.somewearcore.util.BluetoothPermissionsChecker
import com.garmevo.somewearshared.core.api.NfcBondConnectResult
import com.garmevo.somewearshared.core.internal.util.DeviceAddressAware
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

internal class BleBridge(private val context: Context,
                         override var delegate: DeviceBridge.Delegate?,
                         private val bleUtility: BleUtility = BleUtility(context),
                         private val permissionsChecker: BluetoothPermissionsChecker = BluetoothPermissionsChecker(context),
                         private val bluetoothPermissionsUtil: BluetoothPermissionsUtil = BluetoothPermissionModule.bluetoothPermissionUtil)
: DeviceBridge, DeviceAddressAware, HasBluetoothStateUtil, HasLocationPermissionUtil {
    /**
     * Set true by each path that attaches session callbacks; connect and toggleScan read it to
     * choose their branch, while scan and the NFC path attach callbacks without reading it.
     */
    private var subscribedToEvents: Boolean = false

    /**
     * Read from the session on each access, so it is null whenever the session has no connected
     * device.
     */
    override val connectedDeviceAddress
        get() = bleSession.connectedDevice?.address

    private val nfcBondListener = NfcBondListener(context)


    /**
     * Throws IllegalArgumentException when delegate is null, including inside session callbacks,
     * so clearing delegate while a session is live makes later events throw.
     */
    private val requireDelegate get() = delegate ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Every connect, write and disconnect path in this class acts on this one session taken from
     * bleUtility.
     */
    private val bleSession = bleUtility.session
    /**
     * Only passes the wait time on to bleUtility's firmware update timer.
     */
    fun willDisconnectForDfu(secondsToWait: Int) {
        bleUtility.startFirmwareUpdateTimer(secondsToWait)
    }

    /**
     * Has three branches: first use checks permissions, subscribes and scans; while connected or
     * scanning it disconnects and reports Success; otherwise it checks permissions again and
     * scans. For example, calling it twice while the first scan is still running stops that scan.
     */
    suspend fun toggleScan(bleSelectorEnabled: Boolean = true): ToggleScanResult {
        Companion.debug { "toggleScan: start. current session=${bleSession}" }

        val connectResult: ToggleScanResult
        if (!this.subscribedToEvents) {
            val permissionResult = permissionsChecker.check()
            if (permissionResult != BluetoothPermissionResult.Success) {
                return permissionResult.toToggleScanResult()
            }
            this.subscribeToBleEvents(bleSession)
            // The flag is set before scanAndConnect, so events raised during the scan already
            // reach the delegate.
            this.subscribedToEvents = true
            connectResult = bleSession.scanAndConnect(bleSelectorEnabled)
        } else if (bleSession.isConnected || bleSession.isScanning) {
            this.disconnect()
            return ToggleScanResult.Success
        } else {
            val permissionResult = permissionsChecker.check()
            if (permissionResult != BluetoothPermissionResult.Success) {
                return permissionResult.toToggleScanResult()
            }
            connectResult = bleSession.scanAndConnect(bleSelectorEnabled)
        }
        Companion.debug { "toggleScan: finished connect attempt; connectResult=$connectResult" }
        return connectResult
    }

    /**
     * Follows toggleScan's branches, except that an active connection or scan returns Skip instead
     * of being torn down.
     */
    override suspend fun connect(bleSelectorEnabled: Boolean): DeviceBridge.ConnectResult {
        if (!this.subscribedToEvents) {
            val permissionResult = permissionsChecker.check()
            if (permissionResult != BluetoothPermissionResult.Success) {
                return permissionResult.toToggleScanResult().toBridgeConnectResult()
            }
            this.subscribeToBleEvents(bleSession)
            this.subscribedToEvents = true
            val connectResult = bleSession.scanAndConnect(bleSelectorEnabled)
            if (connectResult is ToggleScanResult.MultipleDevicesFound) {
                Companion.debug { "toggleScan: finished connect attempt; connectResult=$connectResult" }
                return connectResult.toBridgeConnectResult()
            }
            Companion.debug { "toggleScan: finished connect attempt from else condition; connectResult=$connectResult" }
            return connectResult.toBridgeConnectResult()
        } else if (bleSession.isConnected || bleSession.isScanning) {
            // Skip leaves the current session and its callbacks untouched.
            return DeviceBridge.ConnectResult.Skip
        }  else {
            val permissionResult = permissionsChecker.check()
            if (permissionResult != BluetoothPermissionResult.Success) {
                return permissionResult.toToggleScanResult().toBridgeConnectResult()
            }
            val connectResult = bleSession.scanAndConnect(bleSelectorEnabled)
            Companion.debug { "toggleScan: finished connect attempt; connectResult=$connectResult" }
            return connectResult.toBridgeConnectResult()
        }
    }

    override suspend fun writeData(byteArray: ByteArray): ByteArray? {
        return bleSession.writeData(byteArray)
    }

    /**
     * Stops the NFC listener as well, so disconnect also cancels a pending NFC search, and it
     * always returns Success.
     */
    override suspend fun disconnect(): DeviceBridge.ConnectResult {
        bleSession.disconnect()
        nfcBondListener.stopSearch()
        return DeviceBridge.ConnectResult.Success
    }

    /**
     * The delegate is notified with a null error code, the same as for a normal disconnect event.
     */
    suspend fun stopNfcBondSearch() {
        disconnect()
        requireDelegate.onDisconnect(this, null)
    }

    /**
     * Runs on the device connection context. On success the delegate hears onConnect before the
     * listener stops; on any other result the delegate hears onDisconnect before the session is
     * disconnected.
     */
    suspend fun nfcBondSearchAndConnect(): NfcBondConnectResult {
        return withContext(Scopes.deviceConnectionContext) {
            debug { "startNfcConnect: start; activeBridge=" + this@BleBridge + "; bleBridge=" + this@BleBridge }
            val result = searchNfcBondAndConnect()
            if (result is NfcBondConnectResult.BondedAndConnected) {
                requireDelegate.onConnect()
                nfcBondListener.stopSearch()
            } else {
                requireDelegate.onDisconnect(this@BleBridge, null)
                disconnect()
            }
            result
        }
    }

    companion object: Log()

    private fun subscribeToBleEvents(bleSession: BleSession) {
        /**
         * An unexpected disconnect passes a mapped error code, while BleDisconnectEvent passes
         * null, so the delegate can tell the two apart.
         */
        bleSession.onUnexpectedDisconnect { error ->
            Companion.debug { "subscribeToBleEvents: BLE session unexpectedly disconnected; reason=${error}" }
            requireDelegate.onDisconnect(this, error.toErrorCode())
        }
        /**
         * Assigned rather than added, so each new subscription replaces the earlier event handler.
         */
        bleSession.onEvent =
            { event ->
                when (event) {
                    is BleDisconnectEvent -> {
                        Companion.debug { "subscribeToBleEvents: BLE session received BleDisconnectEvent123" }
                        requireDelegate.onDisconnect(this, null)
                    }

                    is BleReceiveEvent -> {
                        requireDelegate.onDataReceived(this, event.data)
                    }

                    is BleBondingErrorEvent -> {
                        Companion.debug { "subscribeToBleEvents: BLE session received BleBondingErrorEvent" }
                        requireDelegate.onBondingFailed()
                    }

                    is BleScanFinishedEvent -> {
                        Companion.debug { "subscribeToBleEvents: BLE session received BleScanFinishedEvent" }
                        requireDelegate.onScanFinished()
                    }

                    is BleBootloaderEvent -> {
                        Companion.warn { "subscribeToBleEvents: BLE session received BleBootloaderEvent" }
                        // Bootloader mode is reported with a null second argument.
                        requireDelegate.onBootloaderMode(this, null)
                    }
                }
            }
    }

    /**
     * The steps run in order: connect permission, NFC search, direct connect, subscribe, then
     * didConnect. A null search result gives NoDeviceFound. A failed connect stops the listener
     * and returns ConnectionError before any callbacks are attached.
     */
    suspend fun searchNfcBondAndConnect(): NfcBondConnectResult {
        if (!bluetoothPermissionsUtil.isBluetoothConnectPermissionGranted(context)) {
            return NfcBondConnectResult.BluetoothConnectPermissionRequired
        }
        Companion.trace { "searchNfcBondAndConnect: listening for an NFC bonded ExampleCo device..." }
        val foundDevice = nfcBondListener.search() ?: return NfcBondConnectResult.NoDeviceFound
        val connectResult = bleUtility.connectToDevice(foundDevice)
        if (connectResult !is ConnectToDeviceResult.Success) {
            Companion.warn { "searchNfcBondAndConnect: failed to connect to the NFC bonded ExampleCo device; result=${connectResult::class.simpleName}" }
            nfcBondListener.stopSearch()
            return NfcBondConnectResult.ConnectionError
        }
        // Callbacks are attached before didConnect, so session events from that point on reach the
        // delegate.
        subscribeToBleEvents(bleSession)
        this.subscribedToEvents = true
        bleSession.didConnect(foundDevice, false)
        return NfcBondConnectResult.BondedAndConnected
    }

    fun stopSearchNfcBond() {
        nfcBondListener.stopSearch()
    }

    /**
     * Searches only the current snapshot of scanned devices. An unknown address yields null,
     * which, like any result other than ConnectToDeviceResult.Success, collapses into the same
     * Error. No permission check or subscription happens here.
     */
    override suspend fun connectToDevice(deviceAddress: String): DeviceBridge.ConnectResult {
        return bleUtility.devicesFoundFlow.value.firstOrNull { it.address == deviceAddress }?.let { bluetoothDevice ->
            bleUtility.connectToDevice(bluetoothDevice)
        }.let { connectToDeviceResult ->
            if (connectToDeviceResult is ConnectToDeviceResult.Success) {
                DeviceBridge.ConnectResult.Success
            } else {
                DeviceBridge.ConnectResult.Error(DeviceBridge.ErrorCode("Failed to connect to device"))
            }
        }

    }

    fun getBondedDevices(): List<BluetoothDevice> {
        return bleUtility.getBondedDevices()
    }

    /**
     * Exposes the utility's flow directly; connectToDevice reads its current value to resolve
     * addresses.
     */
    val scannedDevicesFlow: StateFlow<List<BluetoothDevice>> get() = bleUtility.devicesFoundFlow

    fun cancelScan() {
        bleUtility.cancelScan()
    }

    /**
     * Subscribes and sets the flag without a permission check, so a later toggleScan skips its
     * first-use branch and, if the session reports scanning, disconnects.
     */
    override suspend fun scan() {
        this.subscribeToBleEvents(bleSession)
        this.subscribedToEvents = true
        bleSession.scanForDevices()
    }
}
