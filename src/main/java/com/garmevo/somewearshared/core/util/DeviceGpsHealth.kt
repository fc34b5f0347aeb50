package com.garmevo.somewearshared.core.util

/**
 * Every field defaults to null, so a partial reading can be built.
 */
data class DeviceGpsHealth(
    val isOn: Boolean? = null,
    val isTimeValid: Boolean? = null,
    val fixQuality: GpsFixQuality? = null,
    val numSatellites: Int? = null,
    val precisionPdop: Int? = null,
)
