package com.garmevo.somewearshared.util

import kotlinx.datetime.Instant

/**
 * A device position.
 *
 * @param timestamp the time describing on which the positions has been retrieved
 */
data class Position(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Instant
)
