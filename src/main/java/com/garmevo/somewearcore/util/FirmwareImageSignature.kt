/*
 * Holds a signature string alongside its type label.
 */
package com.garmevo.somewearcore.util

data class FirmwareImageSignature(
    val type: String,
    val signature: String,
)
