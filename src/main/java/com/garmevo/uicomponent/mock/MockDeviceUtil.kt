/*
 * Reports a fixed, connected device to UI components through the DeviceUtil interface. The state
 * properties with constant content build a new CommonStateFlow on each read, so a collector gets
 * one value that never changes, and no member writes state that another member reads. The device
 * looks like a connected node with zero battery, zero GPS and cell quality, firmware numbers 1, 1,
 * 1, and tracking and payload switched on. start needs no earlier call, and the
 * SharedDevice.Settings update hands its argument straight back, so callers can use these members
 * in any order.
 */
package com.garmevo.uicomponent.mock

import com.aldanex.wire.AltitudeUpdateCommand
import com.aldanex.wire.CellularStatusCommand
import com.aldanex.wire.FirmwareFlavor
import com.aldanex.wire.HardwareFlavor
import com.aldanex.wire.IdentityType
import com.aldanex.wire.InfoCommand
import com.aldanex.wire.MobileConnectionQualityCommand
import com.aldanex.wire.OptionalBool
import com.aldanex.wire.QueueSyncCompleteCommand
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
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.internal.extension.RegistrationDiff
import com.garmevo.somewearshared.core.internal.service.HotspotMailEvent
import com.garmevo.somewearshared.core.internal.util.ConnectionQualityHeuristic
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.core.internal.util.SharedCommand
import com.garmevo.somewearshared.core.util.DeviceGpsHealth
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.somewearshared.core.util.Registration
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.CommonStateFlow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.datetime.Instant

class MockDeviceUtil : DeviceUtil {
    override suspend fun mobileConnectionQuality(quality: Int): MobileConnectionQualityCommand {
        TODO("Not yet implemented")
    }

    /**
     * The setter discards the handler it is given, so assigning a mail event callback stores
     * nothing and no mail events are ever delivered through it.
     */
    override var onMailEvent: (HotspotMailEvent) -> Unit
        get() = TODO("Not yet implemented")
        set(value) {}
    /**
     * A fresh flow is built on every read, so two reads give separate flows with the same content
     * rather than one shared flow. The content is zero GPS and zero cell quality, one connected
     * waypoint and no mailbox, which lets screens render the weakest signal state next to a single
     * waypoint.
     */
    override val quality: CommonStateFlow<SharedSatQuality>
        get() = CommonStateFlow(
            SharedSatQuality(
                gpsQuality = 0,
                cellQuality = 0,
                connectedWaypoints = 1,
                mailbox = null
            )
        )

    /**
     * Battery level is held at 0, so any UI that scales or colours by charge shows its lowest
     * case.
     */
    override val battery: CommonStateFlow<Int>
        get() = CommonStateFlow(0)
    override val identifiers: CommonStateFlow<SharedDevice.DeviceIdentifiers>
        get() = TODO("Not yet implemented")
    /**
     * Firmware numbers 1, 1, 1 with radio hardware, base firmware, the App software type and a
     * fixed cohort label. UI that compares or formats versions works against these exact values.
     */
    override val firmwareVersion: CommonStateFlow<FirmwareVersion>
        get() = CommonStateFlow(
            FirmwareVersion(
                1,
                1,
                1,
                HardwareFlavor.HardwareFlavorRadio,
                FirmwareFlavor.FirmwareFlavorBase,
                FirmwareVersion.SoftwareType.App,
                "test cohort",
            )
        )
    override val networkVersion: CommonStateFlow<FirmwareVersion>
        get() = TODO("Not yet implemented")
    override val initialTrackingState: CommonStateFlow<DeviceTrackingState>
        get() = TODO("Not yet implemented")
    /**
     * Connected is the only state this flow ever holds, so views that branch on the connection
     * state always take the connected path.
     */
    override val connectionState: CommonStateFlow<DeviceConnectionState>
        get() = CommonStateFlow(DeviceConnectionState.Connected)

    override val isConnectedFlow: CommonStateFlow<Boolean>
        get() = TODO("Not yet implemented")
    override val activityState: CommonStateFlow<DeviceActivityState>
        get() = TODO("Not yet implemented")
    /**
     * Only tracking and payloadEnabled are set, both to OptionalBoolTrue. Every other
     * SettingsCommand field keeps its constructor default, so toggles that read these two show as
     * on.
     */
    override val settingsCommand: CommonStateFlow<SettingsCommand>
        get() = CommonStateFlow(
            SettingsCommand(
                tracking = OptionalBool.OptionalBoolTrue,
                payloadEnabled = OptionalBool.OptionalBoolTrue,
            )
        )


    /**
     * A default-constructed InfoCommand, so every info field shown in the UI carries whatever
     * default the wire type gives it.
     */
    override val infoCommand: CommonStateFlow<InfoCommand>
        get() = CommonStateFlow(InfoCommand())

