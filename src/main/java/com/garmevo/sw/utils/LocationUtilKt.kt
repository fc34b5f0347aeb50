package com.garmevo.sw.utils

import com.garmevo.somewearshared.util.LocationPermissionStatus

/**
 * Maps a permission status to a LocationResult. It yields null for Success, so callers must rule
 * Success out before using the result.
 */
fun LocationPermissionStatus.toErrorResult() =
    when (this) {
        is LocationPermissionStatus.AppLocationPermissionRequired -> LocationUtil.LocationResult.LocationPermissionRequired(permissions)
        is LocationPermissionStatus.SystemLocationServicesDisabled -> LocationUtil.LocationResult.SystemLocationServicesDisabled
        is LocationPermissionStatus.Success -> null
    }
