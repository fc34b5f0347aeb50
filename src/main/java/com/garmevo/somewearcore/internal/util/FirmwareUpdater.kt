/*
 * Runs an over-the-air firmware update of one Bluetooth device with the Nordic DFU library and
 * reports the outcome to a delegate. Construction registers log and progress listeners, configures
 * a DfuServiceInitiator for the device address and points it at the firmware zip. For a Uri image,
 * it first decrypts the zip from an encrypted sibling file. start launches the DFU service, or
 * reports a decryption failure at once. The progress listener then passes percentages and a
 * Success, DidAbort or DfuError result through this class's own delegate methods to the supplied
 * delegate, and cleanup unregisters the listeners afterwards.
 */
package com.garmevo.somewearcore.internal.util

import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.FirmwareImageManager
import com.garmevo.somewearshared.core.api.FirmwareImagePath
import com.garmevo.somewearshared.util.LoggerModule
import java.io.File
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuLogListener
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * A firmware updater responsible for updating our [BluetoothDevice]'s firmware over-the-air.
 * Makes use of the Nordic nRF over-the-air library for Android.
 */
class FirmwareUpdater(val delegate: FirmwareUpdaterDelegate, val context: Context, deviceAddress: String, val isNotificationEnabled: Boolean, hasCustomBootloaderAddress: Boolean, numberOfRetries: Int = 2, filePath: FirmwareImagePath) : FirmwareUpdaterDelegate {

    /**
     * This may be null; the decryption call below is then skipped and the initiator is still given
     * the plain path, so whatever file already sits there is used.
     */
    private val fileEncryptionManager = FileEncryptionManager.invoke(context, FIRMWARE_ENCRYPTION_KEY)

    private val initiator: DfuServiceInitiator

    /**
     * Maps the DFU library's numeric log levels onto this class's logger; any level not listed in
     * the when is dropped.
     */
    private val dfuLogListener = DfuLogListener { deviceAddress, level, message ->
        when (level) {
            0 -> log.trace(message!!)
            1, 5, 10 -> log.debug(message!!)
            15 -> log.warn(message!!)
            20 -> log.error(message!!)
        }
    }

