/*
 * Defines the location lookup contract: a coordinate provider and a suspending request that ends
 * in one of four outcomes. An extension maps a permission status to the matching failure result,
 * or to null when nothing blocks the lookup.
 */
package com.garmevo.sw.utils

import android.location.Location
import com.garmevo.somewearshared.core.api.TrackingCoordinateProvider
import com.garmevo.somewearshared.util.LocationPermissionStatus

interface LocationUtil {
    /**
     * LocationPermissionRequired is a data class holding an Array, so its equals compares the
     * array by reference, not by contents.
     */
    sealed class LocationResult {
        data class Success(val location: Location) : LocationResult()

        // contains permissions that are still required
        data class LocationPermissionRequired(val permissions: Array<String>) : LocationResult()

        object SystemLocationServicesDisabled : LocationResult()

        // The location request did not complete in time
        object TimedOut : LocationResult()
    }

    val coordinateProvider: TrackingCoordinateProvider

    /**
     * Suspends until a result is ready; a lookup that does not finish in time is reported as
     * TimedOut rather than thrown.
     */
    suspend fun requestLocation(): LocationResult
}

/**
 * Returns null for Success so the caller can go on to fetch a location. The when is exhaustive
 * over the sealed status, so adding a status needs a new branch here.
 */
fun LocationPermissionStatus.toErrorResult() =
    when (this) {
        is LocationPermissionStatus.AppLocationPermissionRequired -> LocationUtil.LocationResult.LocationPermissionRequired(permissions)
        is LocationPermissionStatus.SystemLocationServicesDisabled -> LocationUtil.LocationResult.SystemLocationServicesDisabled
        is LocationPermissionStatus.Success -> null
    }
