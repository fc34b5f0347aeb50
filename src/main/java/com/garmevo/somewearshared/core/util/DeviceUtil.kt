package com.garmevo.somewearshared.core.util

import com.aldanex.wire.AltitudeUpdateCommand
import com.aldanex.wire.CellularStatusCommand
import com.aldanex.wire.HardwareFlavor
import com.aldanex.wire.IdentityType
import com.aldanex.wire.InfoCommand
import com.aldanex.wire.MobileConnectionQualityCommand
import com.aldanex.wire.Package
import com.aldanex.wire.RegistrationCommand
import com.aldanex.wire.SerialNumberCommand
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.TrackingCommand
import com.aldanex.wire.TrackingLocationDto
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.core.api.DataChunk
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DeviceMeshNetworkUpdate
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.MotionSensorDataRequest
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.internal.extension.RegistrationDiff
import com.garmevo.somewearshared.core.internal.service.HotspotMailEvent
import com.garmevo.somewearshared.core.internal.service.HotspotMailRouter
import com.garmevo.somewearshared.core.internal.util.ConnectionQualityHeuristic
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.core.internal.util.HotspotCapabilityChecker
import com.garmevo.somewearshared.core.internal.util.SharedCommand
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.datetime.Instant

interface DeviceUtil : HotspotMailRouter, HotspotCapabilityChecker {
    /**
     * Reference to the BLE bridge.
     */
    val bleBridge: DeviceBridge

    /**
     * Current device identifier.
     */
    val identifiers: CommonStateFlow<SharedDevice.DeviceIdentifiers>

    /**
     * Device settings wrapped into a [CommonStateFlow].
     */
    val settings: CommonStateFlow<SharedDevice.Settings>

    /**
     * Wake date for the device
     */
    val wakeDate: Instant

    /**
     * Latest battery reading sent by the device as a [CommonStateFlow].
     *
     * This indicates the current battery charge for the device.
     */
    val battery: CommonStateFlow<Int>

    /**
     * Cellular status sent by the device wrapped into a [CommonStateFlow].
     */
    val cellStatus: CommonStateFlow<CellularStatusCommand>

    /**
     * Current connection state of the device.
     */
    val connectionState: CommonStateFlow<DeviceConnectionState>

    /**
     * The peripheral reported by the device.
     */
    val peripheral: CommonStateFlow<Peripheral>

    /**
     * The initial tracking state of the device.
     */
    val initialTrackingState: CommonStateFlow<DeviceTrackingState>

    /**
     * Handler invoked for hotspot mail events.
     */
    var onMailEvent: ((HotspotMailEvent) -> Unit)?

    /**
     * The mutable type is exposed, so any holder of this interface can emit chunks as well as
     * collect them.
     */
    val dataChunks: MutableSharedFlow<DataChunk>

    val activityState: CommonStateFlow<DeviceActivityState>

    val isConnectedFlow: CommonStateFlow<Boolean>

    /**
     * As a MutableStateFlow it always holds a value, and assigning an equal value again does not
     * re-emit.
     */
    val logType: MutableStateFlow<Int>

    /**
     * Unlike a StateFlow, a shared flow holds no current value unless it is configured with
     * replay, so a collector sees only emissions made after it subscribes.
     */
    val registration: MutableSharedFlow<Registration>

    val inboundRegistrationUpdate: MutableSharedFlow<RegistrationDiff>

    val inboundMeshNetworkUpdate: MutableSharedFlow<DeviceMeshNetworkUpdate>

    /**
     * hardwareFlavor reads this flow's current value, so it returns null while the version is
     * empty.
     */
    val firmwareVersion: CommonStateFlow<FirmwareVersion>

    /** Network core firmware version. */
    val networkVersion: CommonStateFlow<FirmwareVersion>

    val bondingFailed: MutableSharedFlow<Boolean>

    /**
     * Convenience accessor for the device's hardware flavor.
     * Reads from the cached [firmwareVersion] StateFlow; null when the version is empty.
     */
    val hardwareFlavor: HardwareFlavor?
        get() = firmwareVersion.value
            .takeUnless { it.isEmpty() }?.hardwareFlavor

    /** Latest [SettingsCommand] reported by the device. */
    val settingsCommand: CommonStateFlow<SettingsCommand>

    val quality: CommonStateFlow<SharedSatQuality>

    /** Latest [InfoCommand] sent by the device. */
    val infoCommand: CommonStateFlow<InfoCommand>

    /** Latest [DeviceGpsHealth] snapshot. */
    val gpsHealth: CommonStateFlow<DeviceGpsHealth>

    /** Latest [VitalsCheckUpdateCommand] emitted by the firmware. */
    val vitalsUpdates: CommonStateFlow<VitalsCheckUpdateCommand>

    /**
     * Factory-reset the device firmware.
     */
    suspend fun firmwareFactoryReset(): Boolean

