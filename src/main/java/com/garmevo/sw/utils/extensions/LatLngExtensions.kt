/*
 * Converts a map LatLng to a Coordinate; it throws if build returns null.
 */
package com.garmevo.sw.utils.extensions

import com.mapbox.mapboxsdk.geometry.LatLng
import com.garmevo.somewearshared.core.common.Coordinate

fun LatLng.toCoordinate() = Coordinate.build(latitude, longitude)!!
