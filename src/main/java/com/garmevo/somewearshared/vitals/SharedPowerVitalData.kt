/*
 * Power vitals from one check, where batteryPercentage defaults to null and can change.
 */
package com.garmevo.somewearshared.vitals

class SharedPowerVitalData (
    val chargerOk: Boolean,
    val fuelGaugeOk: Boolean,
    var batteryPercentage: Int? = null
)
