/*
 * Asks the context's package manager whether the device declares the NFC system feature.
 */
package com.garmevo.somewearcore.util

import android.content.Context
import android.content.pm.PackageManager

class NfcUtils(private val context: Context) {
    fun deviceHasNfc(): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
}
