/*
 * Runs a firmware update against one Bluetooth device and reports progress, failure and success
 * through the status subject. execute picks the starting assumption. executeUpdateTask builds an
 * updater for the chosen address, forwards its progress into status and awaits update, then either
 * retries or emits a final status. When the device mode is unknown, the first attempt uses the
 * decremented address with no custom bootloader. A failure then retries once with the original
 * address flagged as a custom bootloader. The shared CompositeDisposable is cleared after each
 * attempt and disposed when a final status is sent.
 */
package com.garmevo.sw.utils

import android.content.Context
import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.util.BluetoothDeviceAddressUtil
import com.garmevo.somewearcore.internal.util.SingleDeviceFirmwareUpdaterImpl
import com.garmevo.somewearui.service.DfuService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class SingleDeviceFirmwareUpdateTask(
    private val context: Context,
    private val deviceAddress: String,
    private val deviceModeIfKnown: BatchDfuEligibleDeviceMode?,
    private val targetHardwareFlavor: CommandPublicProto.HardwareFlavor,
    private val targetFirmwareFlavor: CommandPublicProto.FirmwareFlavor
) {
    /**
     * Events pushed on status: InProgress for each non-negative progress value, then Error or
     * Success when the task ends.
     */
    sealed class TaskStatus {
        data class InProgress(val progress: Int) : TaskStatus()
        object Error : TaskStatus()
        object Success : TaskStatus()
    }

    /**
     * A PublishSubject only delivers events emitted after subscription, so observers must
     * subscribe before calling execute.
     */
    val status = PublishSubject.create<TaskStatus>()
    /**
     * Holds the progress subscription of the attempt currently running.
     */
    private val disposable = CompositeDisposable()

    companion object : Log()

    /**
     * Runs the firmware update; returns true when it succeeded.
     */
    suspend fun execute(): Boolean {
        // An exception gives false and sends an Error status.
        var result = false

        try {
            // Without a known mode, start from the bootloader address and allow one retry
            val unknownMode = deviceModeIfKnown == null
            result = executeUpdateTask(
                retriesLeft = if (unknownMode) 1 else 0,
                assumedDeviceModeIfUnknown = if (unknownMode) BatchDfuEligibleDeviceMode.StuckInBootloader else null
            )
        } catch (exception: Exception) {
            Companion.log.error("Exception thrown updating deviceAddress: $exception")
            status.onNext(TaskStatus.Error)
            // Disposing here stops any progress subscription left over from the attempt that
            // threw.
            disposable.dispose()
        }

        return result
    }

    // Return indicates success or error
    private suspend fun executeUpdateTask(
        retriesLeft: Int,
        assumedDeviceModeIfUnknown: BatchDfuEligibleDeviceMode?
    ): Boolean {
        val unknownMode = deviceModeIfKnown == null
        val hasKnownCustomBootloaderMode =
            deviceModeIfKnown == BatchDfuEligibleDeviceMode.AdvertisingBatchDfuService
        // The !! holds because execute and the retry always pass a non-null assumed mode when the
        // mode is unknown. && skips the check entirely for a known mode.
        val hasUnknownCustomBootloaderMode =
            unknownMode && assumedDeviceModeIfUnknown!! == BatchDfuEligibleDeviceMode.AdvertisingBatchDfuService

        val connectAddress: String
        if (unknownMode) {
            when (assumedDeviceModeIfUnknown!!) {
                // Only the StuckInBootloader assumption moves to the decremented address. Every
                // other assumed mode connects to deviceAddress as given.
                BatchDfuEligibleDeviceMode.StuckInBootloader -> connectAddress = BluetoothDeviceAddressUtil.decrementAddress(deviceAddress)
                else -> connectAddress = deviceAddress
            }
        } else {
            connectAddress = deviceAddress
        }

        // Trace: unknown mode, first attempt gives the decremented address with false. The
        // unknown-mode retry gives deviceAddress with true. Known AdvertisingBatchDfuService gives
        // deviceAddress with true, and any other known mode gives deviceAddress with false.
        val hasCustomBootloaderAddress = hasKnownCustomBootloaderMode || hasUnknownCustomBootloaderMode
        Companion.log.debug("executeUpdateTask: connectAddress=$connectAddress; hasCustomBootloaderAddress=$hasCustomBootloaderAddress")

        // This value is passed as numRetriesPerUpdate: 1 when the mode is unknown, 2 when it is
        // known.
        val updaterMode = if (unknownMode) {
            1
        } else {
            2
        }

        val singleDeviceUpdater = SingleDeviceFirmwareUpdaterImpl(
            dfuService = DfuService::class.java,
            deviceAddress = connectAddress,
            hasCustomBootloaderAddress = hasCustomBootloaderAddress,
            numRetriesPerUpdate = updaterMode,
            targetHardwareFlavor = targetHardwareFlavor,
            targetFirmwareFlavor = targetFirmwareFlavor,
            context = context
        )

        // Negative progress values are dropped before they reach status.
        singleDeviceUpdater.progressValue
            .filter { it >= 0 }
            .subscribeBy(onNext = { status.onNext(TaskStatus.InProgress(it)) })
            .addTo(disposable)

        val result = singleDeviceUpdater.update()
        Companion.log.debug("updateFirmware: finished firmware update; firmwareUpdateResult=$result")

        // clear rather than dispose keeps the composite usable. A retry can then add its own
        // progress subscription, whereas a disposed composite would dispose it at once.
        disposable.clear()

        // Any result other than Error counts as success.
        if (result == FirmwareUpdateResult.Error) {
            if (unknownMode && retriesLeft > 0) {
                Companion.log.debug("retrying firmware update; deviceAddress=$deviceAddress; retriesLeft=$retriesLeft")
                // execute passes retriesLeft = 1 only for unknown mode, so there are at most two
                // attempts. The retry switches the assumption to AdvertisingBatchDfuService.
                return executeUpdateTask(
                    retriesLeft = retriesLeft - 1,
                    assumedDeviceModeIfUnknown = BatchDfuEligibleDeviceMode.AdvertisingBatchDfuService
                )
            } else {
                Companion.log.debug("updateFirmware: update failed; deviceAddress=$deviceAddress; result=$result")
                status.onNext(TaskStatus.Error)
                disposable.dispose()
                return false
            }
        } else {
            status.onNext(TaskStatus.Success)
            disposable.dispose()
            return true
        }
    }
}
