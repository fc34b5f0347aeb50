/*
 * Events of a radio firmware update: a progress percentage, a final result, or a reset wait in
 * seconds.
 */
package com.garmevo.somewearcore.internal.util

sealed class RadioFirmwareUpdateEvent {
    data class DidUpdate(val progress: Int): RadioFirmwareUpdateEvent()
    data class DidComplete(val result: RadioDfuResult): RadioFirmwareUpdateEvent()
    data class WillResetDevice(val secondsToWait: Int): RadioFirmwareUpdateEvent()
}
