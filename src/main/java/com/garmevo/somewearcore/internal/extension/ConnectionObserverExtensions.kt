/*
 * Turns numeric codes from the Nordic BLE library into readable log strings, one mapper for
 * disconnect reasons and one for failed requests. Codes outside the known sets fall through to a
 * generic message.
 */
package com.garmevo.somewearcore.internal.extension

import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * Matches literal code values rather than named constants, and some names carry an informal hint,
 * e.g. 0x0A gives the timeout text. -1 maps to REASON_UNKNOWN, and any other number gets the fixed
 * fallback text without the number.
 */
internal fun ConnectionObserver.reasonToMessage(reason: Int): String {
    return when (reason) {
        0x00 -> "REASON_SUCCESS: explicitly called disconnect."
        0x01 -> "REASON_TERMINATE_LOCAL_HOST: local device disconnected, eg. might have disabled bluetooth on phone."
        0x02 -> "REASON_TERMINATE_PEER_USER: remote device disconnected."
        0x03 -> "REASON_LINK_LOSS"
        0x04 -> "REASON_NOT_SUPPORTED: device does not have required services."
        0x0A -> "REASON_TIMEOUT: eg. device might be out of range/off"
        -0x01 -> "REASON_UNKNOWN"
        else -> "Not an enumerated ConnectionObserver disconnect reason."
    }
}

/**
 * Compares against FailCallback's own constants. Unknown values keep the raw number, e.g. reason
 * 99 gives "Unrecognized: reason=99".
 */
internal fun FailCallback.reasonToMessage(reason: Int): String {
    return when (reason) {
        FailCallback.REASON_DEVICE_DISCONNECTED -> "REASON_DEVICE_DISCONNECTED"
        FailCallback.REASON_DEVICE_NOT_SUPPORTED -> "REASON_DEVICE_NOT_SUPPORTED"
        FailCallback.REASON_NULL_ATTRIBUTE -> "REASON_NULL_ATTRIBUTE"
        FailCallback.REASON_REQUEST_FAILED -> "REASON_REQUEST_FAILED"
        FailCallback.REASON_TIMEOUT -> "REASON_TIMEOUT"
        FailCallback.REASON_VALIDATION -> "REASON_VALIDATION"
        FailCallback.REASON_CANCELLED -> "REASON_CANCELLED"
        FailCallback.REASON_BLUETOOTH_DISABLED -> "REASON_BLUETOOTH_DISABLED"
        else -> "Unrecognized: reason=$reason"
    }
}
