package com.garmevo.somewearcore.bluetoothheadset

/**
 * Entry point for accessing Phonak headset functionality.
 */
interface HasPhonakBluetoothPttHeadset {
    /**
     * Read via the interface name; every access calls getInstance() again.
     */
    companion object {
        /**
         * Provides access to the shared [PhonakBluetoothPTTHeadset] instance.
         */
        val phonakBluetoothPTTHeadset: PhonakBluetoothPTTHeadset
            get() = PhonakBluetoothPTTHeadset.instance
    }
}
