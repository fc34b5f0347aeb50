package com.garmevo.sw.utils.ble

/** Interface definition of a connection to a remote BLE device. */
interface BleConnectionInstance {

    /** register internal callback for when the device disconnects - reason specification
     *
     * default call after device unexpectedly disconnects
     *
     * @param reason reason of the disconnect
     */
    var onUnexpectedDisconnect: ((reason: Int) -> Unit)?

    /** Establishes bonded connection to a remote BLE device.
     * @return Success of operation */
    suspend fun bondedConnect(): Boolean

    /** Disconnects a BLE device.
     * @return Success of operation */
    suspend fun disconnect(): Boolean
}
