/*
 * Serializable pair of GPS and sending intervals, counted empty only when both are zero.
 */
package com.garmevo.somewearshared.core.api

import kotlinx.serialization.Serializable

@Serializable
data class TrackingFrequency(val gpsSeconds: Int = 0, val sendingSeconds: Int = 0) {

    fun isEmpty(): Boolean {
        return gpsSeconds == 0 && sendingSeconds == 0
    }

}
