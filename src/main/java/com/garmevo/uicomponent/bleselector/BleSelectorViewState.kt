/*
 * Screen state for the BLE selector: a mixed list of rows, scanning and result flags, and an error
 * kind.
 */
package com.garmevo.uicomponent.bleselector

data class BleSelectorViewState(
    val discoveredDevices: List<Any> = emptyList(),
    val noDevicesFound:Boolean = false,
    val isScanningWhileDisconnected: Boolean = false,
    val showTip2: Boolean = false,
    val hasNewDeviceConnection: Boolean = false,
    val isScanningWhileConnected: Boolean = false,
    val error: ErrorType = ErrorType.NONE
)
