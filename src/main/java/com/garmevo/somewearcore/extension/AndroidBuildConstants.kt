package com.garmevo.somewearcore.extension

/**
 * Interface for Android build constants that abstracts the access to Android build
 * constants; the instance can be replaced.
 */
interface AndroidBuildConstants {
    /**
     * Android SDK version.
     * @return The Android SDK version.
     */
    fun buildSdkInt(): Int

    companion object {
        /**
         * Assigning another implementation here changes what every later read of instance returns.
         */
        var instance: AndroidBuildConstants = AndroidConfigConstants()
    }
}
