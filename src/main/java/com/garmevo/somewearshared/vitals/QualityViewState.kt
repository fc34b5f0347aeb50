/*
 * Quality view state carrying a success flag and an integer quality.
 */
package com.garmevo.somewearshared.vitals

data class QualityViewState(
    override val success: Boolean,
    val quality: Int,
) : ViewState()
