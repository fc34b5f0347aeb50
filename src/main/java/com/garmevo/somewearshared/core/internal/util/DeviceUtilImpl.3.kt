package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.OobConnectionState
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class DeviceUtilImpl :
    DeviceUtil,
    CommandParserDelegateImpl.Delegate,
    DeviceQueueDelegate,
    DeviceBridge.Delegate,
    HasMetricUtil,
    HotspotCapabilityChecker,
    HotspotOutboundMailQueue.QueueSizeChecker {

    private var activeBridge: DeviceBridge? = null
    private val oobConnectionState: MutableStateFlow<OobConnectionState>

    /**
     * brief toggleUsbConnect
     * try to use USB bridge connection
     * if failed to connect, try to use DeviceEmulator
     * @param isEnabledSelector flag for selector enabled.
     */
    private suspend fun toggleUsbConnect(isEnabledSelector: Boolean, deviceId: String?): DeviceBridge.ConnectResult {
        val tag = DeviceUtilImpl::class.simpleName.orEmpty()
        // Any state other than Disconnected, including Scanning and ConnectedAndScanning, makes
        // this call a disconnect, and it reports Success whatever the bridge's disconnect
        // returned.
        if (connectionState.value != DeviceConnectionState.Disconnected) {
            disconnect()
            LoggerModule.provider(tag).debug("toggleUsbConnect: disconnect success")
            return DeviceBridge.ConnectResult.Success
        }

        val bridge = requireUsbBridge()
        // Set before connecting, so a disconnect() issued while the connect is pending reaches
        // this bridge.
        activeBridge = bridge

        usbCommandParser.enable()

        updateConnectionState(DeviceConnectionState.Scanning)

        LoggerModule.provider(tag).debug("toggleUsbConnect: start")
        // A null deviceId falls back to connect(), where isEnabledSelector decides whether a
        // selector is shown.
        val result = deviceId?.let { bridge.connectToDevice(it) } ?: bridge.connect(isEnabledSelector)
        // On Error this resets the state before the emulator is tried, so the emulator starts from
        // a cleared state.
        handleConnectionResult(result)

        return when (result) {
            is DeviceBridge.ConnectResult.Error -> {
                // Only Error falls back to the emulator. MultipleDevicesFound is returned as is
                // and leaves the state at Scanning.
                tryDeviceEmulator(isEnabledSelector)
            }

            else -> {
                result
            }
        }
    }

    /**
     * brief handle ConnectResult
     * handle connection result
     * if connected, update connection state to connected
     * if error, reset state
     * if multiple devices found, do nothing
     * @param result connection result
     */
    private fun handleConnectionResult(result: DeviceBridge.ConnectResult) {
        when {
            // Skip counts as a success here and moves the state to Connected.
            result == DeviceBridge.ConnectResult.Success || result == DeviceBridge.ConnectResult.Skip -> {
                LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug("toggleUsbConnect: connect success")
                // Update state
                updateConnectionState(DeviceConnectionState.Connected)
            }

            result is DeviceBridge.ConnectResult.Error -> {
                LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug("toggleUsbConnect: connect error")
                reset()
            }

            // The state stays as the caller set it, which is Scanning in both callers.
            result is DeviceBridge.ConnectResult.MultipleDevicesFound -> {
                // Do nothing
            }
        }
    }

    /**
     * bring DeviceEmulator
     * @return result of connection
     */
    private suspend fun tryDeviceEmulator(isEnabledSelector: Boolean): DeviceBridge.ConnectResult {
        val deviceEmulatorBridge = requireDeviceEmulator()
        activeBridge = deviceEmulatorBridge
        // A null emulator bridge throws NullPointerException here instead of returning a result.
        val tunnelResult = deviceEmulatorBridge!!.connect(isEnabledSelector)

        handleConnectionResult(tunnelResult)

        return tunnelResult
    }

    override suspend fun toggleScan(): DeviceBridge.ConnectResult {
        // Wait until the OOB connection attempt has left the Connecting state
        if (supportsNfcConnection() && oobConnectionState.value == OobConnectionState.Connecting) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug("Waiting")
            // Suspends until the OOB state changes, with no timeout.
            oobConnectionState.first { it != OobConnectionState.Connecting }
        }
        // Read after the wait, so the OOB outcome can change which branch runs.
        val currentConnectionState = connectionState.value
        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug(
            "toggleScan: start; connectionState=$currentConnectionState oobConnectionState=${oobConnectionState.value}",
        )
        // ConnectedAndScanning is not treated as a toggle-off and goes on to a new connect.
        if (currentConnectionState == DeviceConnectionState.Connected ||
            currentConnectionState == DeviceConnectionState.Scanning
        ) {
            return disconnect()
        }

        val bridge = requireBleBridge()
        activeBridge = bridge

        bleCommandParser.enable()

        updateConnectionState(DeviceConnectionState.Scanning)

        val result = bridge.connect(false)

        // Handle result
        when {
            result == DeviceBridge.ConnectResult.Success || result == DeviceBridge.ConnectResult.Skip -> {
                // Skip from a Disconnected start goes back to Disconnected. Skip from any other
                // start, and every Success, ends Connected.
                if (currentConnectionState == DeviceConnectionState.Disconnected &&
                    result is DeviceBridge.ConnectResult.Skip
                ) {
                    updateConnectionState(DeviceConnectionState.Disconnected)
                } else {
                    // Update state
                    updateConnectionState(DeviceConnectionState.Connected)
                }
            }

            result is DeviceBridge.ConnectResult.Error -> {
                reset()
            }

            result is DeviceBridge.ConnectResult.MultipleDevicesFound -> {
                // Do nothing
            }
        }

        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
        if (logger.isDebugEnabled) {
            logger.debug("toggleScan: finished; result=$result")
        }
        return result
    }

    override suspend fun scanWithoutAutoConnect() {
        val currentConnectionState = connectionState.value

        val bridge = requireBleBridge()
        activeBridge = bridge
        bleCommandParser.enable()
        // Keeps the connected marker while scanning. The state is not changed again after scan()
        // returns.
        if (currentConnectionState == DeviceConnectionState.Connected) {
            updateConnectionState(DeviceConnectionState.ConnectedAndScanning)
        } else {
            updateConnectionState(DeviceConnectionState.Scanning)
        }
        return bridge.scan()
    }

    override suspend fun disconnect(): DeviceBridge.ConnectResult {
        val logTag = DeviceUtilImpl::class.simpleName.orEmpty()

        val bridge = activeBridge

        // With no active bridge, nothing is reset and Skip is returned.
        if (bridge == null) {
            LoggerModule.provider(logTag).warn("disconnect: skip - active bridge is missing")
            return DeviceBridge.ConnectResult.Skip
        }

        val result = bridge.disconnect()

        // Runs whatever the bridge's disconnect result was.
        reset()

        return result
    }

    override fun onDataReceived(bridge: DeviceBridge, data: ByteArray) {
        // Each bridge's bytes go to its own parser, so USB and BLE streams never mix.
        parserForBridge(bridge).parseData(data)
    }

    /**
     * called when bootloader mode detected
     *
     * For a BLE bridge, reports firmware version 0.0.1 so that a firmware update is forced.
     */
    override fun onBootloaderMode(bridge: DeviceBridge, reason: String?) {
        val logTag = DeviceUtilImpl::class.simpleName.orEmpty()

        val logger = LoggerModule.provider(logTag)
        if (logger.isDebugEnabled) {
            logger.debug("onBootloaderMode: start; reason=$reason; isBleBridge=${isBle(bridge)}")
        }

        // USB and emulator bridges ignore bootloader mode.
        if (!isBle(bridge)) {
            return
        }

        // Scanning, not Connected, while the device is in its bootloader.
        updateConnectionState(DeviceConnectionState.Scanning)

        LoggerModule.provider(logTag).debug("onBootloaderMode: force firmware update")
        updateFirmwareVersion(FirmwareVersion.build("0.0.1")!!)
    }

    override fun onConnect() {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug("onConnect: start")
        updateConnectionState(DeviceConnectionState.Connected)
    }

}
