@file:JvmName("CoordinateMapperKt")

package com.garmevo.somewearcore.util

import com.aldanex.gen.TrackingSessionProto
import com.garmevo.somewearshared.core.common.Coordinate

import java.util.Date

fun Coordinate.toTrackingLocationDto(date: Date, altitude: Float? = null): TrackingSessionProto.TrackingLocationDto {
    return CoordinateMapper.trackingLocationDtoFromCoordinate(this, date, altitude)
}

/**
 * Returns null when both fields are zero, which includes a DTO whose coordinates were never set,
 * since proto ints default to zero.
 */
fun TrackingSessionProto.TrackingLocationDto.toCoordinate(): Coordinate? {
    return CoordinateMapper.coordinateFromDegreeMinuteDto(this.latitude, this.longitude)
}
