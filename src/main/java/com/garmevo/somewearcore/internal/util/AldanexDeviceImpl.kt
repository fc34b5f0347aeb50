package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearcore.api.FirmwareUpdateResult

/**
 * DidAbort and DfuError both map to Error. Because the when has no else, a new result case must be
 * mapped here before this compiles.
 */
internal fun FirmwareUpdaterResult.toApiResult(): FirmwareUpdateResult {
    return when (this) {
        FirmwareUpdaterResult.Success -> FirmwareUpdateResult.Success
        FirmwareUpdaterResult.Busy -> FirmwareUpdateResult.Busy
        FirmwareUpdaterResult.DidAbort -> FirmwareUpdateResult.Error
        is FirmwareUpdaterResult.DfuError -> FirmwareUpdateResult.Error
        FirmwareUpdaterResult.DeviceDisconnected -> FirmwareUpdateResult.DeviceDisconnected
    }
}
