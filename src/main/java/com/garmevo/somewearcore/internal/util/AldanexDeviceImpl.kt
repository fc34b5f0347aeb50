/*
 * Exposes one device's connection, tracking and firmware state through the public device API by
 * forwarding calls and flows to three helpers. Most properties are getters that re-read the helper
 * on every access, so they always show the helper's current object; a few convert on the way out
 * (hardwareFlavor to proto, wakeDate to java.util.Date). The update methods turn a nullable helper
 * result into the caller's own argument, so null from the helper stays null and anything else
 * echoes the input. start() connects the helpers' disconnect events and a firmware hook, and
 * toApiResult maps firmware updater outcomes to public results.
 */
package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.aldanex.gen.CommandPublicProto
import com.aldanex.wire.IdentityType
import com.garmevo.somewearcore.api.BleUtilityReason
import com.garmevo.somewearcore.api.CreateUsbLinkResult
import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearcore.api.ToggleScanResult
import com.garmevo.somewearcore.api.UsbBridgeReason
import com.garmevo.somewearcore.api.toBleReason
import com.garmevo.somewearcore.api.toToggleScanResult
import com.garmevo.somewearcore.api.toUsbReason
import com.garmevo.somewearcore.api.toUsbResult
import com.garmevo.somewearcore.extension.toProto
import com.garmevo.somewearcore.extension.toSeconds
import com.garmevo.somewearcore.util.FirmwareDeviceUpdate
import com.garmevo.somewearcore.util.HasFirmwareUtil
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.MotionSensorDataRequest
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.ToggleTrackingResult
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.core.util.TrackingUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.ext.secondsToInstant
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes

import io.reactivex.disposables.CompositeDisposable

import java.util.Date

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Adapts deviceUtil, trackingUtil and firmwareUtil to the public AldanexDevice API, mapping
 * internal reasons and results to public types. Call start() once before relying on disconnect
 * events or firmware disconnect handling.
 */