    /**
     * Inside this object, this::class is the listener's own class, so these loggers are named
     * after it, or get an empty name when it has none.
     */
    private val dfuProgressListener = object : DfuProgressListenerAdapter() {

        override fun onDeviceConnecting(deviceAddress: String) {
            LoggerModule.provider(this::class.simpleName ?: "").debug("onDeviceConnecting: $deviceAddress")
        }

        override fun onDeviceConnected(deviceAddress: String) {
            LoggerModule.provider(this::class.simpleName ?: "").debug("onDeviceConnected: $deviceAddress")
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            LoggerModule.provider(this::class.simpleName ?: "").debug("onEnablingDfuMode: $deviceAddress")
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            LoggerModule.provider(this::class.simpleName ?: "").debug("onFirmwareValidating: $deviceAddress")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            LoggerModule.provider(this::class.simpleName ?: "").debug("onDfuCompleted: $deviceAddress")
            // this@FirmwareUpdater is needed because plain this here is the listener object, not
            // the updater.
            firmwareUpdaterDidComplete(this@FirmwareUpdater, FirmwareUpdaterResult.Success)
        }

        override fun onDfuAborted(deviceAddress: String) {
            LoggerModule.provider(this::class.simpleName ?: "").debug("onDfuAborted: $deviceAddress")
            firmwareUpdaterDidComplete(this@FirmwareUpdater, FirmwareUpdaterResult.DidAbort)
        }

        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            LoggerModule.provider(this::class.simpleName ?: "").debug("onProgressChanged: $deviceAddress; percent=$percent; currentSpeed=$speed; avgSpeed=$avgSpeed")
            // Only the percent is passed on; the speeds and part counts are only logged.
            firmwareUpdaterDidUpdate(this@FirmwareUpdater, percent)
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            LoggerModule.provider(this::class.simpleName ?: "").error("onError: $deviceAddress; errorCode=$error; errorType=$errorType; message=$message")
            firmwareUpdaterDidComplete(this@FirmwareUpdater, FirmwareUpdaterResult.DfuError(error, message))
        }
    }

    /**
     * Set only by the decryption catch in init and read only by start, so it cannot change after
     * construction.
     */
    private var decryptionFailed = false

    init {

        // Both listeners are registered before start can run and stay registered until cleanup
        // removes them.
        DfuServiceListenerHelper.registerLogListener(context, dfuLogListener)
        DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener)

        // numberOfRetries defaults to 2; the bond is kept and the service runs in the foreground.
        initiator = DfuServiceInitiator(deviceAddress)
                .setKeepBond(true)
                .setDeviceName("Aldanex")
                .setDisableNotification(!isNotificationEnabled)
                .setForeground(true)
                .setNumberOfRetries(numberOfRetries)
                .setForceScanningForNewAddressInLegacyDfu(true)


        when (filePath) {
            is FirmwareImagePath.Uri -> {
                // A failure in decryption is logged and kept, so start reports it instead of
                // starting a transfer with no firmware image set.
                try {
                    // Get the file path
                    val zipPath = filePath.path
                    val file = File(zipPath)
                    // The encrypted image is read from the target path with
                    // FIRMWARE_ENCRYPTED_FILE_EXTENSION appended, and the decrypted zip is written
                    // to zipPath itself. That same path is then handed to setZip.
                    val encryptedFile = File("$zipPath$FIRMWARE_ENCRYPTED_FILE_EXTENSION")

                    log.debug("firmware updater init: filePath=${filePath}; " +
                            "file=${file.absolutePath}; " +
                            "encryptedFile=${encryptedFile.absolutePath}")

                    // Decrypt the file
                    fileEncryptionManager?.decryptFile(encryptedFile, file)

                    // Set the path to the decrypted file in the initiator
                    initiator.setZip(filePath.path)
                } catch (e: Exception) {
                    log.error("Error decrypting file", e)
                    decryptionFailed = true
                }
            }
            is FirmwareImagePath.Resource -> {
                // Set the zip file in the initiator to a raw resource
                initiator.setZip(filePath.id)
            }
        }

        // The channel is always created, as the foreground service posts its notification on it
        // even when notifications are disabled.
        DfuServiceInitiator.createDfuNotificationChannel(context)

        if (hasCustomBootloaderAddress) {
            // The bootloader advertises at the device address decremented by one. No served Nordic DFU
            // (1.11.1 to 2.5.0) can be told that address: it scans at the device address and the next
            // one only, so the address is logged and not handed on.
            val bootloaderAddress = BluetoothDeviceAddressUtil.decrementAddress(deviceAddress)
            LoggerModule.provider(FirmwareUpdater::class.simpleName ?: "").debug("init: is part of batch firmware update; bootloaderDeviceAddress=$bootloaderAddress")
        }
    }

    /**
     * clazz is the DfuBaseService subclass the initiator launches. After a failed decryption, the
     * delegate gets a DfuError with ERROR_FILE_NOT_FOUND synchronously on the caller's thread, and
     * no service is started.
     */
    fun <T : DfuBaseService> start(clazz: Class<T>) {
        if (decryptionFailed) {
            firmwareUpdaterDidComplete(this, FirmwareUpdaterResult.DfuError(DfuBaseService.ERROR_FILE_NOT_FOUND, "Error decrypting file"))
            return
        }
        initiator.start(context, clazz)
    }

    /**
     * After this call the updater gets no further DFU callbacks, and FirmwareImageManager is told
     * the update is complete whatever the result was.
     */
    fun cleanup() {
        DfuServiceListenerHelper.unregisterLogListener(context, dfuLogListener)
        DfuServiceListenerHelper.unregisterProgressListener(context, dfuProgressListener)

        FirmwareImageManager.instance.onUpdateComplete()
    }

    /**
     * The updater is its own delegate, so listener callbacks pass through these two methods before
     * reaching the supplied delegate.
     */
    override fun firmwareUpdaterDidComplete(firmwareUpdater: FirmwareUpdater, result: FirmwareUpdaterResult) {
        delegate.firmwareUpdaterDidComplete(firmwareUpdater, result)
    }

    override fun firmwareUpdaterDidUpdate(firmwareUpdater: FirmwareUpdater, progress: Int) {
        delegate.firmwareUpdaterDidUpdate(firmwareUpdater, progress)
    }

    /**
     * The companion supplies the log used by init and the DFU log listener.
     */
    companion object : Log()
}
