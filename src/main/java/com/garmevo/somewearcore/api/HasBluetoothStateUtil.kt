/*
 * Gives implementers a default property returning BluetoothStateUtil.instance on each read.
 */
package com.garmevo.somewearcore.api

interface HasBluetoothStateUtil {
    val bluetoothStateUtil get() = BluetoothStateUtil.instance

}
