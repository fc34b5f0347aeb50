package com.garmevo.sw.service

interface HasMapboxService {
    fun getMapboxService(): MapboxServiceImpl {
        // The cast throws if the MapboxService instance is another implementation.
        return MapboxService.getInstance() as MapboxServiceImpl
    }
}
