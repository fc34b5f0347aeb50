/*
 * Converts a Location to a Coordinate; it throws if build returns null.
 */
package com.garmevo.sw.utils.extensions

import android.location.Location
import com.garmevo.somewearshared.core.common.Coordinate

fun Location.toCoordinate() = Coordinate.build(latitude, longitude)!!
