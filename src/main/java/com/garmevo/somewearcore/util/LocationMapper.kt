/*
 * Converts location fields between nullable floats and fixed-point Ints, with altitude in tenths,
 * speed and course in hundredths, and 0 meaning no value.
 */
package com.garmevo.somewearcore.util

object LocationMapper {
    /**
     * toInt truncates toward zero, so 12.37 becomes 123 and reads back as 12.3, and a real 0.0
     * reads back as null.
     */
    fun altitudeDtoValueFromFloat(altitude: Float?): Int =
        altitude?.times(10)?.toInt() ?: 0

    fun altitudeFloatFromDtoValue(altitude: Int): Float? =
        if (altitude == 0) null else altitude / 10.0f

    fun speedOverGroundFloatFromDtoValue(speedOverGround: Int): Float? =
        if (speedOverGround == 0) null else speedOverGround / 100.0f

    fun speedOverGroundDtoValueFromFloat(speedOverGround: Float?): Int =
        speedOverGround?.times(100)?.toInt() ?: 0

    fun courseOverGroundFloatFromDtoValue(courseOverGround: Int): Float? =
        if (courseOverGround == 0) null else courseOverGround / 100.0f

    fun courseOverGroundDtoValueFromFloat(courseOverGround: Float?): Int =
        courseOverGround?.times(100)?.toInt() ?: 0
}
