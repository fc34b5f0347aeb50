/*
 * Describes a finished BLE or USB connection attempt, with the result from that transport.
 */
package com.garmevo.uicomponent.ui.device

import com.garmevo.somewearcore.api.CreateUsbLinkResult
import com.garmevo.somewearcore.api.ToggleScanResult

/**
 * The base class holds willRetry, so handlers can read it without first matching the BLE or USB
 * subtype.
 */
sealed class ConnectAttemptCompletedEvent(val willRetry: Boolean) {
    class BleAttempt(val result: ToggleScanResult, willRetry: Boolean) : ConnectAttemptCompletedEvent(willRetry)
    class UsbAttempt(val result: CreateUsbLinkResult, willRetry: Boolean) : ConnectAttemptCompletedEvent(willRetry)
}
