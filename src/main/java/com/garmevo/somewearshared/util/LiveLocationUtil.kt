package com.garmevo.somewearshared.util

/**
 * Both start calls may return null, so a caller cannot assume a Success or PermissionsError
 * result.
 */
interface LiveLocationUtil {

    /**
     * Fresh locations from the location service.
     */
    val locations: CommonSharedFlow<Position>

    /**
     * Whether live locations are currently enabled or not.
     */
    val isLiveLocationsEnabled: CommonStateFlow<Boolean>

    /**
     * Sets up the object.
     */
    fun start()

    /**
     * Starts durable live locations on the given interval.
     */
    suspend fun startDurableLiveLocations(intervalSeconds: Int): LiveLocationResult

    /**
     * Enables or updates location service to provide fresh locations on the interval.
     * @see locations
     * @see isLiveLocationsEnabled
     */
    suspend fun startLiveLocations(intervalSeconds: Int): LiveLocationResult

    /**
     * Stops callback service for location data.
     * @see startLiveLocations
     */
    fun stopLiveLocations()

    companion object: Singleton<LiveLocationUtil>() {
        // This must be assigned before first use, or accessing the lateinit property throws.
        override lateinit var instanceProvider: () -> LiveLocationUtil
    }
}
