package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.LoggerModule

/**
 * A utility class for interacting with the Bluetooth adapter.
 *
 * This includes helper functions to determine current conditions, such as whether Bluetooth is
 * enabled, disabled, or other conditions.
 */
class BluetoothAdapterUtil {
    /**
     * Indicates whether or not Bluetooth is enabled.
     *
     * @return `true` if Bluetooth is enabled, `false` otherwise.
     */
    fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // A missing default adapter means the device has no Bluetooth at all, which is reported as
        // not enabled.
        if (bluetoothAdapter == null) {
            LoggerModule.provider(BluetoothAdapterUtil::class.simpleName ?: "").error("bluetooth is not enabled")
            return false
        }

        return bluetoothAdapter.isEnabled
    }

    @Suppress("unused")
    fun isBluetoothDisabled(): Boolean = isBluetoothEnabled().not()

    /**
     * Returns an empty set when there is no adapter. Devices with no name are left out.
     */
    fun getBondedDevices(): Set<BluetoothDevice> {
        val bluetoothAdapter =
            BluetoothAdapter.getDefaultAdapter() ?: return setOf()
        return bluetoothAdapter.bondedDevices.filter { it.name != null }.toHashSet()
    }

    fun getBondedNonHotspotDevices(): List<BluetoothDevice> {
        val bluetoothAdapter =
            BluetoothAdapter.getDefaultAdapter() ?: return listOf()
        // Non-hotspot means the name does not contain "aldanex". Unlike getBondedDevices, this
        // returns a list.
        return bluetoothAdapter.bondedDevices.filter { it.name != null && !it.isAldanexDevice() }
    }

    companion object : Log()
}
