/*
 * Runs a DFU firmware update for one device address and suspends the caller until the underlying
 * FirmwareUpdater reports back. The constructor picks the firmware image once and builds the
 * updater with an inner Delegate. update() stores its continuation and starts the updater with the
 * given DFU service class. The Delegate forwards progress to progressValue and resumes the stored
 * continuation with the mapped result, so the single continuation field holds one pending caller
 * at a time.
 */
package com.garmevo.somewearcore.internal.util

import android.content.Context
import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.HasFirmwareImageManager
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.util.LoggerModule
import io.reactivex.subjects.BehaviorSubject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import no.nordicsemi.android.dfu.DfuBaseService

/** FirmwareUpdater for a single device, given by its address */
class SingleDeviceFirmwareUpdaterImpl internal constructor(
    private val dfuService: Class<out DfuBaseService>,
    val deviceAddress: String,
    hasCustomBootloaderAddress: Boolean,
    numRetriesPerUpdate: Int,
    targetHardwareFlavor: CommandPublicProto.HardwareFlavor,
    targetFirmwareFlavor: CommandPublicProto.FirmwareFlavor,
    val context: Context
) : SingleDeviceFirmwareUpdater, HasFirmwareImageManager {

    internal companion object : Log()

    /**
     * BehaviorSubject replays its latest value to new subscribers, so they see -1 until the first
     * progress callback arrives.
     */
    override val progressValue: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)
    /**
     * Set by update() and cleared right after resume, so a later completion callback finds null
     * and cannot resume the same continuation twice, which would throw.
     */
    private var continuation: Continuation<FirmwareUpdateResult>? = null
    private var firmwareUpdater: FirmwareUpdater? = null

    init {
        // Uses the latest cached App image for the target hardware and firmware flavors. When none
        // is cached, firmwareUpdater stays null and update() answers Error.
        val firmwareImageFile = firmwareImageManager.getLatestCachedForHardwareAndFlavor(targetHardwareFlavor, targetFirmwareFlavor, FirmwareVersion.SoftwareType.App)
        if (firmwareImageFile != null) {
            firmwareUpdater = FirmwareUpdater(
                Delegate(),
                context,
                deviceAddress,
                true,
                hasCustomBootloaderAddress,
                numRetriesPerUpdate,
                firmwareImageFile.path
            )
        } else {
            LoggerModule.provider(SingleDeviceFirmwareUpdaterImpl::class.simpleName ?: "").error("MISSING FIRMWARE FOR FLAVOR")
        }
    }
    override suspend fun update(): FirmwareUpdateResult {
        LoggerModule.provider(SingleDeviceFirmwareUpdaterImpl::class.simpleName ?: "").debug("startUpdate: start")
        // With no cached image, the updater was never built, so the result is Error at once and no
        // DFU service is started.
        firmwareUpdater ?: return FirmwareUpdateResult.Error
        return suspendCoroutine { continuation ->
            this.continuation = continuation
            firmwareUpdater?.start(dfuService)
        }
    }
    private inner class Delegate : FirmwareUpdaterDelegate {
        override fun firmwareUpdaterDidUpdate(firmwareUpdater: FirmwareUpdater, progress: Int) {
            progressValue.onNext(progress)
        }

        /**
         * The updater's outcome is mapped with toApiResult; for example, DidAbort resumes the
         * caller with Error.
         */
        override fun firmwareUpdaterDidComplete(firmwareUpdater: FirmwareUpdater, result: FirmwareUpdaterResult) {
            continuation?.resume(result.toApiResult())
            continuation = null
        }
    }
}
