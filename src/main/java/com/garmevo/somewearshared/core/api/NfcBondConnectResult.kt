/*
 * Outcomes of an NFC bond-and-connect attempt: success, no device found, missing Bluetooth connect
 * permission, or a connection error.
 */
package com.garmevo.somewearshared.core.api

sealed class NfcBondConnectResult {
    object BondedAndConnected : NfcBondConnectResult()
    object NoDeviceFound : NfcBondConnectResult()
    object BluetoothConnectPermissionRequired : NfcBondConnectResult()
    object ConnectionError : NfcBondConnectResult()
}
