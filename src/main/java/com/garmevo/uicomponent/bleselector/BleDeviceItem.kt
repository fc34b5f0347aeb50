/*
 * Data for one device row: name, address and connection flags.
 */
package com.garmevo.uicomponent.bleselector

data class BleDeviceItem(
    val name: String,
    val address: String,
    var isConnecting: Boolean = false,
    val isBondedToUs: Boolean = false,
    val isConnected: Boolean = false
)
