/*
 * Connects the app to Aldanex BLE devices. It scans for them, connects to them, writes commands to
 * them and disconnects them. It is the delegate for BleSessionImpl and the connection, bonding and
 * data observer for a BleUtilityManager. Session requests arrive as suspend calls. Each one checks
 * permissions, asks the scanner for devices, or turns one of the manager's callback requests
 * (done, fail or invalid, then enqueue) into a coroutine result. Manager callbacks for disconnect,
 * ready, bonding failure and received data go back to the session inside scope.launch. The request
 * side and the callbacks share the flag shouldContinueConnectionRetries and two TimedBooleans, so
 * a disconnect can stop a retry chain and each disconnect is labelled with the reason that was
 * expected. The top-level extensions at the end map scanner, connect and permission results onto
 * ToggleScanResult.
 */
package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context

import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.ToggleScanError
import com.garmevo.somewearcore.api.ToggleScanResult
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.config.HasLocationPermissionUtil
import com.garmevo.somewearcore.internal.extension.reasonToMessage
import com.garmevo.somewearcore.internal.extension.toByteArray
import com.garmevo.somewearcore.internal.util.ble.BleBondManager
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.BleConnectErrorEvent
import com.garmevo.somewearcore.util.BluetoothPermissionResult
import com.garmevo.somewearcore.util.BluetoothPermissionsChecker
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearcore.util.lifecycleMetric
import com.garmevo.somewearcore.util.withString
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver

import org.json.JSONObject

/**
 * Every collaborator is a constructor parameter with a default, so the scope, scanner, permission
 * checker, system manager and bond manager can each be replaced when the class is built.
 */
