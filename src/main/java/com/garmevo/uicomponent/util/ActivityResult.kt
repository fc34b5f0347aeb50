package com.garmevo.uicomponent.util

import android.app.Activity
import android.content.Intent

/**
 * What a started activity handed back, matched to its request code.
 */
data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
) {
    val successful: Boolean
        get() = resultCode == Activity.RESULT_OK
}
