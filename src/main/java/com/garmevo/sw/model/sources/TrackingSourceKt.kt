@file:JvmName("TrackingSourceKt")

package com.garmevo.sw.model.sources

import com.garmevo.somewearshared.core.api.ToggleTrackingResult
import com.garmevo.somewearshared.core.api.TrackingCoordinate
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.ext.secondsToInstant
import com.garmevo.somewearshared.util.Position

import java.util.Date

/**
 * Maps the status of toggling tracking to TrackingSourceToggleResult
 */
fun ToggleTrackingResult.toTrackingSourceToggleResult(): TrackingSourceToggleResult {
    // This when must be exhaustive, so a new ToggleTrackingResult value must be mapped here before
    // it compiles.
    return when (this) {
        ToggleTrackingResult.Success -> TrackingSourceToggleResult.Success
        ToggleTrackingResult.Disconnected -> TrackingSourceToggleResult.Disconnected
        ToggleTrackingResult.Error -> TrackingSourceToggleResult.Error
    }
}

/**
 * Maps from Position to TrackingCoordinate, using [overrideDate] (truncated to whole seconds)
 * as the timestamp when given, otherwise the position's own timestamp.
 */
fun Position.toTrackingCoordinate(overrideDate: Date? = null): TrackingCoordinate {
    // An override loses sub-second precision: 12.750 s becomes 12 s. Without an override, the
    // position's own timestamp is used.
    val instant = overrideDate?.toInstant()?.epochSecond?.secondsToInstant() ?: timestamp

    // Throws if Coordinate.build returns null for these latitude and longitude values.
    return TrackingCoordinate(Coordinate.build(latitude, longitude)!!, instant, null)
}