internal class BleUtility(
    val context: Context,
    private val scope: CoroutineScope = Scopes.deviceConnection(),
    private val scanner: AldanexScanner = AldanexScanner(),
    private val permissionsChecker: BluetoothPermissionsChecker = BluetoothPermissionsChecker(context),
    private val systemBluetooth: BluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager,
    private val bondManager: BleBondManager = BleBondManager(),
) : BleSessionDelegate,
    BondingObserver,
    ConnectionObserver,
    DataReceivedCallback,
    HasAnalyticsRecorder,
    HasMetricUtil,
    HasLocationPermissionUtil {
    /**
     * The manager receives this instance at construction, and init registers this instance as its
     * connection and bonding observer. So every request made through manager reports back to the
     * override methods below.
     */
    private val manager = BleUtilityManager(context, this)

    /**
     * Holds the address of the last device that connected and passed the bond check. It is written
     * only in connectToDevice's success branch and read at the start of
     * didRequestStartScanAndConnect.
     */
    private val mostRecentBond: AppPreference<String> =
        AppPreference.withString("BleUtility.mostRecentBond")

    /**
     * The session delegates back to this object, and it is the session that
     * requestHotspotDisconnect writes through. Inside the delegate methods the parameter named
     * session shadows this property, so calls that must reach this instance use this.session.
     */
    val session = BleSessionImpl(this)

    // Set while a disconnect is expected, so the next disconnect is reported with the matching reason
    private val shouldExpectDfuDisconnect = TimedBoolean.create()
    /**
     * didRequestDisconnect sets it for 3000 ms before it sends the hotspot command. It is reset if
     * the command write, the manager disconnect, or the request itself fails. onDeviceDisconnected
     * consumes it with checkAndReset to label the next disconnect WeInitiated.
     */
    private val weInitiatedDisconnect = TimedBoolean.create()

    private val _devicesFoundFlow = MutableStateFlow<List<BluetoothDevice>>(emptyList())
    /**
     * Exposes the scanner's own flow, so any scan, including one from scanWithoutAutoConnecting,
     * can update collectors.
     */
    val devicesFoundFlow: StateFlow<List<BluetoothDevice>> = scanner.devicesFoundFlow
    /**
     * Only a successful scan in didRequestStartScanAndConnect replaces this list. Failed scans and
     * scans made in the retry chain leave the last list in place.
     */
    var devicesFound: List<BluetoothDevice> = emptyList()
        private set

    /**
     * Is true only while connectAfterError is running. cancelTasksInProgress, onDeviceDisconnected
     * and the end of the chain clear it, and the chain checks it after each wait so that it can
     * stop early.
     */
    internal var shouldContinueConnectionRetries = false

    init {
        manager.setConnectionObserver(this)
        manager.setBondingObserver(this)

        // Runs for as long as scope lives. Each value the scanner emits is copied into
        // session.isScanning, and each false value also tells the session that the scan has
        // finished.
        scope.launch {
            scanner.isScanning.collect { isScanning ->
                session.isScanning = isScanning

                if (!isScanning) {
                    session.onScanFinished()
                }
            }
        }
    }

    /**
     * Stops only the scanner. A retry chain that is running keeps going, because
     * shouldContinueConnectionRetries is not changed here.
     */
    fun cancelScan() {
        scanner.stopScan()
    }

    /**
     * Order of attempts: permission check, then a Aldanex device the system still lists as
     * connected, then a fail-quick connect to the last bonded device, then a full scan. Only a
     * scan that finds exactly one device connects automatically.
     */
    override suspend fun didRequestStartScanAndConnect(
        session: BleSession,
        bleSelectorEnabled: Boolean,
    ): ToggleScanResult {
        // Any result other than Success ends the request at once. For example, BluetoothDisabled
        // becomes ToggleScanResult.Error with the BluetoothDisabled code.
        val bluetoothPermission = permissionsChecker.check()

        if (bluetoothPermission != BluetoothPermissionResult.Success) {
            LoggerModule.provider(BleUtility::class.simpleName ?: "").error("didRequestStartScan: skip scan - bluetooth permissions missing; bluetoothPermission=${bluetoothPermission.toToggleScanResult()}")
            return bluetoothPermission.toToggleScanResult()
        }

        val mostRecentConnectedDeviceAddress = mostRecentBond.value
        val connectedDevices = getConnectedDevices()
        // getBondedDevices repeats the permission check, which passed just above. It returns
        // bonded devices of every kind, not only Aldanex ones.
        val bondedDevices = getBondedDevices()
        // The stored address is matched against Aldanex GATT connections and all bonded devices.
        // When no address is stored, neither lookup matches.
        val mostRecentConnectedDeviceActivelyConnected =
            connectedDevices.firstOrNull { it.address == mostRecentConnectedDeviceAddress }
        val mostRecentConnectedDevice =
            bondedDevices.firstOrNull { it.address == mostRecentConnectedDeviceAddress }

        // The last device is still listed as connected by the system; try to reconnect to it directly
        if (mostRecentConnectedDeviceActivelyConnected != null) {
            LoggerModule.provider(BleUtility::class.simpleName ?: "").warn("didRequestStartScan: hotspot already connected. Trying to connect directly...")
            analyticsRecorder?.emitEvent(BleConnectErrorEvent.lingeringConnection)
            // A lingering connection goes straight into the full retry chain, not a single connect
            // attempt. The function returns whatever result that chain ends with.
            return connectAfterError(mostRecentConnectedDeviceActivelyConnected)
        }

        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug("didRequestStartScan mostRecentConnectedDevice: ${mostRecentConnectedDevice?.address ?: "null"}")

        if (mostRecentConnectedDevice != null) {
            LoggerModule.provider(BleUtility::class.simpleName ?: "").trace(
                "connecting to last bonded devices directly, after timeout; address=${mostRecentConnectedDevice.address}",
            )

            // Only a Success result ends the request here. Every other connect result is logged
            // and dropped, and a fresh scan follows.
            val connectResult = connectToDevice(mostRecentConnectedDevice, failQuick = true)
            if (connectResult.toToggleScanResult() == ToggleScanResult.Success) {
                LoggerModule.provider(BleUtility::class.simpleName ?: "").trace("connecting directly succeeded")
                return ToggleScanResult.Success
            } else {
                LoggerModule.provider(BleUtility::class.simpleName ?: "").trace(
                    "connecting directly failed, continuing with normal scan flow",
                )
            }
        }

        // No direct connection was made; start a new scan
        val result = scanner.scan()
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug("scan result: scanResult=${result::class.java.simpleName}")

        // Scanner failures such as ScanFailure or SystemScanLimitReached are mapped by the
        // extension at the end of the file and returned without any retry.
        if (result !is AldanexScanner.ScannerResult.Success) {
            return result.toToggleScanResult()
        }

        // The list is stored and published before the size check, so callers can still read it
        // when several devices were found and nothing connects automatically.
        devicesFound = result.devices
        _devicesFoundFlow.value = devicesFound

        // One device found means connect to it. The else branch covers both zero devices and two
        // or more, and both return MultipleDevicesFound.
        return when (devicesFound.size) {
            1 -> {
                val device = devicesFound.first()
                val connectToDeviceResult = connectToDevice(device)

                val newScanResult = connectToDeviceResult.toToggleScanResult()

                // Results that isTerminalConnectResult marks as terminal are returned as they are.
                // Any other connect error sends the same device into connectAfterError.
                if (newScanResult.isTerminalConnectResult) {
                    newScanResult
                } else {
                    connectAfterError(device)
                }
            }
            else -> {
                ToggleScanResult.MultipleDevicesFound
            }
        }
    }

    /**
     * Retry chain: direct connect, then a new scan, then a new scan after clearing Aldanex bonds.
     * Each step waits 200 ms and then checks shouldContinueConnectionRetries, so a disconnect
     * request or disconnect callback during the wait stops the chain. The last result obtained is
     * returned.
     */
    private suspend fun connectAfterError(device: BluetoothDevice): ToggleScanResult {
        // The flag is set before the first wait. A disconnect request or disconnect callback
        // during any of the 200 ms waits clears it, and the chain then ends at the next check.
        shouldContinueConnectionRetries = true

        // Up to three attempts: a direct connect, a new scan, and a new scan after clearing bonds

        delay(200L)

        if (!shouldContinueConnectionRetries) {
            // The flag was cleared before any attempt ran, so there is no earlier result to return
            // and a general connect error is reported.
            return ToggleScanError.RawConnectGeneralError.toResult()
        }

        LoggerModule.provider(BleUtility::class.simpleName ?: "").warn("connectAfterError: hotspot already connected. Trying to connect directly...")
        val firstDirectConnectResult = connectToDevice(device).toToggleScanResult()
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug("connectAfterError: finished direct connect attempt; lastResult=$firstDirectConnectResult")

        // Stops the chain if the flag was cleared while the connect was running, or if the result
        // is terminal.
        if (firstDirectConnectResult.stopRetrying()) return firstDirectConnectResult

        delay(200L)

        if (!shouldContinueConnectionRetries) {
            // The chain was cancelled during the wait, so the direct-connect result is the latest
            // outcome and is returned.
            return firstDirectConnectResult
        }

        val firstSearchForConnectionResult = retrySearchForConnection()
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug("connectAfterError: finished search for new connection attempt; lastResult=$firstSearchForConnectionResult")

        if (firstSearchForConnectionResult.stopRetrying()) return firstSearchForConnectionResult

        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug("connectAfterError: will clear bonded devices...")
        // Bonds are removed before the following wait and flag check, so they are gone even if the
        // chain then stops without a second scan.
        bondManager.removeBondedAldanexDevices()

        delay(200L)

        if (!shouldContinueConnectionRetries) {
            return firstSearchForConnectionResult
        }

        val secondSearchForConnectionResult = retrySearchForConnection()
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug("connectAfterError: finished second search for new connection attempt; lastResult=$secondSearchForConnectionResult")
        // The flag is cleared after the final attempt, so later disconnect callbacks and cancel
        // calls see that no chain is running.
        shouldContinueConnectionRetries = false
        return secondSearchForConnectionResult
    }

    /**
     * Scans once and connects to the first device in the result, however many the scan found. If
     * the flag was cleared during the scan, the mapped scan result is returned and no connect is
     * made.
     */
    private suspend fun retrySearchForConnection(): ToggleScanResult {
        val result = scanner.scan()

        if (!shouldContinueConnectionRetries || result !is AldanexScanner.ScannerResult.Success) {
            return result.toToggleScanResult()
        }

        val device = result.devices.first()
        val connectToDeviceResult = connectToDevice(device)
        return connectToDeviceResult.toToggleScanResult()
    }

    /**
     * Reads the shared flag first, so a chain that was cancelled stops even when the result itself
     * is not terminal.
     */
    private fun ToggleScanResult.stopRetrying(): Boolean {
        if (!shouldContinueConnectionRetries) return true
        return this.isTerminalConnectResult
    }

    /**
     * Unlike didRequestStartScanAndConnect, a missing permission returns nothing to the caller; it
     * is only logged. The scan it starts never connects by itself.
     */
    override suspend fun didRequestScan(session: BleSession) {
        val bluetoothPermission = permissionsChecker.check()
        if (bluetoothPermission != BluetoothPermissionResult.Success) {
            LoggerModule.provider(BleUtility::class.simpleName ?: "").error("didRequestStartScan: skip scan - bluetooth permissions missing; bluetoothPermission=${bluetoothPermission.toToggleScanResult()}")
            return
        }

        scanner.scanWithoutAutoConnecting()
    }

    override suspend fun didRequestDisconnect(session: BleSession) {
        // Runs before the connected check so that any retry chain stops and queued manager work is
        // cancelled. Without this, a chain could reconnect after the disconnect.
        cancelTasksInProgress()

        // Nothing is connected, so no manager callback will arrive. The session is therefore told
        // directly, with a null device, that the disconnect was ours.
        if (manager.isConnected().not()) {
            LoggerModule.provider(BleUtility::class.simpleName ?: "").debug("didRequestDisconnect: device not connected - stopping scan")
            scanner.stopScan()
            this.session.didDisconnect(
                null,
                DisconnectedReason.WeInitiated,
            )
            return
        }

        // The flag is set before the command is written, so a disconnect that the hotspot starts
        // in response is still labelled WeInitiated in onDeviceDisconnected.
        weInitiatedDisconnect.setTrueUntil(3000L)

        // A null result from writeData means the command never went out, so no disconnect is
        // expected from it and the flag is cleared.
        if (!requestHotspotDisconnect()) {
            weInitiatedDisconnect.reset()
        }

        // Suspends until the manager's disconnect request ends through done, fail or invalid. Each
        // path resumes with Unit, so failures are only logged and never thrown to the caller.
        suspendCoroutine { continuation ->
            manager.disconnect()
                .done {
                    continuation.resume(Unit)
                }
                .fail { device, i ->
                    val status = toBleError(i)
                    val address = device.address
                    LoggerModule.provider(BleUtility::class.simpleName ?: "").error("didRequestDisconnect: failed; status=$status; code=$i; device=$address")
                    weInitiatedDisconnect.reset()
                    continuation.resume(Unit)
                }
                .invalid {
                    LoggerModule.provider(BleUtility::class.simpleName ?: "").error("didRequestDisconnect: invalid")
                    weInitiatedDisconnect.reset()
                    continuation.resume(Unit)
                }
                .enqueue()
        }
    }

    /**
     * Clears the retry flag, cancels queued manager work, and then waits 300 ms so that queued
     * requests can finish terminating before the caller goes on.
     */
    private suspend fun cancelTasksInProgress() {
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug(
            "cancelTasksInProgress: start; is in middle of retry attempt=$shouldContinueConnectionRetries",
        )

        // stops any retry loop in progress
        shouldContinueConnectionRetries = false

        manager.cancelTasksInProgress()

        // Wait until tasks in the queue are terminating
        delay(300L)
    }

    /**
     * Returns the bytes that were given to it, not a device response, once the write completes. It
     * returns null when there is no receiving characteristic or when the write fails or is
     * invalid.
     */
    override suspend fun writeData(session: BleSession, data: ByteArray): ByteArray? {
        if (manager.receivingChar == null) {
            LoggerModule.provider(BleUtility::class.simpleName ?: "").error("writeData: no receiving char found")
            return null
        }

        return suspendCoroutine<ByteArray?> { continuation ->
            manager.writeDataToReceivingCharacteristic(
                data,
            )
                .with { device, writeData ->
                    LoggerModule.provider(BleUtility::class.simpleName ?: "").trace("writeData: did write data; length=${writeData.size()}; device=${device.address}")
                    continuation.resume(data)
                }
                .fail { device, i ->
                    val status = toBleError(i)
                    val address = device.address
                    LoggerModule.provider(BleUtility::class.simpleName ?: "").error("writeData: did fail; status=$status; device=$address")
                    continuation.resume(null)
                }
                .invalid {
                    LoggerModule.provider(BleUtility::class.simpleName ?: "").error("writeData: operation is invalid")
                    continuation.resume(null)
                }
                .enqueue()
        }
    }

    /**
     * Wraps one manager connect request in a cancellable coroutine. Every path, success or
     * failure, ends in a ConnectToDeviceResult through resumeIfActive.
     */
    suspend fun connectToDevice(
        device: BluetoothDevice,
        failQuick: Boolean = false,
    ) = suspendCancellableCoroutine<ConnectToDeviceResult> { cont ->
        val request = manager.connect(device)
        request
            .done { device ->
                lifecycleMetric("BLE_ON_CONNECTED") {
                    extras =
                        mapOf("source" to "BleUtility")
                }

                LoggerModule.provider(BleUtility::class.simpleName ?: "").debug("connectToDevice: connection successful; device=${device.address}")

                // A connection only counts as a success once the device is bonded, unless the
                // manager has detected bootloader mode.
                val isBonded = manager.checkIsBonded()

                // if we're in bootloader mode, we don't care what the bonding state is
                if (!isBonded && !manager.isBootloaderModeDetected) {
                    LoggerModule.provider(BleUtility::class.simpleName ?: "").error(
                        "ensureBond: failed;",
                    )
                    analyticsRecorder?.emitEvent(BleConnectErrorEvent.bondingFailure)
                    cont.resumeIfActive(ConnectToDeviceResult.BondingError)
                } else {
                    // The stored address and the cache are updated only on this path. Failed
                    // connects and unbonded connects leave the previous most recent bond in place.
                    mostRecentBond.value = device.address
                    DeviceCache.putDevice(device)
                    cont.resumeIfActive(ConnectToDeviceResult.Success(device))
                }
            }
            .fail { device, i ->
                val status = toBleError(i)
                LoggerModule.provider(BleUtility::class.simpleName ?: "")
                    .debug("BleUtility.connectToDevice: failed; device=${device.address}; status=$i; error=$status")

                // -7, which toBleError names Cancelled, becomes ExpectedCancellation. 133 emits
                // the gattError event and becomes GenericBluetoothError. Any other code logs the
                // error, emits a per-status event, and becomes Error.
                val connectError = when (i) {
                    -7 -> {
                        LoggerModule.provider(BleUtility::class.simpleName ?: "").error(
                            "connectToDevice: expected cancellation; error=$status; " +
                                "device=${device.address}; status=$i;",
                        )

                        ConnectToDeviceResult.ExpectedCancellation
                    }
                    133 -> {
                        analyticsRecorder?.emitEvent(BleConnectErrorEvent.gattError)

                        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug(
                            "connectToDevice: gatt error - clearing bonds; " +
                                "device=${device.address}; status=$i;",
                        )
                        ConnectToDeviceResult.GenericBluetoothError
                    }
                    else -> {
                        LoggerModule.provider(BleUtility::class.simpleName ?: "").error(
                            "connectToDevice: connection failed; error=$status; " +
                                "device=${device.address}; status=$i;",
                        )

                        emitConnectFailureAnalyticEvent(status)
                        ConnectToDeviceResult.Error
                    }
                }

                cont.resumeIfActive(connectError)
            }
            .invalid {
                LoggerModule.provider(BleUtility::class.simpleName ?: "").error("connectToDevice: operation invalid")
                cont.resumeIfActive(ConnectToDeviceResult.Error)
            }
            .enqueue()
    }

    /**
     * Only BleError.Generic produces an event. Codes -2 and -100 map to DeviceNotSupported and
     * BluetoothDisabled, so they emit nothing. For example, -5 gives Generic("Timeout", -5) and
     * emits dev_connect_error_-5 with message Timeout.
     */
    private fun emitConnectFailureAnalyticEvent(error: BleError) {
        if (error is BleError.Generic) {
            val json = JSONObject()
            json.put("message", error.message)

            // eg: dev_connect_error_8, dev_connect_error_22 etc
            val event = BleConnectErrorEvent("dev_connect_error_${error.status}", json)
            analyticsRecorder?.emitEvent(event)
        }
    }

    /**
     * GATT connections are filtered to Aldanex devices. getBondedDevices returns bonded devices
     * of any kind.
     */
    private fun getConnectedDevices(): List<BluetoothDevice> {
        // Asks the system BluetoothManager for GATT connections from every app and keeps only the
        // devices that isAldanexDevice accepts.
        val connectedGattDevices = systemBluetooth.getConnectedDevices(BluetoothProfile.GATT)

        val connectedDevices = connectedGattDevices.filter {
            return@filter it.isAldanexDevice()
        }

        return connectedDevices
    }

    /**
     * Returns an empty list when permissions are missing rather than calling the adapter.
     */
    fun getBondedDevices(): List<BluetoothDevice> {
        val bluetoothPermission = permissionsChecker.check()
        if (bluetoothPermission != BluetoothPermissionResult.Success) {
            LoggerModule.provider(BleUtility::class.simpleName ?: "").error("BleUtility: getBondedDevices - bluetooth permissions missing; bluetoothPermission=${bluetoothPermission.toToggleScanResult()}")
            return emptyList()
        }

        val bluetoothAdapter = systemBluetooth.adapter
        return bluetoothAdapter.bondedDevices.toList()
    }

    private suspend fun requestHotspotDisconnect(): Boolean {
        // Three bytes: the numeric value of the RequestDisconnect command type, followed by two
        // zero bytes. toByteArray turns the list of numbers into the bytes that are written.
        val commandBytes = listOf(
            CommandPublicProto.CommandType.CommandTypeRequestDisconnect.number,
            0x00,
            0x00,
        ).toByteArray()

        // Returns true only when the write completed. didRequestDisconnect uses that to decide
        // whether to keep the WeInitiated flag set.
        return writeData(session, commandBytes) != null
    }

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        // A callback with no value is dropped. Otherwise the bytes are handed to the session in
        // scope, so this callback does not wait for the session to process them.
        val dataBytes = data.value ?: return
        scope.launch {
            session.didReceiveData(dataBytes)
        }
    }

    fun startFirmwareUpdateTimer(waitSeconds: Int) {
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug("startFirmwareUpdateTimer: start. Expect DFU related disconnect...;")

        // Seconds are converted to milliseconds, so a waitSeconds of 90 keeps the flag set for
        // 90000 ms. A disconnect inside that window is labelled DueToFirmwareUpdate.
        shouldExpectDfuDisconnect.setTrueUntil(waitSeconds * 1000L)
    }

    // region ConnectionObserver

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug(
            "onDeviceDisconnecting: called; device=${device.address}",
        )
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        scope.launch {
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "").debug(
                "onDeviceDisconnected: called; device=${device.address}; reason=$reason",
            )

            // If a ble disconnected while we are in retry mode, stop current retries
            shouldContinueConnectionRetries = false

            // Cases are checked in order and the first match wins. If weInitiatedDisconnect
            // matches, the DFU flag is neither read nor reset and stays set for a later
            // disconnect. REASON_NOT_SUPPORTED is considered only when neither flag is set.
            val disconnectedReason = when {
                weInitiatedDisconnect.checkAndReset() -> DisconnectedReason.WeInitiated
                shouldExpectDfuDisconnect.checkAndReset() -> DisconnectedReason.DueToFirmwareUpdate
                reason == ConnectionObserver.REASON_NOT_SUPPORTED ->
                    DisconnectedReason.DeviceMissingServices
                else -> DisconnectedReason.General
            }

            lifecycleMetric("BLE_ON_DISCONNECT") {
                extras =
                    mapOf(
                        "source" to "BleUtility",
                        "reason" to disconnectedReason.name,
                    )
            }

            // Every disconnect callback reaches the session, including one that follows a failed
            // connect attempt inside a retry chain.
            session.didDisconnect(device, disconnectedReason)
        }
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug(
            "onDeviceConnected: called; device=${device.address}",
        )
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug(
            "onDeviceFailedToConnect: called; device=${device.address}; reason=$reason; " +
                "message=${reasonToMessage(reason)}",
        )
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        // The bootloader state is read before launching, so the session gets the value as it was
        // when the device became ready.
        val isInBootloaderMode = manager.isBootloaderModeDetected

        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug(
            "onDeviceReady: called; device=${device.address}; isInBootloaderMode=$isInBootloaderMode",
        )

        scope.launch {
            session.didConnect(
                device,
                isInBootloaderMode,
            )
        }
    }

    /**
     * Does nothing when there is no adapter or it is off. Otherwise it turns the adapter off,
     * waits one second, and turns it on again.
     */
    private suspend fun resetBluetoothAdapter() {
        val state = systemBluetooth.adapter
        if (state?.isEnabled == true) {
            state.disable()
            delay(1000L)
            state.enable()
        }
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug(
            "onDeviceConnecting: called; device=${device.address}",
        )
    }

    // endregion

    // region BondingObserver

    override fun onBondingFailed(device: BluetoothDevice) {
        LoggerModule.provider(BleUtility::class.simpleName ?: "").error(
            "onBondingFailed: called; device=$device",
        )

        // The analytics event is sent at once, but the session hears of the failure only after the
        // adapter reset has finished inside the launched coroutine.
        analyticsRecorder?.emitEvent(BleConnectErrorEvent.bondingFailure)

        scope.launch {
            // Toggle the bluetooth adapter off and on before reporting the failure
            resetBluetoothAdapter()

            session.onBondingFailed()
        }
    }

    override fun onBondingRequired(device: BluetoothDevice) {
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug(
            "onBondingRequired: called; device=$device",
        )
    }

    override fun onBonded(device: BluetoothDevice) {
        val mac = device.address
        LoggerModule.provider(BleUtility::class.simpleName ?: "").debug(
            "onBonded: called; device=$mac",
        )
    }

    // endregion

    enum class DisconnectedReason {
        /**
         * DeviceMissingServices and General come from the library's disconnect reason code. The
         * other two come from the flags set on this class.
         */
        WeInitiated, DeviceMissingServices, DueToFirmwareUpdate, General
    }

    companion object : Log() {

        /**
         * Maps the library's negative request status codes to named errors and wraps every other
         * code unchanged. For example, 8 gives Generic("Status(8)", 8).
         */
        fun toBleError(statusCode: Int): BleError {
            return when (statusCode) {
                -7 -> BleError.Generic("Cancelled", statusCode)
                -6 -> BleError.Generic("Validation", statusCode)
                -5 -> BleError.Generic("Timeout", statusCode)
                -4 -> BleError.Generic("Request failed", statusCode)
                -3 -> BleError.Generic("Null attribute", statusCode)
                -2 -> BleError.DeviceNotSupported
                -1 -> BleError.Generic("Device disconnected", statusCode)
                -100 -> BleError.BluetoothDisabled
                else -> BleError.Generic("Status($statusCode)", statusCode)
            }
        }

        /**
         * One map shared by every BleUtility instance because it lives in the companion object. It
         * is keyed by device address, so a later putDevice for the same address replaces the
         * earlier entry.
         */
        object DeviceCache {
            private val cache = mutableMapOf<String, BluetoothDevice>()

            fun getDevice(address: String): BluetoothDevice? {
                return cache[address]
            }

            fun putDevice(device: BluetoothDevice) {
                cache[device.address] = device
            }

            fun clear() {
                cache.clear()
            }
        }
    }
}

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
internal fun AldanexScanner.ScannerResult.toToggleScanResult(): ToggleScanResult = when (this) {
    is AldanexScanner.ScannerResult.Success -> ToggleScanResult.Success

    is AldanexScanner.ScannerResult.BluetoothDisabled -> ToggleScanResult.Error(code = ToggleScanError.BluetoothDisabled)

    is AldanexScanner.ScannerResult.ScanFailure -> ToggleScanResult.Error(code = ToggleScanError.ScanError)

    is AldanexScanner.ScannerResult.SystemScanLimitReached -> ToggleScanResult.Error(code = ToggleScanError.SystemScanLimitReached)

    is AldanexScanner.ScannerResult.ScanCancelled -> ToggleScanResult.Error(code = ToggleScanError.ScanCancelled)
}

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
internal fun ConnectToDeviceResult.toToggleScanResult(): ToggleScanResult = when (this) {
    is ConnectToDeviceResult.Success -> ToggleScanResult.Success

    is ConnectToDeviceResult.GenericBluetoothError -> ToggleScanResult.Error(code = ToggleScanError.RawConnectBluetoothError)

    is ConnectToDeviceResult.Error -> ToggleScanResult.Error(code = ToggleScanError.RawConnectGeneralError)

    is ConnectToDeviceResult.ExpectedCancellation -> ToggleScanResult.Error(code = ToggleScanError.ExpectedRawConnectCancellation)

    is ConnectToDeviceResult.BondingError -> ToggleScanResult.Error(code = ToggleScanError.RawConnectBondingError)
}

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
internal fun BluetoothPermissionResult.toToggleScanResult(): ToggleScanResult = when (this) {
    BluetoothPermissionResult.Success -> ToggleScanResult.Success

    BluetoothPermissionResult.UnsupportedDevice -> ToggleScanResult.Error(code = ToggleScanError.BluetoothUnsupported)

    BluetoothPermissionResult.BluetoothDisabled -> ToggleScanResult.Error(code = ToggleScanError.BluetoothDisabled)

    BluetoothPermissionResult.LocationPermissionDisabled -> ToggleScanResult.Error(code = ToggleScanError.LocationPermissionRequired)
    BluetoothPermissionResult.FineLocationPermissionDisabled -> ToggleScanResult.Error(code = ToggleScanError.FineLocationPermissionRequired)

    BluetoothPermissionResult.SystemLocationServicesDisabled -> ToggleScanResult.Error(code = ToggleScanError.SystemLocationServicesDisabled)

    BluetoothPermissionResult.BluetoothScanPermissionDisabled -> ToggleScanResult.Error(code = ToggleScanError.BluetoothScanPermissionRequired)

    BluetoothPermissionResult.BluetoothConnectPermissionDisabled -> ToggleScanResult.Error(code = ToggleScanError.BluetoothConnectPermissionRequired)
}
