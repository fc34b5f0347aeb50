/*
 * Declares coordinate reverse-geocoding behind a singleton whose provider is lateinit, so setup
 * must assign it before anything reads the instance.
 */
package com.garmevo.sw.service

import com.garmevo.somewearcore.util.Singleton
import com.garmevo.somewearshared.core.common.Coordinate

interface MapboxService {

    companion object : Singleton<MapboxService>() {
        public override lateinit var instanceProvider: () -> MapboxService

        fun setup() {
            instanceProvider = { MapboxServiceImpl() }
        }
    }

    suspend fun getGeocode(coordinate: Coordinate): MapboxGeocodeJsonResponse?
}
