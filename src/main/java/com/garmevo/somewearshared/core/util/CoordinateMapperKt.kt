package com.garmevo.somewearshared.core.util

import com.aldanex.wire.TrackingLocationDto
import com.garmevo.somewearshared.core.common.Coordinate

import kotlinx.datetime.Instant

fun Coordinate.toTrackingLocationDto(date: Instant, altitude: Float? = null) =
    CoordinateMapper.trackingLocationDtoFromCoordinate(this, date, altitude)

/**
 * Null when both wire coordinates are zero, as the mapper treats that as no position.
 */
fun TrackingLocationDto.toCoordinate() =
    CoordinateMapper.coordinateFromDegreeMinuteDto(latitude, longitude)
