/*
 * Keeps the phone's view of device tracking in step with the device. start() launches collectors
 * on one network scope that mirror DeviceUtil's initial tracking state, settings commands and GPS
 * requests into the public state flows. toggleTracking and updateGpsInitialFix write the new value
 * first, then ask the device, and restore the old value if DeviceUtil returns null. Phone
 * coordinates come from the optional provider and are sent when tracking becomes Enabled and after
 * GPS requests settle. destroy() cancels the shared scope, which stops every collector and pending
 * send.
 */
package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.ToggleTrackingResult
import com.garmevo.somewearshared.core.api.TrackingCoordinate
import com.garmevo.somewearshared.core.api.TrackingCoordinateProvider
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.TrackingUtil
import com.garmevo.somewearshared.core.util.protoTransform
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.LoggerModule

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

/**
 * Default implementation for [TrackingUtil].
 */
internal class TrackingUtilImpl(
    private val coordinateProvider: TrackingCoordinateProvider?,
    private val deviceUtil: DeviceUtil,
    scopeProvider: ScopeProvider,
) : TrackingUtil {
    /**
     * Starts as Disconnected, so toggleTracking refuses every change until initialTrackingState
     * emits a state.
     */
    override val trackingState = CommonStateFlow<DeviceTrackingState>(DeviceTrackingState.Disconnected)
    override val isTracking = CommonStateFlow(false)
    override val trackingFrequency = CommonStateFlow(TrackingFrequency())
    override val gpsInitialFix = CommonStateFlow(false)

    /**
     * Every collector and launched send runs here, so cancelling it in destroy stops all of them
     * together.
     */
    private val scope = scopeProvider.network()

    /**
     * Each call launches four new collectors in scope without keeping a handle, so they end only
     * when the scope is cancelled.
     */
    override fun start() {
        deviceUtil.initialTrackingState
            .onEach { trackingState.value = it }
            .launchIn(scope)

        // Every write to trackingState passes through here, including toggleTracking's optimistic
        // write and its revert, so isTracking follows both.
        trackingState.onEach {
            val isTrackingValue = it == DeviceTrackingState.Enabled
            // The send runs in its own coroutine, so isTracking is set without waiting for the
            // coordinate transfer.
            if (isTrackingValue) {
                // Send initial coordinate
                scope.launch { sendPhoneCoordinate() }
            }
            isTracking.value = isTrackingValue
        }.launchIn(scope)

        deviceUtil.settingsCommand
            .onEach {
                val trackingFrequencyValue = it.trackingFrequency()
                val gpsInitialFix = it.gpsInitialFix

                LoggerModule.provider(TrackingUtilImpl::class.simpleName ?: "").debug("incoming settingsCommand")

                trackingFrequency.value = trackingFrequencyValue
                this.gpsInitialFix.value = gpsInitialFix
            }.launchIn(scope)

        // A burst of requests gives one send. For example, requests at 0 s, 1 s and 2 s lead to a
        // single send at about 5 s.
        deviceUtil.gpsRequest
            .debounce(3.seconds)
            .onEach { sendPhoneCoordinate() }
            .launchIn(scope)
    }

    /**
     * Returns Disconnected without touching state; otherwise the result shows whether the device
     * accepted the change.
     */
    override suspend fun toggleTracking(isEnabled: Boolean): ToggleTrackingResult {
        // If we're in the disconnected state, then we can't update this
        if (trackingState.value == DeviceTrackingState.Disconnected) {
            return ToggleTrackingResult.Disconnected
        }

        // The proposed next tracking state.
        val nextState = isEnabled
        val previousState = trackingState.value
        // Optimistic update
        trackingState.value = if (isEnabled) DeviceTrackingState.Enabled else DeviceTrackingState.Disabled

        // nextState and isEnabled hold the same value, so the swapped argument order passes equal
        // booleans.
        return toggleTrackingInternal(isEnabled, previousState, nextState)
    }

    private suspend fun toggleTrackingInternal(
        nextState: Boolean,
        previousState: DeviceTrackingState,
        isEnabled: Boolean,
    ): ToggleTrackingResult {
        // Update tracking with device
        LoggerModule.provider(TrackingUtilImpl::class.simpleName ?: "")
            .debug("toggleTracking: will update tracking; nextState=$nextState; previousState=$previousState")
        // A null result means the device did not confirm the change.
        val result = deviceUtil.updateTracking(isEnabled)

        // The proposed update failed. Revert optimistic update.
        if (result == null) {
            LoggerModule.provider(TrackingUtilImpl::class.simpleName ?: "")
                .debug("toggleTracking: failed to update tracking. Reverting to previous state; " +
                    "previousState=$previousState")
            // Writing previousState back also runs the collector in start, which restores
            // isTracking to match.
            trackingState.value = previousState
            return ToggleTrackingResult.Error
        }

        LoggerModule.provider(TrackingUtilImpl::class.simpleName ?: "")
            .debug("toggleTracking: did update tracking; nextState=$nextState; previousState=$previousState")

        return ToggleTrackingResult.Success
    }

    /**
     * Gets the current coordinate from the coordinate provider and sends it
     * to the connected device.
     */
    override suspend fun sendPhoneCoordinate() {
        // With no provider, or when it yields null, the method returns quietly. A failed transfer
        // is only logged and not retried.
        val trackingCoordinate = coordinateProvider?.provideCoordinate()
        LoggerModule.provider(TrackingUtilImpl::class.simpleName ?: "")
            .debug("sendPhoneCoordinate: trackingCoordinate.isNull=${trackingCoordinate == null}")
        if (trackingCoordinate == null) return

        LoggerModule.provider(TrackingUtilImpl::class.simpleName ?: "")
            .debug("sendPhoneCoordinate: will transfer coordinate; timestamp=${trackingCoordinate.timestamp}")
        val result = deviceUtil.transferCoordinate(trackingCoordinate.coordinate, trackingCoordinate.timestamp,
            trackingCoordinate.altitude
        )
        if (result != null) {
            LoggerModule.provider(TrackingUtilImpl::class.simpleName ?: "")
                .debug("sendPhoneCoordinate: did transfer coordinate")
        } else {
            LoggerModule.provider(TrackingUtilImpl::class.simpleName ?: "")
                .debug("sendPhoneCoordinate: failed to transfer coordinate")
        }
    }

    /**
     * No local state is updated here. trackingFrequency changes only when the device sends a
     * settingsCommand.
     */
    override suspend fun updateTrackingFrequency(frequency: TrackingFrequency): SharedDevice.Settings? {
        return deviceUtil.updateSettings(SharedDevice.Settings(trackingFrequency = frequency))
    }

    override suspend fun updateTrackingFrequency(frequency: TrackingFrequency, timestamp: Instant): Boolean {
        // The timestamp is turned into the Int seconds value that the settings carry. The Boolean
        // result only reports whether updateSettings returned non-null.
        val sentTimestampSeconds: Int =
            protoTransform { timestamp.asProtoTimeSeconds() }
        val settings = SharedDevice.Settings(trackingFrequency = frequency, sentTimestampSeconds = sentTimestampSeconds)
        return deviceUtil.updateSettings(settings) != null
    }

    override suspend fun updateGpsInitialFix(gpsInitialFix: Boolean): SharedDevice.Settings? {
        // Optimistic update
        val settings = SharedDevice.Settings(gpsInitialFix = gpsInitialFix)
        // The previous value is kept so that a failed device update can put it back.
        val lastGpsInitialFix = this.gpsInitialFix.value
        this.gpsInitialFix.value = gpsInitialFix
        val result = deviceUtil.updateSettings(settings)

        // The proposed changes failed. Revert optimistic update.
        if (result == null) {
            this.gpsInitialFix.value = lastGpsInitialFix
        }

        return result
    }

    /**
     * Reads a coordinate without sending it to the device; returns null when there is no provider.
     */
    override suspend fun getLocation(): TrackingCoordinate? {
        return coordinateProvider?.provideCoordinate()
    }

    override fun destroy() {
        // After this, anything launched in the scope is cancelled at once, so start does nothing
        // useful on the same instance.
        scope.cancel()
    }
}
