package com.garmevo.somewearcore.api

import android.content.Context

/**
 * Permission grants and the device-wide location switch are independent, so using location can
 * need both kinds of check.
 */
interface LocationPermissionUtil {

    /**
     * Returns the background location permission when it has to be requested in addition to foreground location.
     */
    fun backgroundLocationPermissionIfRequired(context: Context): String

    /**
     * Check if the app can access location services or not.
     */
    fun isLocationPermissionGranted(context: Context): Boolean

    /**
     * Check if the fine location permission is granted
     */
    fun isFineLocationPermissionGranted(context: Context): Boolean

    /**
     * Check if system-level location services are enabled (Device Location)
     */
    fun isSystemLevelLocationEnabled(context: Context): Boolean
}
