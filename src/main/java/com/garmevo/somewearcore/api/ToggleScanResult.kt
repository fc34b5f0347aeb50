/*
 * Models a scan toggle outcome as Success, MultipleDevicesFound or Error; the helpers read the
 * Error's code, are false for other results, and treat Success as terminal.
 */
package com.garmevo.somewearcore.api

sealed interface ToggleScanResult {
    data object Success : ToggleScanResult
    data object MultipleDevicesFound : ToggleScanResult
    data class Error(val code: ToggleScanError) : ToggleScanResult

    val isPermissionError: Boolean
        get() = ((this as? Error)?.code)?.isPermissionError ?: false

    fun isError(code: ToggleScanError): Boolean =
        (this as? Error)?.code == code

    val isTerminalConnectResult: Boolean
        get() = this is Success || ((this as? Error)?.code)?.isTerminalConnectError ?: false
}
