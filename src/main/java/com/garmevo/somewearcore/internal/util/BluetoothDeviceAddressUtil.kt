package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothAdapter
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.LoggerModule
import java.util.Locale

internal object BluetoothDeviceAddressUtil : Log() {
    /**
     * Given a Bluetooth MAC address of a device, returns an address that is one less than the provided address.
     *
     * @return either (1) the decremented address, _or_ (2) the original address if it is **ALL** zeros.
     */
    fun decrementAddress(address: String): String {
        // Rejects anything that is not six colon-separated hex pairs, for example
        // "AA:BB:CC:DD:EE:FF".
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            throw IllegalArgumentException("decrementAddress: you must provide a valid Bluetooth address." +
                    " Invalid address was $address")
        }
        // A 48-bit address always fits in a Long.
        val longAddress = address.split(":").joinToString("").toLong(radix = 16)
        // Decrementing zero would go negative, so the address is returned unchanged.
        if (longAddress == 0L) {
            LoggerModule.provider(BluetoothDeviceAddressUtil::class.simpleName ?: "")
                .warn("decrementAddress: the address provided cannot be decremented. Please provide a valid address; address=$address.")
            return address
        }
        // keep leading zeros so the result still has all six bytes
        val decrementedAddress = (longAddress - 1).toString(radix = 16).padStart(12, '0')
        // A colon goes before every even index except 0, which turns "0000000000ff" into
        // "00:00:00:00:00:FF".
        return decrementedAddress.withIndex()
            .joinToString(separator = "") { (index, c) ->
                when {
                    // skip the first
                    index == 0 -> ""
                    // every time we hit a multiple of 2, add a colon to separate bytes
                    index % 2 == 0 && index != decrementedAddress.length - 1 -> ":"
                    else -> ""
                } + c
            }
            .uppercase(Locale.getDefault())
    }
}
