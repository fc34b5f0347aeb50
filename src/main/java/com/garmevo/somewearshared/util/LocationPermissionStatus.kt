/*
 * Outcome of a location permission check in one of three cases, where only
 * AppLocationPermissionRequired carries data, an array of permission strings.
 */
package com.garmevo.somewearshared.util

/**
 * Status of the location permissions.
 */
sealed class LocationPermissionStatus {
    data class AppLocationPermissionRequired(val permissions: Array<String>) : LocationPermissionStatus()
    object Success : LocationPermissionStatus()
    object SystemLocationServicesDisabled : LocationPermissionStatus()
}
