package com.garmevo.sw.utils.ble

/**
 * A convenience interface that gives you access to the shared AllBleConnectionUtility instance.
 */
interface HasAllBleConnectionUtility {
    /**
     * No backing field; every read calls getInstance().
     */
    val allBleUtility: AllBleConnectionUtility get() = AllBleConnectionUtility.instance
}
