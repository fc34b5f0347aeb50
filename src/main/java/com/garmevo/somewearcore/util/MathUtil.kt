/*
 * Rounds a double to a given number of decimal places, half-up by default. It parses the double's
 * shortest decimal text, so 2.675 becomes 2.68.
 */
package com.garmevo.somewearcore.util

import java.math.BigDecimal
import java.math.RoundingMode

object MathUtil {
    fun round(value: Double, decimalPlaces: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP): Double {
        return BigDecimal(value.toString()).setScale(decimalPlaces, roundingMode).toDouble()
    }
}
