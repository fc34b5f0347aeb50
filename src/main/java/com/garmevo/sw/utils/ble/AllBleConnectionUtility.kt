package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.garmevo.somewearcore.util.Singleton

import io.reactivex.subjects.PublishSubject

/**
 * Utility for Bluetooth Low Energy connections.
 */
interface AllBleConnectionUtility {
    /**
     * Stream of ble connection events.
     *
     * See [BleConnectionEvent] for more information.
     */
    val eventsConnection: PublishSubject<BleConnectionEvent>

    /**
     * Toggle connection state for [device].
     *
     * This will add to active sessions and close.
     */
    fun toggle(device: BluetoothDevice)

    companion object : Singleton<AllBleConnectionUtility>() {
        override lateinit var instanceProvider: () -> AllBleConnectionUtility

        /**
         * Set up singleton instance of [AllBleConnectionUtility].
         */
        fun setup(context: Context) {
            // This only stores a provider that captures this context. No
            // AllBleConnectionUtilityImpl is built here, and a later call replaces the provider.
            instanceProvider = { AllBleConnectionUtilityImpl(context) }
        }
    }
}
