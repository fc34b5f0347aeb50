package com.garmevo.somewearshared.core.util

/**
 * Location mapper
 */
object LocationMapper {
    /**
     * Altitude float from dto value
     *
     * @param altitude
     */
    fun altitudeFloatFromDtoValue(altitude: Int): Float? =
        if (altitude == 0) null else altitude.div(10F)
    /**
     * Altitude dto value from float
     *
     * @param altitude
     */
    fun altitudeDtoValueFromFloat(altitude: Float?): Int =
        if (altitude == null) 0 else altitude.times(10).toInt()
    /**
     * Speed over ground float from dto value
     *
     * @param speedOverGround
     */
    fun speedOverGroundFloatFromDtoValue(speedOverGround: Int): Float? =
        if (speedOverGround == 0) null else speedOverGround.div(100F)
    /**
     * Speed over ground dto value from float
     *
     * @param speedOverGround
     */
    fun speedOverGroundDtoValueFromFloat(speedOverGround: Float?): Int =
        if (speedOverGround == null) 0 else speedOverGround.times(100).toInt()
    /**
     * Course over ground float from dto value
     *
     * @param courseOverGround
     */
    fun courseOverGroundFloatFromDtoValue(courseOverGround: Int): Float? =
        if (courseOverGround == 0) null else courseOverGround.div(100F)
    /**
     * Course over ground dto value from float
     *
     * @param courseOverGround
     */
    fun courseOverGroundDtoValueFromFloat(courseOverGround: Float?): Int =
        if (courseOverGround == null) 0 else courseOverGround.times(100).toInt()
}
