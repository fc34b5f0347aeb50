package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice

/**
 * Only Success carries the device. Each failure is a singleton with no detail and maps to one
 * ToggleScanError.
 */
internal sealed class ConnectToDeviceResult {
    /** An error occurred with the Bluetooth connection that was not caused by a known Error. */
    object GenericBluetoothError : ConnectToDeviceResult()

    /** An error has occurred in the Bluetooth or Aldanex SDK. */
    object Error : ConnectToDeviceResult()

    /** Operation was cancelled by a known expected cause. */
    object ExpectedCancellation : ConnectToDeviceResult()

    /** A bonding error occurred. */
    object BondingError : ConnectToDeviceResult()

    /** Connection to the device succeeded. */
    data class Success(val device: BluetoothDevice) : ConnectToDeviceResult()
}
