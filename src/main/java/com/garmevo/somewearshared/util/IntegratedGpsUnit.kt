package com.garmevo.somewearshared.util

import com.aldanex.wire.IntervalIntent

interface IntegratedGpsUnit {

    /**
     * These are the positions collected by the phone.
     * */
    val phonePositions: CommonSharedFlow<Position>

    /**
     * Whatever the polling interval is currently set to
     */
    val pollingInterval: CommonStateFlow<IntervalIntent>

    /**
     * Whether tracking of phone locations is currently enabled.
     */
    val isPhoneTracking: CommonStateFlow<Boolean>

    /**
     * Change the phone's GPS interval and sending interval.
     * Returns whether the change succeeded.
     */
    suspend fun userDesiresIntervalChange(
        desiredGpsIntervalSec: Int,
        desiredSendIntervalSec: Int
    ): Boolean

    /**
     * Requests that phone tracking be turned on or off, returning the result of the change.
     * */
    suspend fun userDesiresStateChange(desiredState: Boolean): StateChangeResult

    /**
     * When user changes tracking state, the resulting status of the change.
     * @see userDesiresStateChange
     */
    sealed class StateChangeResult {
        /**
         * The requested tracking state change was applied.
         */
        object Success: StateChangeResult()
        /**
         * The change needs the app's location permission to be granted first.
         */
        object AppLocationPermissionRequired: StateChangeResult()
        /**
         * The change needs location services to be turned on at the system level.
         */
        object SystemLocationServicesDisabled: StateChangeResult()
    }

    /**
     * Sets up the object.
     */
    fun start()

    companion object TrackingTunerModule: Singleton<IntegratedGpsUnit>() {
        // This must be assigned before the instance is first requested, or accessing the lateinit
        // property throws.
        override lateinit var instanceProvider: () -> IntegratedGpsUnit
    }
}
