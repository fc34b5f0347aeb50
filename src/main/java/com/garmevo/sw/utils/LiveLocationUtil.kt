/*
 * Converts an Android Location into the shared Position type, keeping latitude, longitude and the
 * fix time as an Instant.
 */
package com.garmevo.sw.utils

import android.location.Location
import com.garmevo.somewearshared.util.Position
import kotlinx.datetime.Instant

fun Location.toPosition(): Position {
    return Position(
        latitude = latitude,
        longitude = longitude,
        timestamp = Instant.fromEpochMilliseconds(
            epochMilliseconds = time,
        ),
    )
}
