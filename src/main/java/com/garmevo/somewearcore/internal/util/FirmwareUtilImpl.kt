/*
 * Works out whether the connected device needs a firmware update, runs that update and suspends
 * the caller until it ends. A flow started in init combines the firmware version, network version,
 * info command and settings command from deviceUtil into updateStatus, and skips emissions while
 * the device is in line-in mode. Both startUpdate overloads check preconditions, set
 * didStartUpdate and call startUpdateWithoutChecks. That method stores the caller's continuation
 * and starts either a RadioFirmwareUpdater, which reports through Rx events, or a DFU-based
 * FirmwareUpdater, which reports through delegate callbacks. Both paths end in updaterDidComplete,
 * which resumes the caller, resets state, disconnects and may rescan; destroy cancels the scope
 * and the radio subscription.
 */
package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.aldanex.gen.CommandProto
import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.toProto
import com.garmevo.somewearcore.internal.config.HasSharedFirmwareVersionManager
import com.garmevo.somewearcore.util.FirmwareDeviceUpdate
import com.garmevo.somewearcore.util.FirmwareUtil
import com.garmevo.somewearcore.util.imagePaths
import com.garmevo.somewearcore.util.isAllStatusNone
import com.garmevo.somewearcore.util.isUpdatesNotRequired
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.common.isRadioCapable
import com.garmevo.somewearshared.core.extension.isDefault
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Scopes

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

import no.nordicsemi.android.dfu.DfuBaseService

/**
 * When dfuServiceClass is null, both startUpdate overloads fail with Error before any update
 * starts. isNotificationEnabled is passed unchanged to each FirmwareUpdater.
 */
