/*
 * Mixin whose default getter reads locationPermissionUtil from LocationPermissionUtilModule on
 * every access.
 */
package com.garmevo.somewearcore.internal.config

import com.garmevo.somewearcore.api.LocationPermissionUtil

internal interface HasLocationPermissionUtil {

    val locationPermissionUtil: LocationPermissionUtil
        get() {
            return LocationPermissionUtilModule.locationPermissionUtil
        }
}
