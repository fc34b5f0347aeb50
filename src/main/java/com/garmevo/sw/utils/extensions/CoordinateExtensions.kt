/*
 * Converts Coordinate to Mapbox types; LatLng takes latitude first, Point.fromLngLat takes
 * longitude first.
 */
package com.garmevo.sw.utils.extensions

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.garmevo.somewearshared.core.common.Coordinate

fun Coordinate.toLatLng() = LatLng(latitude, longitude)

fun Coordinate.toPoint(): Point = Point.fromLngLat(longitude, latitude)
