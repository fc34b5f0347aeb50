package com.garmevo.sw.model.sources

import com.garmevo.sw.utils.LocationUtil

/**
 * Sealed, so a when over results can be exhaustive. Only LocationError carries data; the other
 * cases are single objects.
 */
sealed class TrackingSourceToggleResult{

    /**
     * Tracking was toggled successfully
     */
    object Success : TrackingSourceToggleResult()

    /**
     * Tracking could not be started because current tracking viewers list is empty
     */
    object NoViewers : TrackingSourceToggleResult()

    /**
     * Some generic error occurred
     */
    object Error : TrackingSourceToggleResult()

    /**
     * Tracking could not be toggled because of the location [errorResult]
     */
    data class LocationError(val errorResult: LocationUtil.LocationResult) :
        TrackingSourceToggleResult()

    /**
     * Current device tracking state is set to disconnected
     */
    object Disconnected : TrackingSourceToggleResult()
}
