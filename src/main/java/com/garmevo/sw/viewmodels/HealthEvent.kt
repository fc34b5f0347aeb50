/*
 * Holds one timestamped health reading; each measurement and its confidence value is nullable.
 */
package com.garmevo.sw.viewmodels

import java.util.Date

data class HealthEvent(
    val timestamp: Date,
    val coreTemperature: Float?,
    val heartRate: Int?,
    val heartRateConfidence: Int?,
    val breathingRate: Int?,
    val breathingRateConfidence: Int?,
    val posture: Int?,
)
