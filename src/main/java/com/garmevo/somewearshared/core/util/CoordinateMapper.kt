/*
 * Converts between decimal-degree Coordinates and the wire format, which packs each axis as an
 * integer of degrees times 100 plus minutes, scaled by 10,000. Decoding divides out the scale,
 * splits degrees from minutes and rounds to six decimals; encoding reverses this without rounding.
 * The extension functions at the end go through the same object.
 */
package com.garmevo.somewearshared.core.util

import com.aldanex.wire.TrackingLocationDto
import com.garmevo.somewearshared.core.common.Coordinate
import kotlinx.datetime.Instant
import kotlin.math.truncate

object CoordinateMapper {

    fun coordinateFromDegreeMinuteDto(latitude: Int, longitude: Int): Coordinate? {
        // A 0,0 pair is treated as no position and gives null.
        if (latitude == 0 && longitude == 0) return null

        val latitudeDegreeMinutes = latitude.toDouble() / 10_000.0
        val longitudeDegreeMinutes = longitude.toDouble() / 10_000.0

        return Coordinate.build(decimalCoordinateFromDegreeMinutes(latitudeDegreeMinutes),
            decimalCoordinateFromDegreeMinutes(longitudeDegreeMinutes)
        )
    }

    private fun decimalCoordinateFromDegreeMinutes(degreeMinutes: Double): Double {
        // Example: 4012345 becomes 401.2345, so degrees 4 and minutes 1.2345, giving 4.020575;
        // truncation keeps the sign, so -4012345 gives -4.020575.
        val wholeDegreesDouble = truncate(degreeMinutes / 100.0)
        val minutes = degreeMinutes - (wholeDegreesDouble * 100.0)
        return MathUtil.roundHalfUp(wholeDegreesDouble + minutes / 60.0, 6)
    }

    /**
     * Timestamp is epoch seconds narrowed to Int; altitude is converted by LocationMapper.
     */
    fun trackingLocationDtoFromCoordinate(coordinate: Coordinate, date: Instant, altitude: Float?) =
        TrackingLocationDto(latitude = degreeMinuteDtoFromDecimalCoordinate(coordinate.latitude),
            longitude = degreeMinuteDtoFromDecimalCoordinate(coordinate.longitude),
            timestamp = date.epochSeconds.toInt(),
            altitude = LocationMapper.altitudeDtoValueFromFloat(altitude))

    /**
     * Example: 4.020575 splits into 4 and 0.020575, which is 1.2345 minutes, so (400 + 1.2345) *
     * 10,000 = 4012345; toInt truncates toward zero.
     */
    fun degreeMinuteDtoFromDecimalCoordinate(coordinate: Double): Int {
        val wholeDegreesDouble = truncate(coordinate)
        val fractionalMinutes = coordinate - wholeDegreesDouble
        return (((wholeDegreesDouble * 100) + fractionalMinutes * 60) * 10_000).toInt()
    }
}

fun Coordinate.toTrackingLocationDto(date: Instant, altitude: Float? = null) =
    CoordinateMapper.trackingLocationDtoFromCoordinate(this, date, altitude)

fun TrackingLocationDto.toCoordinate() =
    CoordinateMapper.coordinateFromDegreeMinuteDto(latitude, longitude)
