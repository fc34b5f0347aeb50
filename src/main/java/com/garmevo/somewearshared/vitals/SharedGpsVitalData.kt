/*
 * GPS readings from one vitals check, where gpsFixState starts null and can be set after
 * construction.
 */
package com.garmevo.somewearshared.vitals

class SharedGpsVitalData(
    val didOutputSentence: Boolean,
    val fixQuality: Int,
    val hasFix: Boolean,
    val isOn: Boolean,
    val numSatellites: Int,
    val pdop: Int,
    val receivedTime: Boolean,
    var gpsFixState: VitalStatsSession.State? = null
)
