package com.garmevo.somewearcore.extension

import android.os.Build

/**
 * The default [AndroidBuildConstants]: reads the running device's build.
 */
class AndroidConfigConstants : AndroidBuildConstants {
    override fun buildSdkInt(): Int = Build.VERSION.SDK_INT
}