    override val settings: CommonStateFlow<SharedDevice.Settings>
        get() = TODO("Not yet implemented")
    override val cellStatus: CommonStateFlow<CellularStatusCommand>
        get() = TODO("Not yet implemented")
    /**
     * Like infoCommand, this holds a default-constructed update and never emits a second value, so
     * vitals views only see the initial state.
     */
    override val vitalsUpdates: CommonStateFlow<VitalsCheckUpdateCommand>
        get() = CommonStateFlow(VitalsCheckUpdateCommand())
    override val wakeDate: Instant
        get() = TODO("Not yet implemented")
    override val gpsRequest: MutableSharedFlow<Unit>
        get() = TODO("Not yet implemented")
    override val inboundRegistrationUpdate: MutableSharedFlow<RegistrationDiff>
        get() = TODO("Not yet implemented")
    override val dataChunks: MutableSharedFlow<DataChunk>
        get() = TODO("Not yet implemented")
    override val deviceForwardConfirmation: SharedFlow<SharedCommand.DeviceForwardConfirm>
        get() = TODO("Not yet implemented")
    /**
     * Type and connection state are both Unknown, and the two text fields hold the same fixed
     * string, so peripheral views take their unknown-device branch.
     */
    override val peripheral: CommonStateFlow<Peripheral>
        get() = CommonStateFlow(Peripheral(Peripheral.Type.Unknown, "asdf", "asdf", Peripheral.ConnectionState.Unknown))
    override val connectedUsbDeviceAddress: String
        get() = TODO("Not yet implemented")
    override val connectedBleDeviceAddress: String
        get() = TODO("Not yet implemented")
    override val bleBridge: DeviceBridge
        get() = TODO("Not yet implemented")
    override val motionSensorDataRequest: SharedFlow<MotionSensorDataRequest>
        get() = TODO("Not yet implemented")
    override val inboundMeshNetworkUpdate: MutableSharedFlow<DeviceMeshNetworkUpdate>
        get() = TODO("Not yet implemented")
    override val registration: MutableSharedFlow<Registration>
        get() = TODO("Not yet implemented")
    override val logType: MutableStateFlow<Int>
        get() = TODO("Not yet implemented")
    override val bondingFailed: MutableSharedFlow<Boolean>
        get() = TODO("Not yet implemented")

    override suspend fun toggleScan(): DeviceBridge.ConnectResult {
        TODO("Not yet implemented")
    }

    override suspend fun toggleUsbConnect(bleSelectorEnabled: Boolean): DeviceBridge.ConnectResult {
        TODO("Not yet implemented")
    }

    override suspend fun toggleUsbConnect(devicePath: String): DeviceBridge.ConnectResult {
        TODO("Not yet implemented")
    }

    override suspend fun disconnect(): DeviceBridge.ConnectResult {
        TODO("Not yet implemented")
    }

    override suspend fun scanWithoutAutoConnect() {
        TODO("Not yet implemented")
    }

    override suspend fun getDeviceRegistration(): Boolean {
        TODO("Not yet implemented")
    }

    override val onUnexpectedBleDisconnect: SharedFlow<DeviceBridge.ErrorCode>
        get() = TODO("Not yet implemented")
    override val onUnexpectedUsbDisconnect: SharedFlow<DeviceBridge.ErrorCode>
        get() = TODO("Not yet implemented")

    override suspend fun updateSettings(settings: SettingsCommand): SettingsCommand {
        TODO("Not yet implemented")
    }

    override suspend fun sendCommand(byteArray: ByteArray): ByteArray {
        TODO("Not yet implemented")
    }

    override suspend fun updateTracking(isEnabled: Boolean): TrackingCommand {
        TODO("Not yet implemented")
    }

    override val gpsHealth: CommonStateFlow<DeviceGpsHealth>
        get() = TODO("Not yet implemented")
    override val connectionQuality: ConnectionQualityHeuristic
        get() = TODO("Not yet implemented")

    override suspend fun transferCoordinate(
        coordinate: Coordinate,
        timestamp: Instant,
        altitude: Float?,
    ): TrackingLocationDto {
        TODO("Not yet implemented")
    }

    override suspend fun registerUser(
        identityId: Long,
        userAccountId: Long,
        localId: Int?,
        profile: IdentityProfile,
        applicationClientId: String,
        meshKey: ByteArray,
        identityType: IdentityType,
    ): RegistrationCommand {
        TODO("Not yet implemented")
    }

    override suspend fun updateSerial(serial: String): SerialNumberCommand {
        TODO("Not yet implemented")
    }

    override suspend fun firmwareFactoryReset(): Boolean {
        TODO("Not yet implemented")
    }

    override suspend fun updateConnectionMode(newMode: SettingsCommand.ConnectionMode): Boolean {
        TODO("Not yet implemented")
    }

    override suspend fun updateMotionSensorData(
        altitude: Float,
        timestamp: Instant,
    ): AltitudeUpdateCommand {
        TODO("Not yet implemented")
    }

    override fun transferDeviceForwardPackage(pack: com.aldanex.wire.Package) {
        TODO("Not yet implemented")
    }

    override suspend fun connectToDevice(bleAddress: String): DeviceBridge.ConnectResult {
        TODO("Not yet implemented")
    }

    override fun willDisconnectForDfu(secondsToWait: Int) {
        TODO("Not yet implemented")
    }

    override fun destroy() {
        TODO("Not yet implemented")
    }

    override suspend fun send(
        mailContent: HotspotMailContent,
        sendStrategy: HotspotMailSendStrategy,
    ) {
        TODO("Not yet implemented")
    }

    override fun cancel(
        parcelId: Int,
        wasDelivered: Boolean,
    ) {
        TODO("Not yet implemented")
    }

    override fun sendCellChannelError(parcelId: Int) {
        TODO("Not yet implemented")
    }

    override fun syncDeviceMailStatuses(command: QueueSyncCompleteCommand) {
        TODO("Not yet implemented")
    }

    override val isSatEnabled: Boolean
        get() = TODO("Not yet implemented")
    override val isConnected: Boolean
        get() = TODO("Not yet implemented")
    /**
     * Reports this device as a node, so code that branches on node versus non-node takes the node
     * path.
     */
    override val isNode: Boolean
        get() = true

    /**
     * Empty body: there is nothing to start, so the properties above can be read before or without
     * calling this.
     */
    override fun start() {
    }

    /**
     * Returns the same object it receives without sending or storing it, so a later call gets back
     * only what it passes in, and no other member of this class sees the change.
     */
    override suspend fun updateSettings(settings: SharedDevice.Settings): SharedDevice.Settings {
        return settings
    }
}
