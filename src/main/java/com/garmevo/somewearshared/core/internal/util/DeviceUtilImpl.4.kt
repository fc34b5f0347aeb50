package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.AltitudeUpdateCommand
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.extension.isDefault
import com.garmevo.somewearshared.core.internal.extension.prepareForWrite
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.core.util.LocationMapper
import com.garmevo.somewearshared.core.util.genericMetric
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json

// Connection, scan, bonding and settings handlers, which react to bridge events
// and push mode, motion and device settings to the bridge.
//
// Members of the class used here that are declared elsewhere in it:
//   val bondingFailed: MutableSharedFlow<Boolean>
//   val connectionState: CommonStateFlow<DeviceConnectionState>
//   val infoCommand: CommonStateFlow<InfoCommand>
//   val onUnexpectedBleDisconnect: MutableSharedFlow<DeviceBridge.ErrorCode>
//   val onUnexpectedUsbDisconnect: MutableSharedFlow<DeviceBridge.ErrorCode>
//   suspend fun disconnect(): DeviceBridge.ConnectResult
//   suspend fun updateSettings(command: SettingsCommand): SettingsCommand?
//   private fun reset()
//   private fun updateConnectionState(state: DeviceConnectionState)
//   private fun DeviceBridge.isBle(): Boolean
class DeviceUtilImpl(
    private val scope: CoroutineScope,
    private val json: Json,
    private val _settingsCommand: CommonStateFlow<SettingsCommand>,
) : DeviceUtil, CommandParserDelegateImpl.Delegate, DeviceQueueDelegate, DeviceBridge.Delegate, HasMetricUtil,
    HotspotCapabilityChecker, HotspotOutboundMailQueue.QueueSizeChecker {

    // Active bridge for writing
    private var activeBridge: DeviceBridge? = null

    override fun onDisconnect(bridge: DeviceBridge, reason: DeviceBridge.ErrorCode?) {
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())

        if (logger.isDebugEnabled) {
            logger.debug("onDisconnect: start; reason=${reason?.value}; isBleBridge=${bridge.isBle()}")
        }
        reset()

        // A null reason means an expected disconnect. Only non-null reasons are reported, after
        // the reset above has already run.
        if (reason == null) return

        // emit suspends and this callback does not, so the unexpected-disconnect events are sent
        // from a coroutine.
        scope.launch {
            if (bridge.isBle()) {
                onUnexpectedBleDisconnect.emit(reason)
            } else {
                onUnexpectedUsbDisconnect.emit(reason)
            }
        }
    }

    override fun onScanFinished() {
        scope.launch {
            // A scan that finishes while already connected only drops the scanning flag, without
            // the delay below.
            if (connectionState.value == DeviceConnectionState.ConnectedAndScanning) {
                updateConnectionState(DeviceConnectionState.Connected)
                return@launch
            }

            // Waits 2500 ms before deciding. If the state leaves Scanning during the wait, it is
            // left untouched.
            delay(2500)

            // Still scanning after the wait means nothing was found
            if (connectionState.value == DeviceConnectionState.Scanning) {
                updateConnectionState(DeviceConnectionState.Disconnected)
            }
        }
    }

    override fun onBondingFailed() {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
            .debug("DeviceUtilImpl: onBondingFailed()")

        // The state is set to Disconnected before bondingFailed is emitted, so collectors already
        // see the disconnected state.
        scope.launch {
            updateConnectionState(DeviceConnectionState.Disconnected)
            bondingFailed.emit(true)
        }
    }

    override suspend fun updateConnectionMode(newMode: SettingsCommand.ConnectionMode): Boolean {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
            .debug("updateConnectionMode: connectionMode=$newMode")

        val result = updateSettings(SharedDevice.Settings(
            connectionMode = newMode
        )) != null
        // disconnect runs only after the mode was written. A failed write keeps the current
        // connection, and disconnect's result is not used.
        if (result) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
                .debug("wrote new connection mode; resetting connection")
            disconnect()
        }
        return result
    }

    override suspend fun updateMotionSensorData(
        altitude: Float,
        timestamp: Instant,
    ): AltitudeUpdateCommand? {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug("updateMotionSensorData: start")

        // With no active bridge, nothing is written and null is returned.
        val bridge = activeBridge ?: return null

        val cmd = AltitudeUpdateCommand(
            timestamp.epochSeconds.toInt(),
            LocationMapper.altitudeDtoValueFromFloat(altitude),
        )

        // A null from writeData counts as a failed write. On success the command that was sent is
        // returned.
        return if (bridge.writeData(cmd.prepareForWrite()) != null) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
                .debug("updateMotionSensorData: success")

            cmd
        } else {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
                .debug("updateMotionSensorData: error")

            null
        }
    }

    override suspend fun updateSettings(newSettings: SharedDevice.Settings): SharedDevice.Settings? {
        val currentSettings = _settingsCommand.value
        // Default settings mean the device's values are not known yet, so no merged command is
        // built or written.
        if (currentSettings.isDefault) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
                .warn("updateSettings: skipping update since device settings are unknown")
            return null
        }

        val updatedSettingsCommand = currentSettings.applySettings(newSettings)

        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
            .debug("updateSettings: current=$currentSettings")

        // The metric is recorded before the write, so it is logged even when the write fails.
        genericMetric("UpdateDeviceSettings") {
            extras = mapOf(
                "imei" to infoCommand.value.imei,
                "settings" to json.encodeToString(
                    SharedDevice.Settings.serializer(),
                    updatedSettingsCommand.toSettings(),
                ),
            )
        }

        // This calls the SettingsCommand overload. On success it returns the requested settings,
        // not what the device reports back.
        return if (updateSettings(updatedSettingsCommand) != null) newSettings else null
    }
}