internal class FirmwareUtilImpl(
    private val dfuServiceClass: Class<out DfuBaseService?>?,
    private val isNotificationEnabled: Boolean,
) : FirmwareUtil, FirmwareUpdaterDelegate, HasDeviceUtil, HasSharedFirmwareVersionManager {
    companion object : Log()
    private val logger get() = log

    /**
     * Set through onDeviceDisconnectStarting() and cleared by destroy. It is called with 10
     * seconds before a hotspot update starts, and with the event's secondsToWait when a radio
     * update announces a reset.
     */
    private var onDeviceDisconnectStarting: ((secondsToWait: Int) -> Unit)? = null
    /**
     * Holds the caller suspended in startUpdateWithoutChecks. updaterDidComplete or destroy
     * resumes it and then sets it to null, so a second completion finds null and resumes nothing;
     * resuming a continuation twice would throw.
     */
    private var continuation: Continuation<FirmwareUpdateResult>? = null
    private var originalFirmwareUpdater: FirmwareUpdater? = null
    private var radioFirmwareUpdater: RadioFirmwareUpdater? = null
    /**
     * Holds the connection mode from the previous combine emission, so a LineIn to Bluetooth
     * switch can be detected.
     */
    private var lastConnectionMode: CommandProto.SettingsCommand.ConnectionMode? = null

    /**
     * Guards against overlapping updates: a second startUpdate returns Busy while this is true. It
     * is cleared on completion, after a device-cache miss and, for radio updates, in destroy.
     */
    override var didStartUpdate = false

    override val firmwareVersion: CommonStateFlow<FirmwareVersion> =
        CommonStateFlow(deviceUtil.firmwareVersion as MutableStateFlow<FirmwareVersion>)
    override val updateStatus = CommonStateFlow<FirmwareDeviceUpdate>(FirmwareDeviceUpdate.None)
    /**
     * A value of -1 means no update is running. It is set to 0 when an update starts, follows
     * updater progress and returns to -1 on completion.
     */
    override val progress = CommonStateFlow(-1)

    /**
     * After completion the device is rescanned only if this is true. The overload that takes a
     * BluetoothDevice sets it to false, and nothing in this class sets it back.
     */
    var reconnectAfterUpdate = true

    private val radioUpdateDisposable = CompositeDisposable()
    private val scope = Scopes.deviceConnection()

    init {
        // combine emits whenever any of the four flows changes. The lambda works only through side
        // effects on updateStatus and lastConnectionMode, and launchIn keeps it running until the
        // scope is cancelled.
        combine(
            deviceUtil.firmwareVersion,
            deviceUtil.networkVersion,
            deviceUtil.infoCommand,
            deviceUtil.settingsCommand
        ) { firmwareVersion, networkVersion, infoCommand, settingsCommand ->
            val didSwitchFromLineIn =
                (lastConnectionMode == CommandProto.SettingsCommand.ConnectionMode.LineIn)
                        && (settingsCommand.connection_mode.toProto() == CommandProto.SettingsCommand.ConnectionMode.Bluetooth)
                        && !settingsCommand.isDefault()

            // This runs after didSwitchFromLineIn is computed, so the comparison sees the previous
            // mode. Example: previous LineIn, now Bluetooth with non-default settings, so this
            // emission is skipped; on the next emission the previous mode is Bluetooth and the
            // status is computed.
            lastConnectionMode = settingsCommand.connection_mode.toProto()

            // No update status while in line-in mode or right after leaving it
            if ((infoCommand.has_line_in_capability
                        && settingsCommand.connection_mode.toProto() == CommandProto.SettingsCommand.ConnectionMode.LineIn) || didSwitchFromLineIn
            ) {
                return@combine
            }

            // Radio-capable firmware gets a node status that covers both app and network images.
            // Other firmware gets a hotspot status that wraps only the app status. In both cases
            // the IMEI comes from the info command's current value.
            if (firmwareVersion.isRadioCapable()) {
                val updateStatus = firmwareVersionManager.getUpdateStatusNode(
                    imei = deviceUtil.infoCommand.value.imei,
                    appCurrentVersion = firmwareVersion,
                    networkCurrentVersion = networkVersion
                )

                this.updateStatus.value = updateStatus
            } else {
                val hotspotUpdateStatus = firmwareVersionManager.getUpdateStatus(
                    imei = deviceUtil.infoCommand.value.imei,
                    currentVersion = firmwareVersion
                )
                this.updateStatus.value = FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus(
                    appFirmwareUpdateStatus = hotspotUpdateStatus
                )
            }
        }.launchIn(scope)
    }

    /**
     * Order matters. An all-None status returns Success before the dfuServiceClass check, and Busy
     * is returned only after that check. didStartUpdate is set only once a connected address
     * exists, and it is cleared again if the device cache has no entry for that address.
     */
    override suspend fun startUpdate(context: Context): FirmwareUpdateResult {
        if (updateStatus.value.isAllStatusNone) {
            return FirmwareUpdateResult.Success
        }

        if (dfuServiceClass == null) {
            logger.error("startUpdate: dfuServiceClass is null")
            return FirmwareUpdateResult.Error
        }

        if (didStartUpdate) {
            return FirmwareUpdateResult.Busy
        }

        val deviceAddress =
            deviceUtil.connectedBleDeviceAddress ?: return FirmwareUpdateResult.Error
        didStartUpdate = true
        // The status is captured now, so emissions that arrive during the update cannot change
        // which images get flashed.
        val updateStatus = updateStatus.value

        val device = BleUtility.Companion.DeviceCache.getDevice(deviceAddress)

        return if (device != null) {
            startUpdateWithoutChecks(updateStatus, context, device)
        } else {
            logger.error("startUpdate: device in device cache not found; deviceAddress=$deviceAddress")
            didStartUpdate = false
            FirmwareUpdateResult.Error
        }
    }

    /**
     * Unlike the other overload, this one checks dfuServiceClass before the no-update check and
     * disables the rescan after completion.
     */
    override suspend fun startUpdate(
        context: Context,
        bluetoothDevice: BluetoothDevice
    ): FirmwareUpdateResult {
        if (dfuServiceClass == null) {
            logger.error("startUpdate: dfuServiceClass is null")
            return FirmwareUpdateResult.Error
        }

        if (didStartUpdate) {
            return FirmwareUpdateResult.Busy
        }

        // Set before the no-update check, which clears didStartUpdate again before returning
        // Success.
        didStartUpdate = true
        reconnectAfterUpdate = false

        if (updateStatus.value.isAllStatusNone) {
            didStartUpdate = false
            return FirmwareUpdateResult.Success
        }

        val updateStatus = updateStatus.value

        val device = BleUtility.Companion.DeviceCache.getDevice(bluetoothDevice.address)

        return if (device != null) {
            startUpdateWithoutChecks(updateStatus, context, device)
        } else {
            logger.error("startUpdate: device in device cache not found; deviceAddress=${bluetoothDevice.address}")
            didStartUpdate = false
            FirmwareUpdateResult.Error
        }
    }

    /**
     * Suspends until updaterDidComplete or destroy resumes the stored continuation. The branch is
     * chosen by hardware flavor, and the snapshot must be the matching variant, Node for radio and
     * Hotspot otherwise, or the cast throws.
     */
    private suspend fun startUpdateWithoutChecks(
        firmwareDeviceUpdate: FirmwareDeviceUpdate,
        context: Context,
        bluetoothDevice: BluetoothDevice
    ): FirmwareUpdateResult {
        logger.debug("startUpdateWithoutChecks: deviceAddress=${bluetoothDevice.address}")

        progress.value = 0

        return suspendCoroutine { continuation ->
            this@FirmwareUtilImpl.continuation = continuation

            if (deviceUtil.firmwareVersion.value.hardwareFlavor.isRadioCapable()) {
                val firmwareUpdateStatus =
                    firmwareDeviceUpdate as FirmwareDeviceUpdate.NodeFirmwareUpdateStatus

                val appFirmwareUpdateImages = firmwareUpdateStatus.appFirmwareUpdateStatus.imagePaths
                val networkFirmwareUpdateImages = firmwareUpdateStatus.networkFirmwareUpdateStatus.imagePaths

                val uploader = RadioFirmwareUpdater(
                    context = context,
                    device = bluetoothDevice,
                    appFirmwareFilePath = appFirmwareUpdateImages,
                    networkFirmwareFilePath = networkFirmwareUpdateImages
                )
                // The subscription is kept in radioUpdateDisposable, so destroy can stop event
                // delivery.
                uploader.events
                    .subscribeBy(onNext = ::handleRadioUpdateEvent)
                    .addTo(radioUpdateDisposable)
                uploader.start()
                radioFirmwareUpdater = uploader
            } else {
                val appFirmwareUpdateStatus =
                    firmwareDeviceUpdate as FirmwareDeviceUpdate.HotspotFirmwareUpdateStatus

                val device = BleUtility.Companion.DeviceCache.getDevice(bluetoothDevice.address)

                if (device != null) {
                    // Warns the listener before the DFU process disconnects the device.
                    onDeviceDisconnectStarting?.invoke(10)
                    val paths = appFirmwareUpdateStatus.appFirmwareUpdateStatus.imagePaths!!

                    val firmwareUpdater = FirmwareUpdater(
                        delegate = this,
                        context = context,
                        deviceAddress = device.address,
                        isNotificationEnabled = isNotificationEnabled,
                        hasCustomBootloaderAddress = false,
                        filePath = paths
                    )
                    // The non-null assertion relies on both startUpdate overloads returning Error
                    // earlier when dfuServiceClass is null.
                    firmwareUpdater.start(clazz = dfuServiceClass!!)
                    originalFirmwareUpdater = firmwareUpdater
                } else {
                    logger.error("startUpdateWithoutChecks: device in device cache not found; deviceAddress=${bluetoothDevice.address}")
                }
            }
        }
    }

    /**
     * Delegate callback from FirmwareUpdater that forwards its progress value to the progress
     * flow.
     */
    override fun firmwareUpdaterDidUpdate(firmwareUpdater: FirmwareUpdater, progress: Int) {
        this.progress.value = progress
    }

    /**
     * Drops and cleans up the hotspot updater before the shared completion path runs, converting
     * its result with toApiResult.
     */
    override fun firmwareUpdaterDidComplete(
        firmwareUpdater: FirmwareUpdater,
        result: FirmwareUpdaterResult
    ) {
        originalFirmwareUpdater = null
        firmwareUpdater.cleanup()
        updaterDidComplete(result.toApiResult())
    }

    /**
     * The caller is resumed first, so startUpdate returns before the reconnect work. That work
     * runs on scope without blocking this callback, and destroy cancels it.
     */
    private fun updaterDidComplete(apiResult: FirmwareUpdateResult) {
        continuation?.resume(apiResult)
        continuation = null
        didStartUpdate = false
        progress.value = -1

        scope.launch {
            logger.debug("updaterDidComplete: disconnecting and reconnecting...; result=$apiResult")
            deviceUtil.disconnect()

            // The scan is toggled only when reconnecting is enabled and the device reads
            // Disconnected after the disconnect call.
            if (reconnectAfterUpdate
                && deviceUtil.connectionState.value == DeviceConnectionState.Disconnected
            ) {
                deviceUtil.toggleScan()
            }
        }
    }

    /**
     * Maps radio updater events onto the shared paths. Success maps to Success, while Cancelled,
     * DfuError and DeviceDisconnected all map to Error.
     */
    private fun handleRadioUpdateEvent(event: RadioFirmwareUpdateEvent) {
        when (event) {
            is RadioFirmwareUpdateEvent.DidComplete ->
                updaterDidComplete(
                    when (event.result) {
                        RadioDfuResult.Success -> FirmwareUpdateResult.Success
                        RadioDfuResult.Cancelled,
                        RadioDfuResult.DfuError,
                        RadioDfuResult.DeviceDisconnected -> FirmwareUpdateResult.Error
                    }
                )

            is RadioFirmwareUpdateEvent.WillResetDevice ->
                onDeviceDisconnectStarting?.invoke(event.secondsToWait)

            is RadioFirmwareUpdateEvent.DidUpdate ->
                progress.value = event.progress
        }
    }

    /**
     * Clears the status only when isUpdatesNotRequired holds and leaves it unchanged otherwise.
     * The next combine emission recomputes the status and may bring the update back.
     */
    override fun ignoreUpdate() {
        if (updateStatus.value.isUpdatesNotRequired) {
            updateStatus.value = FirmwareDeviceUpdate.None
        }
    }

    override fun onDeviceDisconnectStarting(block: (secondsToWait: Int) -> Unit) {
        onDeviceDisconnectStarting = block
    }

    override fun destroy() {
        // Cancelling the scope stops status tracking and any pending reconnect. Disposing stops
        // radio events, so a radio completion that arrives later is not delivered; a pending radio
        // update caller is resumed with Error instead.
        scope.cancel()
        radioUpdateDisposable.dispose()
        // The caller is resumed here only when a radio update was started. The safe call makes
        // this a no-op if completion has already cleared the continuation.
        if (radioFirmwareUpdater != null) {
            continuation?.resume(FirmwareUpdateResult.Error)
            continuation = null
            didStartUpdate = false
        }
        onDeviceDisconnectStarting = null
    }
}
