/*
 * Implements AldanexDevice by returning fixed values, with no link to any Bluetooth or USB device.
 * The quality flow is built once per instance. The battery, connection, tracking-state,
 * tracking-frequency and identifier flows are instead rebuilt inside their getters, so each read
 * returns a new flow object holding the same starting value. Nothing in this class changes any of
 * these values after creation, so a collector only ever sees what the flow was built with. No call
 * order is needed, because no member depends on another's state.
 */
package com.garmevo.uicomponent.mock

import android.bluetooth.BluetoothDevice

import com.aldanex.gen.CommandPublicProto
import com.aldanex.wire.IdentityType
import com.garmevo.somewearcore.api.BleUtilityReason
import com.garmevo.somewearcore.api.CreateUsbLinkResult
import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearcore.api.ToggleScanResult
import com.garmevo.somewearcore.api.UsbBridgeReason
import com.garmevo.somewearcore.util.FirmwareDeviceUpdate
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.MotionSensorDataRequest
import com.garmevo.somewearshared.core.api.ToggleTrackingResult
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.CommonStateFlow

import java.util.Date

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes no constructor arguments and holds no connection objects, so an instance can be created
 * anywhere, for example to drive UI components without hardware.
 */
class MockAldanexDevice : AldanexDevice() {

    /**
     * This is a stored property, unlike the getters below: it is initialised once at construction,
     * so every read of quality on one instance returns the same flow object holding
     * SharedSatQuality(1, 4).
     */
    override val quality = CommonStateFlow(SharedSatQuality(1, 4))
    /**
     * Each read constructs a new CommonStateFlow starting at 50. Two callers reading battery at
     * different times therefore hold separate flow objects with equal values, never a shared one.
     */
    override val battery: CommonStateFlow<Int>
        get() = CommonStateFlow(50)
    /**
     * The declared type is StateFlow, but a CommonStateFlow is returned. This compiles because
     * CommonStateFlow is a StateFlow subtype. Every read yields a new flow reporting Connected.
     */
    override val connectionStateFlow: StateFlow<DeviceConnectionState>
        get() = CommonStateFlow(DeviceConnectionState.Connected)
    override val connectionState: CommonStateFlow<DeviceConnectionState>
        get() = TODO("Not yet implemented")
    override val activityState: CommonStateFlow<DeviceActivityState>
        get() = TODO("Not yet implemented")
    override val isTracking: CommonStateFlow<Boolean>
        get() = TODO("Not yet implemented")
    /**
     * Every read returns a new flow holding Disabled, and nothing here replaces it, so tracking
     * always reads as Disabled.
     */
    override val trackingState: CommonStateFlow<DeviceTrackingState>
        get() = CommonStateFlow(DeviceTrackingState.Disabled)
    /**
     * Every read returns a new flow holding TrackingFrequency(5, 5), with both arguments passed
     * through as written.
     */
    override val trackingFrequency: CommonStateFlow<TrackingFrequency>
        get() = CommonStateFlow(TrackingFrequency(5, 5))
    override val gpsInitialFix: CommonStateFlow<Boolean>
        get() = TODO("Not yet implemented")
    override val settings: CommonStateFlow<SharedDevice.Settings>
        get() = TODO("Not yet implemented")
    /**
     * Both identifier strings are constants, so every instance and every read reports the same
     * pair, wrapped in a new DeviceIdentifiers and a new flow each time.
     */
    override val identifiers: CommonStateFlow<SharedDevice.DeviceIdentifiers>
        get() = CommonStateFlow(
            SharedDevice.DeviceIdentifiers(
                "mock_imei",
                "mock_serial"
            )
        )
    override val firmwareVersion: CommonStateFlow<FirmwareVersion>
        get() = TODO("Not yet implemented")
    override val hardwareFlavor: CommandPublicProto.HardwareFlavor?
        get() = TODO("Not yet implemented")
    override val isNode: Boolean
        get() = TODO("Not yet implemented")
    override val firmwareUpdateStatus: CommonStateFlow<FirmwareDeviceUpdate>
        get() = TODO("Not yet implemented")
    override val firmwareUpdateProgress: CommonStateFlow<Int>
        get() = TODO("Not yet implemented")
    override val isFirmwareUpdateInProgress: Boolean
        get() = TODO("Not yet implemented")
    override val wakeDate: Date
        get() = TODO("Not yet implemented")
    override val motionSensorDataRequest: SharedFlow<MotionSensorDataRequest>
        get() = TODO("Not yet implemented")
    override val onUnexpectedBleDisconnect: SharedFlow<BleUtilityReason>
        get() = TODO("Not yet implemented")
    override val onUnexpectedUsbDisconnect: SharedFlow<UsbBridgeReason>
        get() = TODO("Not yet implemented")

    override suspend fun toggleScan(): ToggleScanResult {
        TODO("Not yet implemented")
    }

    override suspend fun toggleUsbConnect(bleSelectorEnabled: Boolean): CreateUsbLinkResult {
        TODO("Not yet implemented")
    }

    override suspend fun disconnect() {
        TODO("Not yet implemented")
    }

    override fun cancel(parcelId: Int, wasDelivered: Boolean) {
        TODO("Not yet implemented")
    }

    override suspend fun toggleTracking(): ToggleTrackingResult {
        TODO("Not yet implemented")
    }

    override suspend fun toggleTracking(shouldEnable: Boolean): ToggleTrackingResult {
        TODO("Not yet implemented")
    }

    override suspend fun updateMotionSensorData(altitude: Float, timestamp: Date): Float {
        TODO("Not yet implemented")
    }

    override suspend fun updateTrackingFrequency(frequency: TrackingFrequency): TrackingFrequency {
        TODO("Not yet implemented")
    }

    override suspend fun updateGpsInitialFix(gpsInitialFix: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override suspend fun updateSettings(settings: SharedDevice.Settings): SharedDevice.Settings {
        TODO("Not yet implemented")
    }

    override suspend fun registerUser(
        identityId: Long,
        userAccountId: Long,
        localId: Int?,
        profile: IdentityProfile,
        applicationClientId: String,
        meshKey: ByteArray,
        identityType: IdentityType
    ): Long {
        TODO("Not yet implemented")
    }

    override suspend fun updateSerial(serial: String): String {
        TODO("Not yet implemented")
    }

    override suspend fun startFirmwareUpdate(): FirmwareUpdateResult {
        TODO("Not yet implemented")
    }

    override suspend fun startFirmwareUpdate(bluetoothDevice: BluetoothDevice): FirmwareUpdateResult {
        TODO("Not yet implemented")
    }

    override fun ignoreFirmwareUpdate() {
        TODO("Not yet implemented")
    }

    override fun destroy() {
        TODO("Not yet implemented")
    }
}
