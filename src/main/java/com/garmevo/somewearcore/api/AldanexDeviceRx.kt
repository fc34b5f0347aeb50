/*
 * Exposes the suspend calls of the held AldanexDevice as RxJava Singles; each Single is cold, so
 * the device call runs only when subscribed, and again for each new subscriber.
 */
package com.garmevo.somewearcore.api

import android.bluetooth.BluetoothDevice
import com.garmevo.somewearshared.core.api.ToggleTrackingResult
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * AldanexDevice RX Java bridge interface.
 */
class AldanexDeviceRx(
    val device: AldanexDevice
) {
    /**
     * See: [AldanexDevice.toggleScan]
     */
    fun toggleScan(): Single<ToggleScanResult> {
        // rxSingle starts the coroutine on subscribe; disposing the Single cancels it, and a
        // thrown exception arrives as onError.
        return rxSingle { device.toggleScan() }
    }

    /**
     * See: [AldanexDevice.disconnect]
     */
    fun disconnect(): Single<Unit> {
        // Emits Unit once disconnect returns, signalling completion rather than a value.
        return rxSingle { device.disconnect() }
    }

    /**
     * See: [AldanexDevice.toggleTracking]
     */
    fun toggleTracking(): Single<ToggleTrackingResult> {
        return rxSingle { device.toggleTracking() }
    }

    /**
     * See: [AldanexDevice.startFirmwareUpdate]
     */
    fun startFirmwareUpdate(): Single<FirmwareUpdateResult> {
        return rxSingle { device.startFirmwareUpdate() }
    }

    /**
     * See: [AldanexDevice.startFirmwareUpdate]
     */
    fun startFirmwareUpdate(
        bluetoothDevice: BluetoothDevice
    ): Single<FirmwareUpdateResult> {
        // Forwards the given Bluetooth device to the overload that takes it.
        return rxSingle { device.startFirmwareUpdate(bluetoothDevice) }
    }
}
