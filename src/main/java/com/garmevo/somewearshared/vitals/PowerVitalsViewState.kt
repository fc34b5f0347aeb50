/*
 * Power vital view state carrying a success flag and a percentage.
 */
package com.garmevo.somewearshared.vitals

data class PowerVitalsViewState(
    override val success: Boolean,
    val percentage: Int,
) : ViewState()
