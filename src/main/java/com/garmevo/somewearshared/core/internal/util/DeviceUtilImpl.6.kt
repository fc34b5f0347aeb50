package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.InfoCommand
import com.aldanex.wire.Parcel
import com.aldanex.wire.SerialNumberCommand
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.internal.extension.prepareForWrite
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.util.DeviceGpsHealth
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceUtilImpl(
    private val postOffice: PostOffice,
    private val scope: CoroutineScope
) : DeviceUtil,
    CommandParserDelegateImpl.Delegate,
    DeviceQueueDelegate,
    DeviceBridge.Delegate,
    HasMetricUtil,
    HotspotCapabilityChecker,
    HotspotOutboundMailQueue.QueueSizeChecker {

    private var activeBridge: DeviceBridge? = null

    private lateinit var _settingsCommand: CommonStateFlow<SettingsCommand?>
    private lateinit var _infoCommand: CommonStateFlow<InfoCommand?>

    override suspend fun updateSerial(serial: String): SerialNumberCommand? {
        if (serial.isEmpty()) {
            Logger<DeviceUtilImpl>().error("updateSerial: skip – serial is empty")
            return null
        }
        // Copy the property once so the null check and the write use the same bridge, even if
        // activeBridge is reassigned meanwhile.
        val currentBridge = activeBridge
        // Returns null with no log when there is no bridge or the state is not Connected.
        if (currentBridge == null || connectionState.value != DeviceConnectionState.Connected) return null
        Logger<DeviceUtilImpl>().debug("updateSerial: start; serial=$serial; imei=${identifiers.value.imei}")
        val serialCommand = SerialNumberCommand(
            serial = serial
        )

        val bytes = serialCommand.prepareForWrite()
        // A null result from writeData means failure. Any non-null result is discarded and the
        // sent command is returned instead.
        return currentBridge.writeData(bytes)?.let {
            Logger<DeviceUtilImpl>().debug("updateSerial: success")
            // Launched in scope, so updateSerial returns once the write succeeds and does not wait
            // for the follow-up work.
            scope.launch { updateSerialCoroutine(serial = serial) }
            serialCommand
        } ?: run {
            Logger<DeviceUtilImpl>().debug("updateSerial: failed")
            null
        }
    }

    override suspend fun deviceQueueDidRequestTransfer(parcel: Parcel): Boolean {
        Logger<DeviceUtilImpl>().trace("deviceQueueDidRequestSend: sending parcel to hotspot; parcelId=${parcel.id}; status=${parcel.status}")
        // A null result, from a missing bridge or a failed write, becomes false. A returned parcel
        // becomes true.
        return transferParcel(parcel = parcel)?.let { true } ?: run {
            Logger<DeviceUtilImpl>().warn("deviceQueueDidRequestSend: failed to send parcel to hotspot; parcelId=${parcel.id}")
            false
        }
    }

    private fun didReceiveParcelFromDevice(parcel: Parcel) {
        // Launched so the caller is not suspended while the parcel is handled.
        scope.launch {
            didReceiveParcel(parcel = parcel, delegate = this@DeviceUtilImpl)
        }
    }

    private fun updateFirmwareVersion(version: FirmwareVersion) {
        firmwareVersion.value = version
    }

    private fun updateNetworkVersion(version: FirmwareVersion) {
        networkVersion.value = version
    }

    private suspend fun resetConnection() {
        Logger<DeviceUtilImpl>().debug("resetConnection: start.")
        disconnect()
        // A 100 ms pause separates the disconnect from the next scan.
        delay(100)
        toggleScan()
    }

    /**
     * Returns every published value to its disconnected or empty state. _settingsCommand and
     * _infoCommand are lateinit, so calling this before they are assigned throws.
     */
    private fun reset() {
        Logger<DeviceUtilImpl>().debug("reset: start")
        updateConnectionState(DeviceConnectionState.Disconnected)
        postOffice.onHotspotDisconnected()
        activityState.value = DeviceActivityState.Disconnected
        quality.value = SharedSatQuality.empty()
        updateFirmwareVersion(FirmwareVersion.buildEmpty())
        initialTrackingState.value = DeviceTrackingState.Disconnected
        // A value of -1 means there is no battery reading.
        battery.value = BATTERY_MISSING
        identifiers.value = SharedDevice.DeviceIdentifiers()
        _settingsCommand.value = SettingsCommand()
        _infoCommand.value = InfoCommand()
        gpsHealth.value = DeviceGpsHealth()
        peripheral.value = Peripheral.empty()
    }

    /**
     * Returns the same parcel on success, or null when there is no bridge or the write fails.
     */
    private suspend fun transferParcel(parcel: Parcel): Parcel? {
        val parcelId = parcel.id

        val currentBridge = activeBridge
        if (currentBridge == null) {
            Logger<DeviceUtilImpl>().error("transferParcel: failed; no hotspot connection; $parcelId")
            return null
        }

        val dataToWrite: ByteArray = parcel.prepareForWrite()
        Logger<DeviceUtilImpl>().info(
            "transferParcel: writing parcel to device; length=${dataToWrite.size}; parcel.type=${parcel.package_?.type}; parcelId=${parcel.id}; status=${parcel.status}; channel=${parcel.channel}; parcelTimestamp=${parcel.timestamp}; retry=${parcel.retry}, collapseKey=${parcel.collapse_key}"
        )

        return currentBridge.writeData(dataToWrite)?.let {
            Logger<DeviceUtilImpl>().debug("transferParcel: success; parcelId=${parcel.id}")
            parcel
        } ?: run {
            Logger<DeviceUtilImpl>().debug("transferParcel: failed; parcelId=${parcel.id}")
            null
        }
    }

    companion object {
        private const val BATTERY_MISSING = -1
    }
}
