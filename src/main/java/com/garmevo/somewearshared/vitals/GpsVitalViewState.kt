/*
 * GPS vital view state: success, satellites in range, and pdop defaulting to zero.
 */
package com.garmevo.somewearshared.vitals

data class GpsVitalViewState(
    override val success: Boolean,
    val satellitesInRange: Int,
    val pdop: Int = 0,
) : ViewState()
