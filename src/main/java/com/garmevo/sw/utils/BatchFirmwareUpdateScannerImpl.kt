/*
 * Runs a Bluetooth LE scan for devices that advertise a batch firmware update service, a device
 * information service or the DFU service, and publishes each newly seen device. The outer class
 * starts the scanner with a BatchDfuScanCallback, which turns each scan result into a
 * DiscoveredDevice and emits it on its own subject. A subscription held in disposable forwards
 * those devices into discoveredDeviceStream. The scan function suspends until either the timeout
 * stops the scan or the scanner reports a failure. startScan stores the callback in scanCallback
 * and stopScan clears it.
 */
package com.garmevo.sw.utils

import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import com.google.protobuf.InvalidProtocolBufferException
import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.util.DiscoveredDevice
import com.garmevo.somewearcore.internal.util.AldanexScanner
import com.garmevo.somewearcore.internal.util.isAldanexDevice
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class BatchFirmwareUpdateScannerImpl : BatchFirmwareUpdateScanner {

    private val scanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()
    /**
     * A PublishSubject, so a subscriber receives only devices found after it subscribes.
     */
    override val discoveredDeviceStream = PublishSubject.create<DiscoveredDevice>()
    /**
     * Holds the subscription that forwards callback results into discoveredDeviceStream; clearing
     * it detaches that forwarding.
     */
    val disposable = CompositeDisposable()

    /**
     * Resumes with true once scanTimeoutMs passes and the scan has been stopped, or with false if
     * the scanner reports a failure before then.
     */
    override suspend fun scan(scanTimeoutMs: Long): Boolean {
        log.debug("scan: start; scanTimeoutMs=$scanTimeoutMs")
        return suspendCancellableCoroutine { cont ->
            val timeoutJob = Scopes.default().launch {
                delay(scanTimeoutMs)
                stopScan()
                disposable.clear()
                cont.resumeIfActive(true)
            }

            // On failure the timeout job is cancelled so it cannot later stop the scan or resume
            // the coroutine a second time.
            startScan {
                // on scan error
                timeoutJob.cancel()
                disposable.clear()
                cont.resumeIfActive(false)
            }
        }
    }

    private fun startScan(onScanError: () -> Unit) {
        log.debug("startScan: start.")
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setUseHardwareBatchingIfSupported(false)
            .build()

        // The scanner reports a result that matches any one of these filters, so a device needs to
        // advertise only one of the three services.
        val batchDfuServiceFilter = ScanFilter.Builder()
            .setServiceUuid(BatchDfuScanCallback.firmwareServiceUUID)
            .build()

        val deviceInfoServiceFilter = ScanFilter.Builder()
            .setServiceUuid(BatchDfuScanCallback.deviceInfoUUID)
            .build()

        val stuckInDfuModeScanFilter = ScanFilter.Builder()
            .setServiceUuid(AldanexScanner.dfuUUID)
            .build()

        // Each call creates a fresh callback with an empty address set, so deduplication covers
        // only the current scan.
        scanCallback = BatchDfuScanCallback().apply {
            onNewDeviceDiscovered
                .subscribeBy { scannedDevice ->
                    discoveredDeviceStream.onNext(scannedDevice)
                }
                .addTo(disposable)

            // Wraps the parameter so the callback's failure hook runs the error path defined in
            // scan.
            this.onScanError = { onScanError() }
        }.also {
            scanner.startScan(
                listOf(
                    batchDfuServiceFilter,
                    deviceInfoServiceFilter,
                    stuckInDfuModeScanFilter
                ),
                scanSettings,
                it
            )
        }
    }

    override fun stopScan() {
        log.debug("stopScan.")
        disposable.clear()
        // The scanner is stopped only when a callback is stored, so a second call only clears the
        // disposable.
        scanCallback?.let { safeScanCallback ->
            scanner.stopScan(safeScanCallback)
            scanCallback = null
            return
        }
    }

    /**
     * Set by startScan and cleared by stopScan; it is the handle stopScan needs to stop the
     * scanner.
     */
    private var scanCallback: BatchDfuScanCallback? = null

    class BatchDfuScanCallback : ScanCallback() {
        var onScanError: (() -> Unit)? = null
        val onNewDeviceDiscovered = PublishSubject.create<DiscoveredDevice>()

        /**
         * An address is added only after a device has been built from it, so an advertisement
         * missing data does not block later results from the same device.
         */
        private val discoveredDeviceAddresses = mutableSetOf<String>()

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val resultDevice = result.device
            val deviceAddress = resultDevice.address
            val serviceUuids = result.scanRecord?.serviceUuids
            val serviceData = result.scanRecord?.serviceData

            if (discoveredDeviceAddresses.contains(deviceAddress)) {
                return
            }

            log.debug("scan: discoveredDeviceAddress=${result.device.address}; rssi=${result.rssi}")
            val device =
                buildDeviceFromServiceData(resultDevice, serviceUuids, serviceData)
            if (device == null) {
                log.debug("unable to build device from service data; deviceName=${resultDevice.name}; deviceAddress=$deviceAddress; scanRecord=${result.scanRecord}; serviceUuids=$serviceUuids; serviceData=$serviceData")
                return
            }
            discoveredDeviceAddresses.add(deviceAddress)
            onNewDeviceDiscovered.onNext(device)
        }

        private fun buildDeviceFromServiceData(
            scannedDevice: BluetoothDevice,
            serviceUuids: List<ParcelUuid>?,
            serviceData: Map<ParcelUuid, ByteArray>?
        ): DiscoveredDevice? {
            val deviceAddress = scannedDevice.address

            // A null UUID list yields false here.
            val stuckInDfuMode =
                serviceUuids?.contains(AldanexScanner.dfuUUID)?.and(true) ?: false
            // Only a Aldanex device advertising the DFU service as its sole service counts as
            // stuck; a null UUID list counts as not stuck.
            val advertisesOnlyDfuServices =
                stuckInDfuMode && serviceUuids?.size?.equals(1)?.and(true) ?: false
            val isAldanexDevice = scannedDevice.isAldanexDevice()
            // Both checks must pass; a non-Aldanex device advertising only the DFU service falls
            // through to the service-data path.
            if (advertisesOnlyDfuServices && isAldanexDevice) {
                log.debug("buildDeviceFromServiceData: found device stuck in bootloader mode; deviceAddress=$deviceAddress")
                return DeviceStuckInBootloaderMode(deviceAddress)
            }

            // Without service data the result cannot be parsed into a device, so it is dropped and
            // retried on the next advertisement.
            val dfuDevice = serviceData ?: return null

            // Both the version bytes and the info payload must parse, or the result is skipped.
            val firmwareVersion = tryParseFirmwareVersion(dfuDevice) ?: return null
            val infoCommand = tryParseInfoCommand(dfuDevice) ?: return null

            log.debug("buildDeviceFromServiceData: found new device advertising Batch Dfu Service; deviceAddress=$deviceAddress; firmwareVersion=$firmwareVersion; imei: ${infoCommand.imei}; battery=${infoCommand.firmwareVersion}")

            val identifiers = SharedDevice.DeviceIdentifiers(infoCommand.imei, infoCommand.serial)

            return DeviceAdvertisingBatchDfuService(deviceAddress, firmwareVersion, identifiers)
        }

        private fun tryParseFirmwareVersion(
            serviceData: Map<ParcelUuid, ByteArray>
        ): FirmwareVersion? {
            val array = serviceData[shortCodeUUID] ?: return null
            // Needs at least major, minor and revision bytes; patch and build default to 0.
            if (array.size < 3) return null

            var patch = 0
            var build = 0

            // Bytes are signed in Kotlin, so a byte above 127 yields a negative number, for
            // example 0xC8 becomes -56.
            val major = array[0].toInt()
            val minor = array[1].toInt()
            val revision = array[2].toInt()

            if (array.size > 3) {
                patch = array[3].toInt()
            }

            if (array.size > 4) {
                build = array[4].toInt()
            }

            // For example, bytes [1,2,3] give "1.2.3-0-0" and [1,2,3,4,5] give "1.2.3-4-5".
            return FirmwareVersion.build("$major.$minor.$revision-$patch-$build")
        }

        private fun tryParseInfoCommand(serviceData: Map<ParcelUuid, ByteArray>): CommandPublicProto.InfoCommand? {
            // The payload sits under the same UUID that the device-info scan filter uses; a
            // malformed payload is logged and treated as absent.
            val payload = serviceData[deviceInfoUUID] ?: return null
            return try {
                CommandPublicProto.InfoCommand.parseFrom(payload)
            } catch (e: InvalidProtocolBufferException) {
                log.error("could not parse info command from advertisement data")
                null
            }
        }

        /**
         * In scan, this hook cancels the timeout and resumes with false.
         */
        override fun onScanFailed(errorCode: Int) {
            log.debug("scan failed; errorCode=$errorCode")
            onScanError?.invoke()
        }

        /**
         * Also provides the log used inside the callback; shortCodeUUID keys the firmware version
         * bytes in the service data.
         */
        companion object : Log() {
            val firmwareServiceUUID: ParcelUuid =
                ParcelUuid(UUID.fromString("d183c0d6-99e5-45bc-2048-9d90369be333"))
            val deviceInfoUUID: ParcelUuid =
                ParcelUuid(UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB"))
            val shortCodeUUID: ParcelUuid =
                ParcelUuid(UUID.fromString("0000C0d6-0000-1000-8000-00805F9B34FB"))
        }
    }

    /**
     * Provides the log used by the outer class.
     */
    companion object : Log()
}
