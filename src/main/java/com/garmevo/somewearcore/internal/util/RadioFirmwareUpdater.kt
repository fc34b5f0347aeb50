/*
 * Runs a firmware update of a Bluetooth device through the mcumgr upgrade manager and reports it
 * as RadioFirmwareUpdateEvent values on events. start() loads the app and network images
 * (decrypting file-based ones first), hands them to the manager, then subscribes to events so the
 * BLE transport is released once the stream completes. RadioUpdateCallback maps the manager's
 * stage changes and upload byte counts onto one 0–100 percentage scale, runs a timed countdown
 * through the device reset, and emits at most one final result before completing the subject.
 * Because events is a PublishSubject, observers must subscribe before start() to see every event.
 */
package com.garmevo.somewearcore.internal.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.Pair

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.util.RadioFirmwareUpdateEvent.DidComplete
import com.garmevo.somewearcore.internal.util.RadioFirmwareUpdateEvent.DidUpdate
import com.garmevo.somewearcore.internal.util.RadioFirmwareUpdateEvent.WillResetDevice
import com.garmevo.somewearcore.util.FirmwareImageManager
import com.garmevo.somewearshared.core.api.FirmwareImagePath
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.runtime.mcumgr.McuMgrTransport
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.FirmwareUpgradeCallback
import io.runtime.mcumgr.dfu.FirmwareUpgradeController
import io.runtime.mcumgr.dfu.FirmwareUpgradeManager
import io.runtime.mcumgr.dfu.FirmwareUpgradeManager.State
import io.runtime.mcumgr.exception.McuMgrException

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.roundToInt

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RadioFirmwareUpdater(
    private val context: Context,
    private val device: BluetoothDevice,
    private val appFirmwareFilePath: FirmwareImagePath?,
    private val networkFirmwareFilePath: FirmwareImagePath?,
) {
    companion object: Log() {
        // How long we should show updating after app firmware upload to account for device reset
        const val maxResetWaitSeconds = 24
    }

    private val dfuCallback: RadioUpdateCallback
    private var disposable: Disposable? = null
    /**
     * Only used for Uri images, to decrypt the encrypted copy next to the target path before
     * reading it.
     */
    private val fileEncryptionManager = FileEncryptionManager(context, FIRMWARE_ENCRYPTION_KEY)

    /**
     * Shared with RadioUpdateCallback, which is the only code that emits on or completes it; a
     * PublishSubject gives late subscribers no earlier progress.
     */
    val events = PublishSubject.create<RadioFirmwareUpdateEvent>()

    init {
        dfuCallback = RadioUpdateCallback(events)
    }

    @SuppressLint("CheckResult")
    fun start() {
        LoggerModule.provider(RadioFirmwareUpdater::class.simpleName ?: "").debug("start")

        // Init our MCU manager with the BLE transport object and add our state observer to it.
        val transport = McuMgrBleTransport(context, device)
        transport.setLoggingEnabled(true)
        // The observer only logs; a disconnect does not end the update, since final events come
        // only from the upgrade callback.
        transport.addObserver(object : McuMgrTransport.ConnectionObserver {
            override fun onConnected() {
                LoggerModule.provider(this::class.simpleName ?: "").debug("onConnected")
            }

            override fun onDisconnected() {
                LoggerModule.provider(this::class.simpleName ?: "").debug("""
                    onDisconnected - could be because of RESET stage
                """.trimIndent())
            }
        })

        val dfuManager = FirmwareUpgradeManager(transport, dfuCallback)
        // Equals maxResetWaitSeconds expressed in milliseconds.
        dfuManager.setEstimatedSwapTime(24000) // estimated swap time in milliseconds
        dfuManager.setWindowUploadCapacity(3)
        dfuManager.setMode(FirmwareUpgradeManager.Mode.CONFIRM_ONLY)

        val appImageByteArray = appFirmwareFilePath?.let { toByteArray(it) }
        val networkImageBytePath = networkFirmwareFilePath?.let { toByteArray(it) }
        LoggerModule.provider(RadioFirmwareUpdater::class.simpleName ?: "").debug("appImageByteArray: $appFirmwareFilePath, networkImageBytePath: $networkFirmwareFilePath")

        // The Int tags each image with its image number: 0 for the app image, 1 for the network
        // image; a null path simply leaves that image out.
        val imageList: MutableList<Pair<Int, ByteArray>> = ArrayList()
        if (appImageByteArray != null) { imageList.add(Pair(0, appImageByteArray)) }
        if (networkImageBytePath != null) { imageList.add(Pair(1, networkImageBytePath)) }

        LoggerModule.provider(RadioFirmwareUpdater::class.simpleName ?: "").debug("start: initiating FirmwareUpgradeManager...")
        dfuManager.start(imageList, false)

        // Completion happens after any of the three final callbacks, so the BLE connection is
        // released on success, failure or cancellation alike.
        disposable = events.subscribeBy(onComplete = {
            LoggerModule.provider(RadioFirmwareUpdater::class.simpleName ?: "").debug("releasing dfu manager connection")
            dfuManager.transporter.release()
            disposable?.dispose()
        })
    }

    private fun toByteArray(imagePath: FirmwareImagePath): ByteArray {
        return when (imagePath) {
            is FirmwareImagePath.Uri -> {
                // The decrypted output is written to the plain path, and that same path is then
                // read back in full.
                val file = File(imagePath.path)
                val encryptedFile = File("${imagePath.path}$FIRMWARE_ENCRYPTED_FILE_EXTENSION")

                Companion.log.debug("firmware updater init: filePath=${imagePath.path}; file=${file.absolutePath}; encryptedFile=${encryptedFile.absolutePath}")

                // decrypt file
                fileEncryptionManager?.decryptFile(encryptedFile, file)

                // read the decrypted file
                File(imagePath.path).readBytes()
            }
            is FirmwareImagePath.Resource -> {
                val inputStream = context.resources.openRawResource(imagePath.id)
                // use closes the raw resource stream even if reading throws.
                inputStream.use { it.readBytes() }
            }
        }
    }

    private class RadioUpdateCallback(val events: PublishSubject<RadioFirmwareUpdateEvent>) : FirmwareUpgradeCallback {
        /**
         * Stage milestones on the shared 0–100 scale; upload progress is spread between 10 and 73,
         * and the reset countdown fills 76 to 100.
         */
        private val validateStagePercent = 5F
        private val uploadStageStartedPercent = 10F // Translates to upload progress 0%
        private val uploadStageFinishedPercent = 73F // Translates to upload progress 100%
        private val confirmStagePercent = 75F
        private val resetStagePercent = 76F
        /**
         * Lets only the first of completed, failed or cancelled emit a result and complete the
         * subject; later calls, including the countdown's own completion, return at once.
         */
        private val finished = AtomicBoolean(false)

        override fun onUpgradeStarted(controller: FirmwareUpgradeController?) {
            LoggerModule.provider(RadioUpdateCallback::class.simpleName ?: "").debug("onUpgradeStarted")
        }

        override fun onStateChanged(prevState: State?, newState: State?) {
            LoggerModule.provider(RadioUpdateCallback::class.simpleName ?: "").debug("onStateChanged: old=$prevState, new=$newState")
            // Any other state maps to null and emits no progress.
            val percent: Float? = when(newState) {
                State.VALIDATE -> validateStagePercent
                State.UPLOAD -> uploadStageStartedPercent
                State.TEST -> uploadStageFinishedPercent
                State.RESET -> resetStagePercent
                State.CONFIRM -> confirmStagePercent
                else -> null
            }
            if (percent != null) {
                events.onNext(DidUpdate(percent.roundToInt()))
            }

            // Reset is treated as the last visible stage: the device reboots, so progress is
            // driven by a timer instead of by the manager.
            if (newState == State.RESET) {
                events.onNext(WillResetDevice(maxResetWaitSeconds))

                // Launch a coroutine to update progress as a countdown, increment by 1 second every second
                Scopes.default().launch {
                    // The range is inclusive, so 25 one-second steps emit 76, 77 … 100 over about
                    // 25 seconds before completing.
                    for (second in 0..maxResetWaitSeconds) {
                        delay(1000)
                        events.onNext(DidUpdate((resetStagePercent + second).roundToInt()))
                    }
                    // Reaches the finished guard, so success is reported here only if the manager
                    // has not already ended the update.
                    onUpgradeCompleted()
                }
            }
        }

        override fun onUpgradeCompleted() {
            if (!finished.compareAndSet(false, true)) return
            LoggerModule.provider(RadioUpdateCallback::class.simpleName ?: "").debug("onUpgradeCompleted")
            // Forces the bar to 100 even if the last stage or upload value was lower.
            events.onNext(DidUpdate(100))
            events.onNext(DidComplete(RadioDfuResult.Success))
            events.onComplete()
            // Only the success path notifies FirmwareImageManager; failure and cancellation do
            // not.
            FirmwareImageManager.instance.onUpdateComplete()
        }

        override fun onUpgradeFailed(state: State?, error: McuMgrException?) {
            if (!finished.compareAndSet(false, true)) return
            LoggerModule.provider(RadioUpdateCallback::class.simpleName ?: "").debug("upgrade failed=$state; error=$error")
            events.onNext(DidComplete(RadioDfuResult.DfuError))
            events.onComplete()
        }

        override fun onUpgradeCanceled(state: State?) {
            if (!finished.compareAndSet(false, true)) return
            LoggerModule.provider(RadioUpdateCallback::class.simpleName ?: "").debug("upgrade cancelled")
            events.onNext(DidComplete(RadioDfuResult.Cancelled))
            events.onComplete()
        }

        override fun onUploadProgressChanged(bytesSent: Int, imageSize: Int, timestamp: Long) {
            // Example: 25,000 of 100,000 bytes gives 25.0, which shiftUploadProgress turns into
            // 25.75 and emits as 26.
            val uploadProgress = bytesSent.toDouble() / imageSize * 100
            LoggerModule.provider(RadioUpdateCallback::class.simpleName ?: "").debug("onUploadProgressChanged=${uploadProgress}%)")

            val shifted = shiftUploadProgress(uploadProgress)
            events.onNext(DidUpdate((shifted.roundToInt())))
        }

        private fun shiftUploadProgress(uploadProgress: Double): Double {
            // Maps 0–100 linearly onto 10–73: 10 + p/100 × 63, so 0 stays at the upload start and
            // 100 lands on the TEST milestone.
            return uploadStageStartedPercent + uploadProgress / 100 * (uploadStageFinishedPercent - uploadStageStartedPercent)
        }

    }
}
