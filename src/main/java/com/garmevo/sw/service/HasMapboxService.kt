/*
 * Gives implementers the Mapbox service singleton, cast to its implementation class.
 */
package com.garmevo.sw.service

interface HasMapboxService {
    val mapboxService: MapboxServiceImpl get() {
        return MapboxService.instance as MapboxServiceImpl
    }
}
