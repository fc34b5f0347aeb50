package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.AltitudeRequestCommand
import com.aldanex.wire.CommandType
import com.aldanex.wire.LogCommandLevel
import com.aldanex.wire.MobileConnectionQualityCommand
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.MotionSensorDataRequest
import com.garmevo.somewearshared.core.api.OobConnectionState
import com.garmevo.somewearshared.core.api.toMotionSensorDataRequest
import com.garmevo.somewearshared.core.extension.isDefault
import com.garmevo.somewearshared.core.internal.extension.prepareForWrite
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.source.FeatureFlagSource
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.ExperimentalTime

class DeviceUtilImpl(
    private val featureFlags: FeatureFlagSource,
) : DeviceUtil,
    CommandParserDelegateImpl.Delegate,
    DeviceQueueDelegate,
    DeviceBridge.Delegate,
    HasMetricUtil,
    HotspotCapabilityChecker,
    HotspotOutboundMailQueue.QueueSizeChecker {
    private val scope: CoroutineScope = MainScope()
    private var activeBridge: DeviceBridge? = null
    override val connectionState: CommonStateFlow<DeviceConnectionState> =
        CommonStateFlow(MutableStateFlow(DeviceConnectionState.Disconnected))
    override val isConnectedFlow: CommonStateFlow<Boolean> = CommonStateFlow(MutableStateFlow(false))
    override val motionSensorDataRequest = MutableSharedFlow<MotionSensorDataRequest>()
    private val oobConnectionState: MutableStateFlow<OobConnectionState> =
        MutableStateFlow(OobConnectionState.Disconnected)
    private val _settingsCommand: CommonStateFlow<SettingsCommand> = CommonStateFlow(MutableStateFlow(SettingsCommand()))

    override fun commandParserDidParseInvalidDataLength(
        parser: CommandParser,
        invalidDataLength: Int,
    ) {
        handleCommandParserError(parser)
    }

    override fun commandParserDidError(
        parser: CommandParser,
        exception: Exception,
    ) {
        handleCommandParserError(parser)
    }

    override suspend fun mobileConnectionQuality(quality: Int): MobileConnectionQualityCommand? {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            .debug("mobileConnectionQuality: start; quality=$quality")

        // With no active bridge nothing is written and the caller gets null.
        val bridge =
            activeBridge ?: run {
                return null
            }

        val command = MobileConnectionQualityCommand(quality = quality)
        val packet =
            command.prepareForWrite(
                CommandType.CommandTypeMobileConnectionQuality,
            )
        val writeStatus =
            bridge.writeData(packet)
        // A null write status means the write failed, so the command is returned only after a
        // write that succeeded.
        return if (writeStatus != null) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").debug("mobileConnectionQuality write: success")
            command
        } else {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").debug("mobileConnectionQuality write: failed")
            null
        }
    }

    private fun handleCommandParserError(commandParser: CommandParser) {
        val bridge = activeBridge
        // With no active bridge the error falls through to Disconnect, so the parser is disabled
        // and a disconnect still runs.
        val result =
            bridge?.notifyCommandParserError()
                ?: DeviceBridge.NotifyCommandParserErrorResult.Disconnect

        when (result) {
            is DeviceBridge.NotifyCommandParserErrorResult.Ignore -> {
                LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
                    .debug("handleCommandParserError: bridge ignoring command error")
            }

            else -> {
                // The parser is disabled right away, before the coroutine runs, so it parses
                // nothing more while the disconnect is pending.
                commandParser.disable()
                scope.launch {
                    disconnect()
                    // The bridge was captured before launching, so onDisconnect gets the bridge
                    // that reported the error even if activeBridge changes. A plain Disconnect
                    // result only disconnects.
                    if (bridge != null && result is DeviceBridge.NotifyCommandParserErrorResult.DisconnectWithError) {
                        onDisconnect(
                            bridge,
                            result.code,
                        )
                    }
                }
            }
        }
    }

    override val isSatEnabled: Boolean
        get() {
            // Default settings while disconnected count as satellite off. Once connected,
            // sat_disabled decides, even if the settings are still default.
            return if (_settingsCommand.value.isDefault() && !isConnected) {
                false
            } else {
                !_settingsCommand.value.sat_disabled.toBoolean()
            }
        }

    /**
     * Radio-capable firmware gets the larger queue limit: 20 instead of 6.
     */
    override val maxSatelliteQueueSize: Int
        get() =
            if (isNode()) {
                20
            } else {
                6
            }

    override fun isNode(): Boolean = firmwareVersion.value.isRadioCapable()

    @OptIn(ExperimentalTime::class)
    private fun didReceiveAltitudeRequest(command: AltitudeRequestCommand) {
        val request = command.toMotionSensorDataRequest()
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            .debug("didReceiveAltitudeRequest: requestTimestamp=${request.timestamp.toEpochMilliseconds()}")
        // emit on a MutableSharedFlow with no replay or buffer suspends until every subscriber
        // takes the value, so it runs in the scope instead of blocking the caller.
        scope.launch {
            motionSensorDataRequest.emit(request)
        }
    }

    private fun logFirmwareEvent(
        level: LogCommandLevel,
        message: String,
    ) {
        // The prefix marks lines that came from the firmware. Levels not listed below are dropped.
        val fullMessage = "fir| $message"
        when (level) {
            LogCommandLevel.LogCommandLevelError -> LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").error(fullMessage)
            LogCommandLevel.LogCommandLevelWarn -> LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").warn(fullMessage)
            LogCommandLevel.LogCommandLevelInfo -> LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").info(fullMessage)
            // Firmware debug messages are logged at trace, the same as trace messages.
            LogCommandLevel.LogCommandLevelDebug -> LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").trace(fullMessage)
            LogCommandLevel.LogCommandLevelTrace -> LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").trace(fullMessage)
            else -> {}
        }
    }

    /**
     * The flag is read once, at setup. If it turns on later, this reset is not added.
     */
    private fun setupNfcModule() {
        if (supportsNfcConnection()) {
            // reset the out-of-band state whenever the device disconnects
            connectionState
                .filter {
                    it == DeviceConnectionState.Disconnected
                }.onEach {
                    oobConnectionState.value = OobConnectionState.Disconnected
                }.launchIn(scope)
        }
    }

    private fun updateConnectionState(newState: DeviceConnectionState) {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").debug("updateConnectionState: state=$newState")
        connectionState.value = newState
        // Only Connected counts as connected here. ConnectedAndScanning, Scanning and Disconnected
        // all give false.
        isConnectedFlow.value = newState == DeviceConnectionState.Connected
    }

    private fun supportsNfcConnection(): Boolean = featureFlags.supportsNfcConnection.value

    override fun destroy() {
        // This also stops the NFC reset collector and any pending emits or disconnects. The scope
        // cannot be reused after cancel.
        scope.cancel()
    }

    private fun parserForBridge(bridge: DeviceBridge): CommandParser =
        if (bridge.isBle()) {
            bleCommandParser
        } else {
            usbCommandParser
        }

    // BLE bridges don't need sync bytes
    private fun DeviceBridge.isBle(): Boolean = !requiresSyncBytes

    override suspend fun connectToDevice(bleAddress: String): DeviceBridge.ConnectResult {
        val bridge = requireBleBridge()
        // The bridge and BLE parser are set up before connecting so data that arrives during the
        // connect can already be parsed.
        activeBridge = bridge
        bleCommandParser.enable()

        // don't change to scanning state if already connected
        if (connectionState.value == DeviceConnectionState.Connected) {
            updateConnectionState(DeviceConnectionState.ConnectedAndScanning)
        } else {
            updateConnectionState(DeviceConnectionState.Scanning)
        }

        val result = bridge.connectToDevice(bleAddress)

        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").debug("connectToDeviceUtil: connect result=$result")
        // Results that are neither Success nor Error leave the state at Scanning or
        // ConnectedAndScanning.
        if (result == DeviceBridge.ConnectResult.Success) {
            updateConnectionState(DeviceConnectionState.Connected)
        } else if (result is DeviceBridge.ConnectResult.Error) {
            updateConnectionState(DeviceConnectionState.Disconnected)
        } else {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").warn("connectToDeviceUtil: unexpected result=$result")
        }
        return result
    }
}
