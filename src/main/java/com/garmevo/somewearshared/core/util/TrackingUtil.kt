package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.ToggleTrackingResult
import com.garmevo.somewearshared.core.api.TrackingCoordinate
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Singleton
import kotlinx.datetime.Instant

/**
 * Tracking state and settings are exposed as CommonStateFlow values, and changes go through
 * suspending calls. The instance is reached through the Singleton companion.
 */
interface TrackingUtil {
    /**
     * Exposes the state of location tracking and its configuration.
     */
    val trackingState: CommonStateFlow<DeviceTrackingState>

    /**
     * Exposes the frequency at which location tracking updates.
     */
    val trackingFrequency: CommonStateFlow<TrackingFrequency>

    /**
     * Exposes whether tracking is enabled.
     */
    val isTracking: CommonStateFlow<Boolean>

    /**
     * Exposes whether the GPS receiver performed an initial fix.
     */
    val gpsInitialFix: CommonStateFlow<Boolean>

    /**
     * Warm (initialize) the TrackingUtil and idempotently start any required workers.
     */
    fun start()

    /**
     * Enable or disable location tracking and return the result of the toggle.
     */
    suspend fun toggleTracking(isEnabled: Boolean): ToggleTrackingResult

    /**
     * Update the frequency at which location tracking updates. If successful, it returns the updated device settings.
     */
    suspend fun updateTrackingFrequency(frequency: TrackingFrequency): SharedDevice.Settings?

    /**
     * Update the frequency at which location tracking updates, as of [timestamp].
     */
    suspend fun updateTrackingFrequency(
        frequency: TrackingFrequency,
        timestamp: Instant,
    ): Boolean

    /**
     * Updates whether the gps initial fix has been performed. If successful, it returns the updated device settings.
     */
    suspend fun updateGpsInitialFix(
        gpsInitialFix: Boolean,
    ): SharedDevice.Settings?

    suspend fun getLocation(): TrackingCoordinate?

    /**
     * Sends the phone's current coordinate.
     */
    suspend fun sendPhoneCoordinate()

    fun destroy()

    /**
     * instanceProvider is lateinit and must be assigned before the singleton is first read.
     */
    companion object : Singleton<TrackingUtil>() {
        override lateinit var instanceProvider: () -> TrackingUtil
    }
}
