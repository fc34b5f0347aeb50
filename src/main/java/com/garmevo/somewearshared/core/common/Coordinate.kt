package com.garmevo.somewearshared.core.common

import com.garmevo.somewearshared.util.CoordinateFormatter

import kotlin.math.abs
import kotlin.math.pow

import kotlinx.serialization.Serializable

/**
 * Plain coordinate class, used instead of a platform location type so that it can be unit tested.
 *
 * Instances are only created through [Companion.build].
 */
@Serializable
class Coordinate private constructor(val latitude: Double, val longitude: Double) {
    
    companion object {
        fun build(latitude: Float, longitude: Float): Coordinate? = build(latitude.toDouble(), longitude.toDouble())

        /**
         * Returns null if latitude and longitude are both zero, or if either of them is NaN.
         */
        fun build(latitude: Double, longitude: Double): Coordinate? {
            // Exactly (0.0, 0.0) returns null, so that point can't be represented; -0.0 equals
            // 0.0, and infinities pass.
            return when {
                ((latitude == 0.0) && (longitude == 0.0)) ||
                        (latitude.isNaN() || longitude.isNaN()) -> null
                else -> Coordinate(latitude, longitude)
            }
        }
        
        /**
         * Number of decimal places of a coordinate.
         */
        const val Precision: Int = 6
        
        /**
         * 1e-5 is coarser than the 1e-6 step of six decimal places.
         */
        const val CompareThreshold = 0.00001 //Should always be above the precision value
        
        private val formatter = CoordinateFormatter()
    }

    /**
     * Strict per-axis check: digitsPrecision 5 requires each difference below 0.00001.
     */
    fun almostEquals(other: Coordinate, digitsPrecision: Int) =
        abs(latitude - other.latitude) < 0.1.pow(digitsPrecision) &&
                abs(longitude - other.longitude) < 0.1.pow(digitsPrecision)
    
    /**
     * Computed once on first access with the shared formatter.
     */
    val formattedText by lazy { formatter.format(this) }
    
    override fun toString(): String = "($latitude, $longitude)"
}
