package com.garmevo.somewearcore.internal.util

import android.os.ParcelUuid
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearshared.util.LoggerModule
import java.util.UUID
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * ScanCallback for Nordic hotspot scanning.
 *
 * @param onDeviceFound the lambda called when a Aldanex device is found
 */
class DeviceSettingsScanCallback(
    val onDeviceFound: (HotspotBluetoothDevice) -> Unit,
    val onScanError: () -> Unit,
    val rssiThreshold: Int
) : ScanCallback() {

    companion object : Log()

    val instanceId = RandomIdProvider.nextId()

    /**
     * UUID for DEVICE_INFO structure (Bluetooth spec)
     * The DEVICE_INFO structure has a UUID of 0x180a.
     * The UUID is the full UUID of 32 digits:
     * 0000180a-0000-1000-8000-00805f9b34fb
     */
    private val deviceInfoUUID = ParcelUuid(
        UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB")
    )

    /**
     * addresses of all devices found, used to prevent multiple events
     */
    private val alreadyFoundDevices = mutableSetOf<String>()

    /**
     * addresses of all devices found but with rssi values lower
     * than the threshold, used to prevent duplicate logging
     */
    private val loggedRssi = mutableSetOf<String>()

    /**
     * onScanResult is called when a device is discovered.
     *
     * This function filters by rssi and checks to ensure the device
     * has not been previously found.
     */
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val address = result.device.address
        val rssi = result.rssi

        /**
         * A signal equal to the threshold passes. Weak devices are logged only once per address
         * and are never marked as found, so a later, stronger advertisement can still be reported.
         */
        if (rssi < rssiThreshold) {
            if (!loggedRssi.contains(address)) {
                LoggerModule.provider(DeviceSettingsScanCallback::class.simpleName ?: "")
                    .debug("startScan: skip - rssi is outside of threshold bounds; rssi=$rssi; address=${address}")
                loggedRssi.add(address)
            }
            return
        }
        /**
         * Only devices whose IMEI was read are recorded here. A device with missing or malformed
         * service data is parsed again, and logs an error, on every advertisement.
         */
        if (alreadyFoundDevices.contains(address)) {
            return
        }
        LoggerModule.provider(DeviceSettingsScanCallback::class.simpleName ?: "")
            .debug("onScanResult: found Aldanex device; rssi=${rssi}; result=${result}; callbackType=${callbackType}")
        val imei = tryGetImei(result)
        if (imei != null) {
            val device = HotspotBluetoothDevice(result.device, imei)
            // The address is recorded before the callback runs, so each address reaches
            // onDeviceFound at most once per callback instance.
            alreadyFoundDevices.add(address)
            onDeviceFound(device)
        }
    }

    /**
     * The scanner's report delay hands results over in batches; each is handled as a single
     * result.
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        results.forEach { onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it) }
    }

    /**
     * Returns null when the scan record has no service data, no DEVICE_INFO entry, or an entry
     * that is not exactly 15 bytes.
     */
    private fun tryGetImei(result: ScanResult): String? {
        val map = result.scanRecord?.serviceData
        if (map == null) {
            LoggerModule.provider(DeviceSettingsScanCallback::class.simpleName ?: "")
                .error("tryGetImei: failed - service data missing")
            return null
        }

        /**
         * The IMEI is stored in the map.
         * It is taken from the DEVICE_INFO service data in the scan record.
         */
        val imeiByteArray = map[deviceInfoUUID]
        if (imeiByteArray == null) {
            LoggerModule.provider(DeviceSettingsScanCallback::class.simpleName ?: "")
                .error("imei byte array missing")
            return null
        }
        if (imeiByteArray.size != 15) {
            LoggerModule.provider(DeviceSettingsScanCallback::class.simpleName ?: "")
                .error("imei byte array is incorrect size; size=${imeiByteArray.size}")
            return null
        }
        // The 15 bytes are decoded as UTF-8 text without further checks.
        return String(imeiByteArray, Charsets.UTF_8)

    }

    /**
     * Failures are not retried here. The owner is told through onScanError.
     */
    override fun onScanFailed(errorCode: Int) {
        LoggerModule.provider(DeviceSettingsScanCallback::class.simpleName ?: "")
            .error("onScanFailed: errorCode=$errorCode")
        onScanError()
    }

}
