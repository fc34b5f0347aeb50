/*
 * Maps scanner failure codes from the Nordic scanner compat library's ScanCallback to their
 * constant names for logging.
 */
package com.garmevo.somewearcore.internal.extension

import no.nordicsemi.android.support.v18.scanner.ScanCallback

/**
 * Compares against ScanCallback's constants, so the names follow the library's values. An unknown
 * code such as 99 gets the fixed fallback text and its number is not included.
 */
internal fun ScanCallback.errorCodeToMessage(errorCode: Int): String {
    return when (errorCode) {
        ScanCallback.SCAN_FAILED_ALREADY_STARTED -> "SCAN_FAILED_ALREADY_STARTED"
        ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED"
        ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED -> "SCAN_FAILED_FEATURE_UNSUPPORTED"
        ScanCallback.SCAN_FAILED_INTERNAL_ERROR -> "SCAN_FAILED_INTERNAL_ERROR"
        ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES"
        ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> "SCAN_FAILED_SCANNING_TOO_FREQUENTLY"
        else -> "Not an enumerated error code"
    }
}
