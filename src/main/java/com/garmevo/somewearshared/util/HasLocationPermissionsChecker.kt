package com.garmevo.somewearshared.util

/**
 * Composable-like interface for objects that provide a permission checker.
 */
interface HasLocationPermissionsChecker {
    /**
     * Override to inject another checker; defaults to the shared instance.
     */
    val locationPermissionsChecker: LocationPermissionsChecker
        get() = LocationPermissionsChecker.instance
}
