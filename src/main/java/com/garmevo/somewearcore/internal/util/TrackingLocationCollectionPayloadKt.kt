package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearcore.util.CoordinateMapper
import com.garmevo.somewearshared.core.internal.util.MTTrackingLocation

/**
 * Latitude and longitude go unchanged to the degree-minute mapper.
 */
internal fun MTTrackingLocation.toCoordinate() = CoordinateMapper.coordinateFromDegreeMinuteDto(
    latitude = latitude,
    longitude = longitude
)
