/*
 * Holds the pass or fail result of one session's satellite vitals check.
 */
package com.garmevo.somewearshared.vitals

data class SatVitalViewState(
    val sessionId: String,
    override val success: Boolean
) : ViewState(false)
