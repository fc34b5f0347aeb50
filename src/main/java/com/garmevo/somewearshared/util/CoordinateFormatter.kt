/*
 * Formats a coordinate as "latitude, longitude" with at most six decimals and no trailing zeros.
 */
package com.garmevo.somewearshared.util

import com.garmevo.somewearshared.core.common.Coordinate
import java.math.RoundingMode
import java.text.DecimalFormat

class CoordinateFormatter {

  private val decimalFormat: DecimalFormat by lazy {
    DecimalFormat("#.######").apply {
      // FLOOR rounds toward negative infinity, so 1.2345678 becomes 1.234567 but -1.2345678
      // becomes -1.234568.
      roundingMode = RoundingMode.FLOOR
    }
  }

  fun format(coordinate: Coordinate): String {
    return decimalFormat.format(coordinate.latitude) + ", " + decimalFormat.format(coordinate.longitude)
  }
}
