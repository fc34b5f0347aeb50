/*
 * Holds one timestamped position with altitude, while speed and course over ground are optional
 * and default to null.
 */
package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.core.common.Coordinate
import kotlinx.datetime.Instant

public data class TrackingCoordinate(
    val coordinate: Coordinate,
    val timestamp: Instant,
    val altitude: Float?,
    val speedOverGround: Float? = null,
    val courseOverGround: Float? = null,
)
