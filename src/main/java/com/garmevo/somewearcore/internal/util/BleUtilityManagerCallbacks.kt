package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.BleManagerCallbacks
import no.nordicsemi.android.ble.data.Data

/**
 * BLE manager callbacks, extended with an event for received data.
 */
internal interface BleUtilityManagerCallbacks : BleManagerCallbacks {
    /**
     * Reports a data payload received from the given device, alongside the standard manager
     * events.
     */
    fun didReceiveData(device: BluetoothDevice, data: Data)
}
