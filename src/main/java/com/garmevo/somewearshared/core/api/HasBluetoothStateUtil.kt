/*
 * Gives implementers a default accessor that returns BluetoothStateUtil.instance.
 */
package com.garmevo.somewearshared.core.api

interface HasBluetoothStateUtil {
    fun getBluetoothStateUtil() = BluetoothStateUtil.instance
}
