/*
 * Buckets heart rates into tens and grades core temperature in Fahrenheit.
 */
package com.garmevo.sw.model.entities

import kotlin.ranges.ClosedFloatingPointRange

object HealthDataRangeCalculator {
    private const val categorySize = 10
    private val warningRangeTooHighFahrenheit: ClosedFloatingPointRange<Float> = 102.0f..103.5f
    private val dangerRangeTooHighFahrenheit: ClosedFloatingPointRange<Float> = 103.5f..400.0f

    /**
     * Uses integer division, which truncates: 87 gives 80 and 100 stays 100.
     */
    fun roundDownToCategory(heartRate: Int): Int {
        return (heartRate / categorySize) * categorySize
    }

    /**
     * 103.5 lies in both ranges, and Danger is checked first, so 103.5 is Danger, 102.0 is
     * Warning, and 101.9 is Normal.
     */
    fun rangeForCoreTemperature(degreesFahrenheit: Float): HealthDataRange {
        return when {
            dangerRangeTooHighFahrenheit.contains(degreesFahrenheit) -> HealthDataRange.Danger
            warningRangeTooHighFahrenheit.contains(degreesFahrenheit) -> HealthDataRange.Warning
            else -> HealthDataRange.Normal
        }
    }
}