class AldanexDeviceImpl(
    val context: Context,
    val scopeProvider: ScopeProvider = Scopes,
    val deviceUtil: DeviceUtil,
    val trackingUtil: TrackingUtil
) : AldanexDevice(), HasFirmwareUtil {

    private val disposable = CompositeDisposable()
    /**
     * Scope in which start() collects the helpers' disconnect flows; those collectors live as long
     * as this scope, independent of destroy().
     */
    private val deviceScope = scopeProvider.deviceConnection()

    /**
     * Read once at construction, so it holds the same object that connectionStateFlow fetches from
     * deviceUtil on each access.
     */
    override val connectionState = deviceUtil.connectionState

    /**
     * No replay and no buffer: emit suspends until every current collector has taken the value,
     * and with no collectors the value is dropped, so reasons raised before anyone subscribes are
     * lost.
     */
    override val onUnexpectedBleDisconnect = MutableSharedFlow<BleUtilityReason>()
    override val onUnexpectedUsbDisconnect = MutableSharedFlow<UsbBridgeReason>()

    fun start() {

        // Registers a hook so that, before the firmware updater drops the link for a DFU,
        // deviceUtil learns which device is about to go via willDisconnectForDfu.
        firmwareUtil.onDeviceDisconnectStarting { fwUpdateDevice ->
            deviceUtil.willDisconnectForDfu(fwUpdateDevice)
        }

        // Each call to start() launches another collector for each of the two disconnect flows, so
        // calling it twice emits every public disconnect reason twice.
        deviceUtil.onUnexpectedBleDisconnect
            .onEach { reason ->
                // eliminate unknown reasons
                onUnexpectedBleDisconnect.emit(reason.toBleReason() ?: return@onEach)
            }.launchIn(deviceScope)

        deviceUtil.onUnexpectedUsbDisconnect
            .onEach { reason ->
                // eliminate unknown reasons
                onUnexpectedUsbDisconnect.emit(reason.toUsbReason() ?: return@onEach)
            }.launchIn(deviceScope)
    }

    override suspend fun toggleScan(): ToggleScanResult {
        return deviceUtil.toggleScan().toToggleScanResult()
    }

    /**
     * The flag is passed through unchanged; only the helper's result is mapped to the public
     * CreateUsbLinkResult.
     */
    override suspend fun toggleUsbConnect(bleSelectorEnabled: Boolean): CreateUsbLinkResult {
        return deviceUtil.toggleUsbConnect(bleSelectorEnabled).toUsbResult()
    }

    override suspend fun disconnect() {
        deviceUtil.disconnect()
    }

    override fun cancel(parcelId: Int, wasDelivered: Boolean) {
        deviceUtil.cancel(parcelId, wasDelivered)
    }

    override val quality: CommonStateFlow<SharedSatQuality>
        get() = deviceUtil.quality
    override val battery: CommonStateFlow<Int>
        get() = deviceUtil.battery
    override val connectionStateFlow: StateFlow<DeviceConnectionState>
        get() = deviceUtil.connectionState
    override val activityState: CommonStateFlow<DeviceActivityState>
        get() = deviceUtil.activityState
    override val firmwareUpdateStatus: CommonStateFlow<FirmwareDeviceUpdate>
        get() = firmwareUtil.updateStatus
    override val firmwareVersion: CommonStateFlow<FirmwareVersion>
        get() = firmwareUtil.firmwareVersion
    /**
     * Null when deviceUtil has no flavor; otherwise converted to the proto enum on every read.
     */
    override val hardwareFlavor: CommandPublicProto.HardwareFlavor?
        get() = deviceUtil.hardwareFlavor?.toProto()
    override val isNode: Boolean
        get() = deviceUtil.isNode()
    override val isFirmwareUpdateInProgress: Boolean
        get() = firmwareUtil.didStartUpdate
    override val firmwareUpdateProgress: CommonStateFlow<Int>
        get() = firmwareUtil.progress
    override val trackingState: CommonStateFlow<DeviceTrackingState>
        get() = trackingUtil.trackingState
    override val isTracking: CommonStateFlow<Boolean>
        get() = trackingUtil.isTracking
    override val trackingFrequency: CommonStateFlow<TrackingFrequency>
        get() = trackingUtil.trackingFrequency
    override val gpsInitialFix: CommonStateFlow<Boolean>
        get() = trackingUtil.gpsInitialFix
    override val identifiers: CommonStateFlow<SharedDevice.DeviceIdentifiers>
        get() = deviceUtil.identifiers
    /**
     * Builds a new Date on each read from the helper's instant in epoch milliseconds, so callers
     * may change it without affecting the device state.
     */
    override val wakeDate: Date
        get() = Date(deviceUtil.wakeDate.toEpochMilliseconds())
    override val motionSensorDataRequest: SharedFlow<MotionSensorDataRequest>
        get() = deviceUtil.motionSensorDataRequest
    override val settings: CommonStateFlow<SharedDevice.Settings>
        get() = deviceUtil.settings

    /**
     * Any state other than Enabled asks for enable; for example, Enabled leads to
     * toggleTracking(false), and any other state leads to toggleTracking(true).
     */
    override suspend fun toggleTracking(): ToggleTrackingResult {
        val isEnabled = trackingUtil.trackingState.value == DeviceTrackingState.Enabled
        return trackingUtil.toggleTracking(!isEnabled)
    }

    override suspend fun toggleTracking(shouldEnable: Boolean): ToggleTrackingResult {
        return trackingUtil.toggleTracking(shouldEnable)
    }

    override suspend fun updateTrackingFrequency(frequency: TrackingFrequency): TrackingFrequency? {
        // let returns the requested frequency, not the helper's value; for example, asking for a
        // frequency that the helper accepts returns that same frequency, and a null from the
        // helper returns null.
        return trackingUtil.updateTrackingFrequency(frequency)?.let { frequency }
    }

    override suspend fun updateGpsInitialFix(gpsInitialFix: Boolean): Boolean? {
        return trackingUtil.updateGpsInitialFix(gpsInitialFix)?.let { gpsInitialFix }
    }

    override suspend fun updateMotionSensorData(altitude: Float, timestamp: Date): Float? {
        LoggerModule.provider(AldanexDeviceImpl::class.simpleName ?: "")
            .debug("updateMotionSensorData: start")
        // The Date is converted to seconds and then to an instant, the form
        // deviceUtil.updateMotionSensorData takes.
        val instant = timestamp.toSeconds().secondsToInstant()
        // On success the altitude argument is echoed back; the helper's own result is used only to
        // tell success from null.
        val update = deviceUtil.updateMotionSensorData(altitude, instant) ?: return null
        return altitude
    }

    override suspend fun updateSettings(settings: SharedDevice.Settings): SharedDevice.Settings? {
        return deviceUtil.updateSettings(settings)
    }

    override suspend fun registerUser(
        identityId: Long,
        userAccountId: Long,
        localId: Int?,
        profile: IdentityProfile,
        applicationClientId: String,
        meshKey: ByteArray,
        identityType: IdentityType
    ): Long? {
        // Returns null when deviceUtil's registration result is null; otherwise the result is
        // ignored and the caller's userAccountId is returned.
        deviceUtil.registerUser(
            identityId,
            userAccountId,
            localId,
            profile,
            applicationClientId,
            meshKey,
            identityType
        ) ?: return null
        return userAccountId
    }

    override suspend fun updateSerial(serial: String): String? {
        // Echoes the requested serial on success, null otherwise.
        return deviceUtil.updateSerial(serial)?.let { serial }
    }

    override suspend fun startFirmwareUpdate(): FirmwareUpdateResult {
        return firmwareUtil.startUpdate(context)
    }

    /**
     * Same as the overload above but aims the update at the given Bluetooth device.
     */
    override suspend fun startFirmwareUpdate(bluetoothDevice: BluetoothDevice): FirmwareUpdateResult {
        return firmwareUtil.startUpdate(context, bluetoothDevice)
    }

    override fun ignoreFirmwareUpdate() {
        firmwareUtil.ignoreUpdate()
    }

    /**
     * Disposes only the Rx container; the coroutine collectors launched by start() run in
     * deviceScope and are not touched here.
     */
    override fun destroy() {
        disposable.dispose()
    }
}

/**
 * The when has no else branch, so adding a new FirmwareUpdaterResult case stops compilation until
 * it is mapped here.
 */
internal fun FirmwareUpdaterResult.toApiResult(): FirmwareUpdateResult {
    return when (this) {
        FirmwareUpdaterResult.Success -> FirmwareUpdateResult.Success
        FirmwareUpdaterResult.Busy -> FirmwareUpdateResult.Busy
        // Both an abort and a DFU error become the same public Error, and the DfuError payload is
        // dropped.
        FirmwareUpdaterResult.DidAbort -> FirmwareUpdateResult.Error
        is FirmwareUpdaterResult.DfuError -> FirmwareUpdateResult.Error
        FirmwareUpdaterResult.DeviceDisconnected -> FirmwareUpdateResult.DeviceDisconnected
    }
}
