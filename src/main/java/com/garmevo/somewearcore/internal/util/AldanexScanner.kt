/*
 * Scans over BLE for devices advertising either the app service UUID or the DFU UUID, filters each
 * batch of results, and publishes the surviving devices on devicesFoundFlow. startScan suspends on
 * a cancellable continuation. That continuation is resumed by the first changed batch (in
 * auto-connect mode), a scan failure, Bluetooth turning off, or stopScan, which the timeout job
 * also calls. The continuation, scanCallback and scannerJob describe the one current scan.
 * stopScan halts the system scan, resumes the caller with ScanCancelled if it is still waiting,
 * and clears that state.
 */
package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import com.garmevo.somewearcore.api.BluetoothState
import com.garmevo.somewearcore.api.HasBluetoothStateUtil
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.extension.errorCodeToMessage
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withInt
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * The core BLE Scanner that scans for Aldanex devices and devices in DFU mode
 *
 * This uses the Nordic BLE scanner compat library to start or stop a BT scan
 **/
internal class AldanexScanner : Scanner, HasBluetoothStateUtil {

    companion object : Log() {
        private val aldanexServiceUUID = ParcelUuid(BleUtilityManager.serviceUUID)
        val dfuUUID = ParcelUuid(BleUtilityManager.dfuUUID)
        /**
         * The 2000 ms report delay means results arrive in batches through onBatchScanResults,
         * roughly every two seconds, rather than one at a time.
         */
        val settings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(2000)
                .setUseHardwareBatchingIfSupported(false)
                .build()
        /**
         * Both filters are passed to the scanner together, so a device matching either service
         * UUID is reported.
         */
        val appFilter = ScanFilter.Builder()
            .setServiceUuid(aldanexServiceUUID)
            .build()
        val dfuFilter = ScanFilter.Builder()
            .setServiceUuid(dfuUUID)
            .build()

        /**
         * The RSSI floor in dBm comes from a preference and defaults to -70. It is read with !!
         * each time a scan starts.
         */
        val rssiThreshold = AppPreference.withInt("BleUtility.rssiThreshold").defaultValue { -70 }
    }

    /**
     * Holds the callback of the running scan, or null when no scan is active. stopScan uses the
     * null check to decide whether there is anything to stop.
     */
    var scanCallback: AldanexScanCallback? = null
    /**
     * Set when a scan suspends and cleared by resetScanner. The Bluetooth-off listener, the
     * timeout and stopScan all reach the waiting caller through this field.
     */
    var continuation: CancellableContinuation<in ScannerResult>? = null
    private val LONG_SCAN_TIMEOUT = 60000L
    private val QUICK_SCAN_TIME_OUT = 15000L
    /**
     * The pending timeout coroutine. It is cancelled whenever a new timeout is armed or the scan
     * is stopped, so an old timer cannot stop a newer scan.
     */
    private var scannerJob: Job? = null

    /**
     * The getter fetches the scanner from the library on every access rather than caching it.
     */
    private val scanner: BluetoothLeScannerCompat
        get() = BluetoothLeScannerCompat.getScanner()

    private val disposable = CompositeDisposable()
    private val scope = Scopes.deviceConnection()

    private val _devicesFoundFlow = MutableStateFlow(listOf<BluetoothDevice>())
    val devicesFoundFlow: StateFlow<List<BluetoothDevice>> = _devicesFoundFlow

    val isScanning = MutableStateFlow(false)

    sealed class ScannerResult {
        data class Success(val devices: List<BluetoothDevice>) : ScannerResult()
        object ScanFailure : ScannerResult()
        object SystemScanLimitReached : ScannerResult()
        object BluetoothDisabled : ScannerResult()
        object ScanCancelled : ScannerResult()
    }

    /**
     * When Bluetooth reports Off, a caller still suspended in startScan is resumed with
     * BluetoothDisabled.
     */
    init {
        bluetoothStateUtil
        .bluetoothState
            .subscribeBy(
                onNext = { state ->
                    scope.launch {
                        if (state == BluetoothState.Off) {
                            LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                                .debug("Detected bluetooth is now off")
                            continuation?.resumeIfActive(ScannerResult.BluetoothDisabled)
                        }
                    }
                }
            ).addTo(disposable)
    }

