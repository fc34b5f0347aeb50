/*
 * Host callbacks for enabling Bluetooth, naming devices by IMEI, and confirming disconnects.
 */
package com.garmevo.uicomponent.ui.device

interface DeviceStatusBarDelegate {
    suspend fun requestEnableBluetooth(): Boolean

    fun deviceNameForImei(imei: String): String

    suspend fun didTapToDisconnect(): Boolean
}