    /**
     * Connect to a device with the specified [bleAddress].
     */
    suspend fun connectToDevice(bleAddress: String): DeviceBridge.ConnectResult

    /**
     * Toggle current LE scan state.
     */
    suspend fun toggleScan(): DeviceBridge.ConnectResult

    /**
     * Scan without automatically connecting to a found device.
     */
    suspend fun scanWithoutAutoConnect()

    /**
     * Update the device connection mode using the specified value.
     * @param newMode The new value of connection mode
     * @return true if device connection mode is updated to [newMode], false if failed
     */
    suspend fun updateConnectionMode(newMode: SettingsCommand.ConnectionMode): Boolean

    fun start()

    /**
     * Instruct the device to track altitude data.
     */
    suspend fun updateMotionSensorData(altitude: Float, timestamp: Instant): AltitudeUpdateCommand?

    /**
     * Instruct the device to track coordinate data.
     */
    suspend fun transferCoordinate(coordinate: Coordinate, timestamp: Instant, altitude: Float?): TrackingLocationDto?

    /**
     * Signal to the device that it is about to disconnect for a DFU firmware update.
     * @param secondsToWait How many seconds the device should wait before update.
     */
    fun willDisconnectForDfu(secondsToWait: Int)

    suspend fun getDeviceRegistration(): Boolean

    /**
     * Register the user described by this [IdentityProfile] on the device.
     */
    suspend fun registerUser(identityId: Long, userAccountId: Long, localId: Int?, profile: IdentityProfile?, applicationClientId: String?, meshKey: ByteArray?, identityType: IdentityType): RegistrationCommand?

    /**
     * Forward mesh data via the device.
     */
    fun transferDeviceForwardPackage(pack: Package)

    /**
     * Update the current settings of the linked device.
     */
    suspend fun updateSettings(settings: SharedDevice.Settings): SharedDevice.Settings?

    /**
     * Send a [SettingsCommand] proto directly to the device.
     */
    suspend fun updateSettings(settings: SettingsCommand): SettingsCommand?

    /**
     * Set the serial of the linked device.
     */
    suspend fun updateSerial(serial: String): SerialNumberCommand?

    /**
     * Enable or disable tracking on the currently linked device.
     */
    suspend fun updateTracking(isEnabled: Boolean): TrackingCommand?

    /**
     * Send the mobile connection quality to the device.
     * @param quality The connection quality value.
     */
    suspend fun mobileConnectionQuality(quality: Int): MobileConnectionQualityCommand?

    /**
     * Disconnect from the device.
     */
    suspend fun disconnect(): DeviceBridge.ConnectResult

    /**
     * Use the raw USB device path to form a connection.
     */
    suspend fun toggleUsbConnect(devicePath: String): DeviceBridge.ConnectResult

    /**
     * Scan for available USB devices.
     */
    suspend fun toggleUsbConnect(bleSelectorEnabled: Boolean): DeviceBridge.ConnectResult

    /**
     * Send a raw command to the device.
     */
    suspend fun sendCommand(byteArray: ByteArray): ByteArray?

    fun destroy()

    /**
     * Helper property for getting the connected BLE/USB device address.
     */
    val connectedBleDeviceAddress: String?

    val connectedUsbDeviceAddress: String?

    val connectionQuality: ConnectionQualityHeuristic

    /** Emits when a GPS request is made. */
    val gpsRequest: MutableSharedFlow<Unit>

    /** Confirmations for device-forwarded packages. */
    val deviceForwardConfirmation: SharedFlow<SharedCommand.DeviceForwardConfirm>

    /** Fires when the firmware requests motion sensor data. */
    val motionSensorDataRequest: SharedFlow<MotionSensorDataRequest>

    /** Fires when the BLE connection drops unexpectedly. */
    val onUnexpectedBleDisconnect: SharedFlow<DeviceBridge.ErrorCode>

    /**
     * Uses the same ErrorCode type as the BLE variant, so one handler can serve both transports.
     */
    val onUnexpectedUsbDisconnect: SharedFlow<DeviceBridge.ErrorCode>

    companion object : Singleton<DeviceUtil>() {
        // This is lateinit, so reading it before the platform assigns it throws
        // UninitializedPropertyAccessException.
        override lateinit var instanceProvider: () -> DeviceUtil

        // Session-only override for the firmware version string.
        // Not persisted to storage; resets when the app process restarts.
        var overrideFirmwareVersion: String? = null

        // This is the inclusive threshold for isSendableQuality: a quality of 1 is not sendable,
        // while 2 and above are.
        private const val RequestableQuality = 2
        
        // This compares only against the constant and reads no device state, so it can be called
        // without an instance.
        fun isSendableQuality(quality: Int): Boolean {
            return quality >= RequestableQuality
        }
    }
}