    /**
     * If the result is a Success with more than one device, the scan is left running so
     * devicesFoundFlow keeps updating. For example, two devices keep the scan alive, while one
     * device, or any failure, stops it.
     */
    suspend fun scan(): ScannerResult {

        val scanResult = startScan()
        val duplicateAddress = scanResult is ScannerResult.Success && scanResult.devices.size > 1
        if (!duplicateAddress) {
            stopScan()
        }

        return scanResult
    }

    /**
     * Uses the 60 s timeout and never auto-resumes on results. It suspends until stopScan, the
     * timeout, a failure or Bluetooth turning off, and the result is discarded.
     */
    suspend fun scanWithoutAutoConnecting() {
        startScan(false)
    }

    private suspend fun startScan(autoConnect: Boolean = true): ScannerResult {
        _devicesFoundFlow.value = listOf()
        isScanning.value = true
        // The limit check runs before any continuation exists, so isScanning is reset here and no
        // system scan is started.
        if (GlobalBluetoothScanCounter.reachedScanLimit()) {
            isScanning.value = false
            return ScannerResult.SystemScanLimitReached
        }

        // Inside this block the continuation is registered, the callback is built, the timeout is
        // armed and the system scan is started. The function returns only when something resumes
        // the continuation.
        val continuationResult = suspendCancellableCoroutine<ScannerResult> { cancellableContinuation ->
            continuation = cancellableContinuation

            val filters: MutableList<ScanFilter> = arrayListOf()
            filters.add(appFilter)
            filters.add(dfuFilter)

            val filterRssi = rssiThreshold.value!!

            scanCallback =
                AldanexScanCallback(cancellableContinuation, filterRssi, autoConnect)

            LoggerModule.provider(AldanexScanner::class.simpleName ?: "")
                .debug("starting scan: rssiThreshold=$filterRssi; scanInstanceId=${scanCallback!!.instanceId}")

            // Auto-connect scans time out after 15 s; scans without auto-connect run for up to 60
            // s.
            if (autoConnect) {
                triggerScannerTimeOut(QUICK_SCAN_TIME_OUT)
            } else {
                triggerScannerTimeOut(LONG_SCAN_TIMEOUT)
            }

            scanner.startScan(filters, settings, scanCallback!!)
            GlobalBluetoothScanCounter.logScanStarted()
        }

        return continuationResult
    }

    /**
     * After the delay, stopScan runs only if a continuation is still registered. A caller that is
     * still waiting therefore receives ScanCancelled.
     */
    private fun triggerScannerTimeOut(timeOut: Long = QUICK_SCAN_TIME_OUT) {
        scannerJob?.cancel()
        scannerJob = scope.launch {
            delay(timeOut)
            continuation?.let {
                LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                    .debug("startScan: timeout; scanInstanceId=${scanCallback!!.instanceId}")
                stopScan()
            }
        }
    }

    /**
     * The timeout is cancelled first, so a manual stop does not trigger a second stop later.
     */
    override fun stopScan() {
        scannerJob?.cancel()
        if (scanCallback == null) {
            LoggerModule.provider(AldanexScanner::class.simpleName ?: "").warn("stopScan: no scan to stop")
            return
        }
        LoggerModule.provider(AldanexScanner::class.simpleName ?: "")
            .warn("stopScan: stopping scan; scanInstanceId=${scanCallback?.instanceId}")
        scanner.stopScan(scanCallback!!)
        isScanning.value = false
        continuation?.resumeIfActive(ScannerResult.ScanCancelled)
        resetScanner()
    }

    private fun resetScanner() {
        scanCallback = null
        continuation = null
    }

