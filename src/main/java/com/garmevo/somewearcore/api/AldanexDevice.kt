package com.garmevo.somewearcore.api

import android.bluetooth.BluetoothDevice
import com.aldanex.gen.CommandPublicProto
import com.aldanex.wire.IdentityType
import com.garmevo.somewearcore.internal.config.AldanexDeviceModule
import com.garmevo.somewearcore.util.FirmwareDeviceUpdate
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.MotionSensorDataRequest
import com.garmevo.somewearshared.core.api.ToggleTrackingResult
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.CommonStateFlow
import java.util.Date
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Aldanex device connection.
 */
abstract class AldanexDevice {
    companion object {
        @JvmField
        var instanceProvider: () -> AldanexDevice = { AldanexDeviceModule.instance }

        /**
         * The singleton Aldanex device instance for the app.
         */
        @JvmStatic
        val instance: AldanexDevice by lazy {
            // The provider is read only once, on the first access of instance. Reassigning
            // instanceProvider after that has no effect, so any replacement must be set first. The
            // default lazy is synchronized, so concurrent first reads run the provider once.
            instanceProvider()
        }

        /**
         * Whether the given quality is sendable.
         */
        @JvmStatic
        fun isSendableQuality(
            quality: Int
        ): Boolean = DeviceUtil.isSendableQuality(quality)
    }

    /**
     * RxJava bridge API.
     */
    fun rx(): AldanexDeviceRx = AldanexDeviceRx(this)

    abstract val battery: CommonStateFlow<Int>
    abstract val connectionState: CommonStateFlow<DeviceConnectionState>
    abstract val firmwareVersion: CommonStateFlow<FirmwareVersion>
    abstract val identifiers: CommonStateFlow<SharedDevice.DeviceIdentifiers>
    /**
     * Device activity state.
     */
    abstract val activityState: CommonStateFlow<DeviceActivityState>

    /**
     * Current trackingFrequency
     */
    abstract val trackingFrequency: CommonStateFlow<TrackingFrequency>
    abstract val isTracking: CommonStateFlow<Boolean>

    abstract val trackingState: CommonStateFlow<DeviceTrackingState>

    abstract val quality: CommonStateFlow<SharedSatQuality>

    abstract val settings: CommonStateFlow<SharedDevice.Settings>

    abstract val connectionStateFlow: StateFlow<DeviceConnectionState>

    /**
     * Whether the GPS has an initial fix.
     */
    abstract val gpsInitialFix: CommonStateFlow<Boolean>

    /**
     * The firmware update status.
     */
    abstract val firmwareUpdateStatus: CommonStateFlow<FirmwareDeviceUpdate>
    abstract val firmwareUpdateProgress: CommonStateFlow<Int>
    /**
     * Unlike the CommonStateFlow members, these three are SharedFlows with no required current
     * value. What a collector that starts late sees depends on the flow's replay setting.
     */
    abstract val onUnexpectedBleDisconnect: SharedFlow<BleUtilityReason>
    abstract val onUnexpectedUsbDisconnect: SharedFlow<UsbBridgeReason>
    abstract val motionSensorDataRequest: SharedFlow<MotionSensorDataRequest?>

    /**
     * The device's wake date.
     */
    abstract val wakeDate: Date
    abstract val isNode: Boolean

    /**
     * Is currently performing a firmware update.
     */
    abstract val isFirmwareUpdateInProgress: Boolean
    abstract val hardwareFlavor: CommandPublicProto.HardwareFlavor?

    /**
     * Toggle scanning.
     *
     * Response:
     *   [ToggleScanResult]
     */
    abstract suspend fun toggleScan(): ToggleScanResult

    /**
     * Register a provided user with the system.
     *
     * @param identityId    The user's identity identifier.
     * @param profile       User's profile information.
     * @param applicationClientId The application client identifier.
     * @param meshKey       The [ByteArray] mesh key.
     * @param identityType  The [IdentityType] of the user.
     */
    abstract suspend fun registerUser(
        identityId: Long,
        userAccountId: Long,
        localId: Int?,
        profile: IdentityProfile,
        applicationClientId: String,
        meshKey: ByteArray,
        identityType: IdentityType
    ): Long?

    /**
     * Disconnect device.
     */
    abstract suspend fun disconnect()

    /**
     * Toggle tracking on device.
     *
     * Response:
     * [ToggleTrackingResult]
     */
    abstract suspend fun toggleTracking(): ToggleTrackingResult

    /**
     * Takes the target state as an argument, unlike the overload above, which takes none.
     */
    abstract suspend fun toggleTracking(shouldEnable: Boolean): ToggleTrackingResult

    /**
     * Toggle the USB connection to the device.
     */
    abstract suspend fun toggleUsbConnect(
        bleSelectorEnabled: Boolean = false
    ): CreateUsbLinkResult

    /**
     * Begins update of firmware.
     */
    abstract suspend fun startFirmwareUpdate(): FirmwareUpdateResult

    /**
     * Starts the firmware update
     * using the provided device.
     */
    abstract suspend fun startFirmwareUpdate(
        bluetoothDevice: BluetoothDevice
    ): FirmwareUpdateResult

    /**
     * Ignore the pending firmware update.
     */
    abstract fun ignoreFirmwareUpdate()

    /**
     * Cancel send of single parcel of data.
     *
     * @param parcelId      Id of the parcel to cancel.
     * @param wasDelivered  Whether the parcel was delivered.
     */
    abstract fun cancel(parcelId: Int, wasDelivered: Boolean)

    abstract fun destroy()

    /**
     * These update calls return a value of the same type they accept, so callers can take the
     * resulting value from the return.
     */
    abstract suspend fun updateTrackingFrequency(
        frequency: TrackingFrequency
    ): TrackingFrequency?

    abstract suspend fun updateGpsInitialFix(
        gpsInitialFix: Boolean
    ): Boolean?

    abstract suspend fun updateSerial(serial: String): String?

    abstract suspend fun updateSettings(
        settings: SharedDevice.Settings
    ): SharedDevice.Settings?

    abstract suspend fun updateMotionSensorData(
        altitude: Float,
        timestamp: Date
    ): Float?
}
