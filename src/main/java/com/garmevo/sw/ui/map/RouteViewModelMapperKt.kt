
package com.garmevo.sw.ui.map

import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.sources.HealthActivityModel
import com.garmevo.sw.utils.extensions.toBpInstant

/**
 * Returns null when the location has no coordinate, so every caller must handle a missing result.
 */
internal fun TrackingLocation.toLocationViewModel(
    routeId: String,
    healthData: HealthActivityModel? = null
): LocationViewModel? {

    // Locations without coordinates are skipped.
    val coordinate = coordinate ?: return null

    // Altitude and speed are scaled from meters to feet; for example, 100 m becomes 328.084 ft.
    return LocationViewModel(
        routeId = routeId,
        locationId = id,
        coordinate = coordinate,
        // meters to feet
        altitude = altitude?.let { it * 3.28084f },
        speedOverGround = speedOverGround?.let { it * 3.28084f },
        courseOverGround = courseOverGround,
        timestamp = timestamp.toBpInstant(),
        status = status,
        false,
        sentByChannel = sentByChannel,
        healthData = healthData,
    )
}
