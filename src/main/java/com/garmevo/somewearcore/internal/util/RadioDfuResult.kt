/*
 * Enumerates the four possible outcomes of a radio DFU operation.
 */
package com.garmevo.somewearcore.internal.util

enum class RadioDfuResult {
    Success,
    Cancelled,
    DfuError,
    DeviceDisconnected,
}
