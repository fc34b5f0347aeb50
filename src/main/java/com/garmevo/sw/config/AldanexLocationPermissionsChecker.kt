/*
 * Reports whether the app may use location. It checks the app's fine-location permission first,
 * then whether location is turned on at system level, and returns the first failing status or
 * Success. The permission helper comes from the implemented interfaces, and logging comes from the
 * companion object.
 */
package com.garmevo.sw.config

import android.Manifest
import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.config.HasLocationPermissionUtil
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.LocationPermissionStatus
import com.garmevo.somewearshared.util.LocationPermissionsChecker

class AldanexLocationPermissionsChecker(val context: Context) : LocationPermissionsChecker, HasFeatureFlags, HasLocationPermissionUtil {
    override fun check(): LocationPermissionStatus {
        log.debug("check: start")
        // A missing app permission is reported before system services are checked, so a device
        // with both off asks for the permission first.
        if (!locationPermissionUtil.isFineLocationPermissionGranted(context)) {
            return LocationPermissionStatus.AppLocationPermissionRequired(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
        if (!locationPermissionUtil.isSystemLevelLocationEnabled(context)) {
            log.error("checkPermissions: system level gps location permission required")
            return LocationPermissionStatus.SystemLocationServicesDisabled
        }

        return LocationPermissionStatus.Success
    }

    companion object : Log()

}
