/*
 * Success or one of three non-success outcomes of a firmware update.
 */
package com.garmevo.somewearshared.core.api

enum class FirmwareUpdateResult {
    Success,
    Busy,
    DeviceDisconnected,
    Error,
}
