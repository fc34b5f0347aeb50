package com.garmevo.somewearcore.cot

/**
 * A "lat,lon" point of a CoT link.
 */
data class CotCoordinate(val lat: Double, val lon: Double)