    inner class AldanexScanCallback(
        private val continuation: CancellableContinuation<ScannerResult>,
        private val rssiThreshold: Int,
        private val scanAndAutoconnect: Boolean
    ) : ScanCallback() {
        /**
         * A random id that ties together the log lines of one scan session.
         */
        val instanceId: UUID = UUID.randomUUID()

        // LE General Discoverable Mode bit of the advertising flags
        private val generalDiscoveryModeFlag: Int = 2
        /**
         * These address sets only keep each skipped device from being logged more than once; they
         * do not affect filtering.
         */
        private val ignoredAddresses: MutableSet<String> by lazy { mutableSetOf() }
        private var loggedRssi: MutableSet<String> = mutableSetOf()

        /**
         * The private setter mirrors every assignment into devicesFoundFlow as plain
         * BluetoothDevice objects.
         */
        var devicesFound: List<ScanResult> = emptyList()
            private set(value) {
                field = value
                _devicesFoundFlow.value = value.map { it.device }
            }

        override fun onScanFailed(errorCode: Int) {
            val errorMessage = errorCodeToMessage(errorCode)
            LoggerModule.provider(AldanexScanCallback::class.simpleName ?: "")
                .error("startScan: failed; errorCode=$errorCode; errorMessage=$errorMessage")
            continuation.resumeIfActive(ScannerResult.ScanFailure)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            val filteredResults = filterScanResults(results)

            // The batch counts as unchanged when it has the same size and every address is already
            // known. For example, [A,B] against a stored [B,A] matches, while [A] against [A,B]
            // does not.
            val listsMatch = filteredResults.size == devicesFound.size
                    && filteredResults.all { filteredResult ->
                devicesFound.any { deviceFound ->
                    deviceFound.device.address == filteredResult.device.address
                }
            }
            LoggerModule.provider(AldanexScanCallback::class.simpleName ?: "")
                .debug("onBatchScanResult list with ${filteredResults.size}")
            if (!listsMatch) {
                LoggerModule.provider(AldanexScanCallback::class.simpleName ?: "")
                    .debug("onBatchScanResult updating list with ${filteredResults.size}")
                devicesFound = filteredResults
                val devices = filteredResults.map { it.device }

                // Only the first changed batch can resume the caller; isActive prevents a second
                // resume. Later changes only update the list and the flow.
                if (scanAndAutoconnect && continuation.isActive) {
                    continuation.resume(ScannerResult.Success(devices))
                }
            }
        }

        private fun filterScanResults(results: MutableList<ScanResult>): List<ScanResult> {
            return results.filterNot { result ->
                val address = result.device.address
                // When no advertising flags are present the default is 1, so the device is treated
                // as discoverable. For example, flags 0x06 AND 2 gives 2 (kept), while 0x04 AND 2
                // gives 0 (dropped).
                val isDeviceDiscoverable = result.scanRecord?.advertiseFlags?.and(generalDiscoveryModeFlag) ?: 1

                val isAlreadyPaired = result.device.bondState != BluetoothDevice.BOND_NONE
                // Bonded devices are returned before the discoverable and RSSI checks, so they
                // pass even when weak or not discoverable.
                if (isAlreadyPaired) {
                    return@filterNot false
                }

                // With the default threshold, a device at -75 dBm is dropped and one at -70 dBm is
                // kept.
                val hasValidRssi = result.rssi >= rssiThreshold

                val shouldIgnore = isDeviceDiscoverable == 0

                if (shouldIgnore) {
                    if (!ignoredAddresses.contains(address)) {
                        LoggerModule.provider(AldanexScanCallback::class.simpleName ?: "")
                            .debug("startScan: skip - device is not discoverable; result=$result")
                    }
                    ignoredAddresses.add(address)
                    return@filterNot true
                }

                if (!hasValidRssi) {
                    if (!loggedRssi.contains(address)) {
                        LoggerModule.provider(AldanexScanCallback::class.simpleName ?: "")
                            .debug("startScan: skip - rssi is outside of threshold bounds; rssi=${result.rssi}; address=$address")
                        loggedRssi.add(address)
                    }
                    return@filterNot true
                }

                false
            }
        }
    }
}
