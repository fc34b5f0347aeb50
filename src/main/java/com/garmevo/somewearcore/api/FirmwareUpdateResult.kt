/*
 * Lists the four outcomes a firmware update attempt can report.
 */
package com.garmevo.somewearcore.api

enum class FirmwareUpdateResult {
    Success,
    Busy,
    DeviceDisconnected,
    Error,
}
