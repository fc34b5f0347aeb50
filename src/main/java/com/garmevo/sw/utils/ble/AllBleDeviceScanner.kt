/*
 * Runs a fixed-length BLE scan and keeps a live set of nearby named devices. The scanner reports
 * results to AllDevicesScanCallback, which drops weak signals and pushes each remaining device
 * into a private PublishSubject. The init subscription filters those devices and republishes the
 * whole set through discoveredDeviceCollection. Bonded devices are subtracted from that set, and
 * allDevices adds them back when read. Nothing here clears the set, so devices found in earlier
 * scans stay in it.
 */
package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearcore.internal.util.isAldanexDevice

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.delay

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult

/** Finds all nearby BLE devices.
 */
class AllBleDeviceScanner {

    /**
     * Starts as an empty set, so the value!! reads in allDevices and in the init subscription are
     * non-null before any scan result arrives.
     */
    val discoveredDeviceCollection: BehaviorSubject<Set<BluetoothDevice>> = BehaviorSubject.createDefault(emptySet())
    private val discoveredDeviceStream = PublishSubject.create<BluetoothDevice>()
    /** Duration of scan after which the scan is stopped. */
    private val scanTimeoutMs = 3_000L
    private val scanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()
    /**
     * One callback instance is kept so that stopScan passes the same object that startScan
     * registered.
     */
    private val scanCallback = AllDevicesScanCallback(discoveredDeviceStream)
    private val disposable = CompositeDisposable()
    private val bluetoothAdapterUtil = BluetoothAdapterUtil()

    /** With all bonded devices added. */
    val allDevices: Set<BluetoothDevice>
        get() = discoveredDeviceCollection.value!! + bluetoothAdapterUtil.getBondedDevices()

    init {

        // Only devices with a name that are not Aldanex devices are kept. Each arrival rebuilds
        // the whole set and emits it again.
        discoveredDeviceStream
            .subscribeBy(
                onNext = { bluetoothDevice ->
                    if (bluetoothDevice.name !== null) {
                        if (!bluetoothDevice.isAldanexDevice()) {
                            val set = discoveredDeviceCollection.value!!.toMutableSet()
                            set.add(bluetoothDevice)
                            // Bonded devices are removed on every update, e.g. {A, B} with B
                            // bonded emits {A}, and allDevices adds B back.
                            val filtered = set.subtract(bluetoothAdapterUtil.getBondedDevices())
                            discoveredDeviceCollection.onNext(filtered)
                        }
                    }
                }
            )
            .addTo(disposable)
    }

    suspend fun startScanAllDevices() {

        // Returns without scanning and without suspending when Bluetooth is off.
        if (!BluetoothAdapterUtil().isBluetoothEnabled()) {
            log.warn("cannot start scan for all devices because bluetooth is not enabled")
            return
        }
        scanner.startScan(scanCallback)
        // The finally block stops the scan after the timeout and also when the calling coroutine
        // is cancelled during delay, so the callback is not left registered.
        try {
            delay(scanTimeoutMs)
            log.debug("scan finished after $scanTimeoutMs ms, stop scan.")
        } finally {
            stopScan()
        }
    }

    fun stopScan() {
        scanner.stopScan(scanCallback)
    }

    class AllDevicesScanCallback(
        private val discoveredDeviceStream: PublishSubject<BluetoothDevice>
    ): ScanCallback() {
        companion object: Log()

        private val scanRssiThreshold = -70

        override fun onScanResult(callbackType: Int, result: ScanResult) {

            val bluetoothDevice = result.device
            val rssi = result.rssi
            // Results at or below -70 dBm are dropped: -70 is ignored and -69 is passed on.
            if (rssi <= this.scanRssiThreshold) {
                return
            }
            discoveredDeviceStream.onNext(bluetoothDevice)
        }

        override fun onScanFailed(errorCode: Int) {
            log.debug("scan failed, errorCode=$errorCode")
        }
    }

    companion object: Log()
}
