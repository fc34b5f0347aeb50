/*
 * Encoding runs a decimal coordinate through degreeMinuteDtoFromDecimalCoordinate into a
 * TrackingLocationDto together with a timestamp and an altitude. Decoding divides each integer by
 * 10000 and then splits degrees from minutes in decimalCoordinateFromDegreeMinutes. The top-level
 * extension functions only delegate to CoordinateMapper.
 */
package com.garmevo.somewearcore.util

import com.aldanex.gen.TrackingSessionProto
import com.garmevo.somewearcore.extension.toSeconds
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearshared.core.common.Coordinate
import java.util.Date
import kotlin.math.truncate

/**
 * Converts between decimal coordinates and the integer degree-minute format used in tracking DTOs.
 * */
object CoordinateMapper {
    /**
     * Encodes a decimal coordinate as whole degrees * 100 plus the remaining minutes,
     * scaled by 10000 and truncated to an int.
     * */
    fun degreeMinuteDtoFromDecimalCoordinate(coordinate: Double): Int {
        // Example: 12.5 gives dd 12 and mm 30, so (1200 + 30) * 10000 = 12300000; -12.5 gives dd
        // -12 and mm -30, which yields -12300000, so the sign carries through both parts.
        val dd = truncate(coordinate)
        val mm = (coordinate - dd) * 60
        return ((dd * 100 + mm) * 10000).toInt()
    }
    private fun decimalCoordinateFromDegreeMinutes(degreeMinutes: Double): Double {
        // convert the degree-minute value back into decimal degrees, rounded to 6 places
        val degrees = truncate(degreeMinutes / 100)
        // Example: 1230.0 gives degrees 12 and minutes 30, so 12 + 30/60 = 12.5; -1230.0 gives
        // degrees -12 and minutes -30, which decodes to -12.5.
        val minutes = degreeMinutes - 100 * degrees

        val decimalDegrees = degrees + (minutes / 60.0)
        return MathUtil.round(decimalDegrees, 6)
    }

    fun coordinateFromDegreeMinuteDto(latitude: Int, longitude: Int): Coordinate? {
        // Only the pair 0,0 decodes to null, so a point at exactly 0,0 cannot round-trip; a single
        // zero axis still decodes.
        if (latitude == 0 && longitude == 0)
            return null
        // Dividing by 10000.0 undoes the encoding scale, so 12300000 becomes 1230.0 before the
        // degree-minute split.
        return Coordinate.build(
            decimalCoordinateFromDegreeMinutes(latitude / 10000.0),
            decimalCoordinateFromDegreeMinutes(longitude/ 10000.0)
        )
    }

    fun trackingLocationDtoFromCoordinate(
        coordinate: Coordinate,
        date: Date,
        altitude: Float?,
    ): TrackingSessionProto.TrackingLocationDto = TrackingSessionProto.TrackingLocationDto.newBuilder().build {
        latitude = coordinate.latitude.let(::degreeMinuteDtoFromDecimalCoordinate)
        longitude = coordinate.longitude.let(::degreeMinuteDtoFromDecimalCoordinate)
        // The seconds value is narrowed to Int by toInt.
        timestamp = date.toSeconds().toInt()
        LocationMapper.altitudeDtoValueFromFloat(altitude).let { altitudeVal ->
            this.altitude = altitudeVal
        }
    }
}

fun Coordinate.toTrackingLocationDto(date: Date, altitude: Float? = null): TrackingSessionProto.TrackingLocationDto {
    return CoordinateMapper.trackingLocationDtoFromCoordinate(this, date, altitude)
}

/**
 * Returns null for a DTO whose latitude and longitude are both 0.
 */
fun TrackingSessionProto.TrackingLocationDto.toCoordinate(): Coordinate? {
    return CoordinateMapper.coordinateFromDegreeMinuteDto(this.latitude, this.longitude)
}
