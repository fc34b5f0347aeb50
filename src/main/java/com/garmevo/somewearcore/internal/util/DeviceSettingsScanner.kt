/*
 * Runs one Bluetooth LE scan at a time and turns the callback-driven Nordic scanner into a
 * suspending call. scan() first stops any earlier scan. scanForDevices then suspends the caller,
 * checks Bluetooth and permissions, and starts a five-second timer and the scanner. It resumes
 * with the first device whose IMEI matches, or with null on timeout, scan error, a failed early
 * check or stopScan. Every device found is also pushed to discoveredDevices. The scanner,
 * callback, timer and continuation are shared fields, so stopScan can end whichever scan is
 * active.
 */
package com.garmevo.somewearcore.internal.util

import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.util.BluetoothPermissionResult
import com.garmevo.somewearcore.util.BluetoothPermissionsChecker
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat

class DeviceSettingsScanner(val context: Context): Scanner {
    companion object : Log()

    /**
     * A scan that finds no matching device ends after 5 seconds (5 * 1000 ms).
     */
    private val timeoutMs: Long = 5 * 1000
    private var scanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()
    private var scanCallback: DeviceSettingsScanCallback? = null
    private var timer: Job? = null
    var continuation: CancellableContinuation<HotspotBluetoothDevice?>? = null

    var discoveredDevices: PublishSubject<HotspotBluetoothDevice> = PublishSubject.create<HotspotBluetoothDevice>()

    /**
     * Scans for devices advertising Aldanex app or DFU
     */
    suspend fun scan(firstMatchingImei: String? = null): HotspotBluetoothDevice? {
       LoggerModule.provider(DeviceSettingsScanner::class.simpleName ?: "").debug("start.")

       // Clean up
       timer?.let { it.cancel() }
       // Stopping first resumes any earlier waiting caller with null and drops its callback, so
       // only one scan is live at a time.
       stopScan()

       val result = scanForDevices(firstMatchingImei)

       LoggerModule.provider(DeviceSettingsScanner::class.simpleName ?: "").debug("completed; stopping.")

        // Neither a match nor the timeout stops the scanner, so it is still running here and must
        // be stopped.
        stopScan()

       // clean up
       timer?.let { it.cancel() }
       timer = null

       return result
    }

    private suspend fun scanForDevices(firstMatchingImei: String? = null): HotspotBluetoothDevice? = suspendCancellableCoroutine { c ->
        continuation = c

        // Check bluetooth connectivity
        if (BluetoothAdapterUtil().isBluetoothDisabled()) {
            LoggerModule.provider(DeviceSettingsScanner::class.simpleName ?: "")
                .warn("scanForDevices: skip - bluetooth disabled")
            c.resumeIfActive(null)
            return@suspendCancellableCoroutine
        }

        // Check permissions
        val missingPermission = BluetoothPermissionsChecker(context).check()
        if (missingPermission != BluetoothPermissionResult.Success) {
            LoggerModule.provider(DeviceSettingsScanner::class.simpleName ?: "")
                .error("scanForDevices: missiongPermission =" + missingPermission.toToggleScanResult())
            c.resumeIfActive(null)
            return@suspendCancellableCoroutine
        }

        // begin scan timer
        timer = Scopes.default().launch {
            delay(timeoutMs)
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                .debug("scanForDevice: timed out; timeoutMs=${timeoutMs}")
            c.resumeIfActive(null)
            continuation = null
        }

        scanner = BluetoothLeScannerCompat.getScanner()

        // The threshold is read once per scan, and the !! requires AldanexScanner.rssiThreshold to
        // hold a value before scan is called.
        val rssiThreshold = AldanexScanner.rssiThreshold.value!!

        /**
         * Called when a device is discovered.
          */
        val onDeviceFound: (device: HotspotBluetoothDevice) -> Unit = { device ->
            // notify all discovered devices
            discoveredDevices.onNext(device)

            // notify first matching imei
            if (device.imei == firstMatchingImei) {
                // Devices that do not match only reach discoveredDevices, and the scan keeps
                // running until a match, the timeout or an error.
                c.resumeIfActive(device)
                continuation = null
            }
        }

        val onScanError: () -> Unit = {
            timer?.let { it.cancel() }
            c.resumeIfActive(null)
            continuation = null
        }

        // Each scan gets a new callback whose sets of seen addresses start empty, so a device
        // found in an earlier scan is reported again.
        scanCallback = DeviceSettingsScanCallback(
            onDeviceFound = onDeviceFound,
            onScanError = onScanError,
            rssiThreshold = rssiThreshold,
        )
        // begin async scan
        LoggerModule.provider(DeviceSettingsScanner::class.simpleName ?: "")
            .debug("beginning scan; rssiThreshold=${rssiThreshold}; callback=${scanCallback!!.instanceId}")
        scanner.startScan(
            listOf(AldanexScanner.appFilter, AldanexScanner.dfuFilter),
            AldanexScanner.settings,
            scanCallback!!,
        )
        // If the caller's coroutine is cancelled, the timer and scanner are stopped, so no
        // callback outlives the suspended call.
        c.invokeOnCancellation {
            timer?.let { it.cancel() }
            stopScan()
        }
    }

    override fun stopScan() {
        when (val callback = scanCallback) {
            null -> {
                LoggerModule.provider(DeviceSettingsScanner::class.simpleName ?: "")
                    .warn("stopScan: no scan to stop")
            }
            else -> {
                LoggerModule.provider(DeviceSettingsScanner::class.simpleName ?: "")
                    .debug("stopping scan; id=${callback.instanceId}")
                scanner.stopScan(callback)
                scanCallback = null
                // A caller still waiting is resumed with null, which is how an outside call to
                // stopScan ends a scan early.
                continuation?.let { c ->
                    c.resumeIfActive(null)
                }
                continuation = null
            }
        }
    }
}
