package com.garmevo.somewearcore.internal.util

/**
 * Result passed to firmwareUpdaterDidComplete. FirmwareUpdater itself produces only Success,
 * DidAbort and DfuError.
 */
sealed class FirmwareUpdaterResult {
    object Success: FirmwareUpdaterResult()
    object Busy: FirmwareUpdaterResult()
    object DeviceDisconnected: FirmwareUpdaterResult()
    object DidAbort: FirmwareUpdaterResult()
    /**
     * Triggered when we encounter an error during DFU.
     * Contains the nRF error code as well as the error message.
     */
    data class DfuError(val errorCode: Int, val message: String): FirmwareUpdaterResult()
}
