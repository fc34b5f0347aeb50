package com.garmevo.somewearshared.core.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Math util
 */
object MathUtil {
    /**
     * Round half up
     *
     * @param value
     * @param decimalPlaces
     */
    fun roundHalfUp(
        value: Double,
        decimalPlaces: Int
    ): Double = BigDecimal(value.toString()).setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()
}
