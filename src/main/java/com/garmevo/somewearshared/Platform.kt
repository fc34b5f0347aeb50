/*
 * Reports the running Android API level as a readable platform string.
 */
package com.garmevo.somewearshared

import android.os.Build

class Platform {
    val platform: String = "Android ${Build.VERSION.SDK_INT}"
}
