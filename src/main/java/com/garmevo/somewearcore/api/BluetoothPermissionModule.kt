/*
 * Stores the BluetoothPermissionsUtil; setup must run before the lateinit property is read.
 */
package com.garmevo.somewearcore.api

object BluetoothPermissionModule {
    lateinit var bluetoothPermissionUtil: BluetoothPermissionsUtil
    
    fun setup(util: BluetoothPermissionsUtil) {
        this.bluetoothPermissionUtil = util
    }
}
