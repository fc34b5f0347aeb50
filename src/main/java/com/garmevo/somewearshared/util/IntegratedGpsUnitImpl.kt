/*
 * Coordinates location tracking between a connected hotspot device and the phone's own
 * live-location service, falling back to phone tracking when the device is disconnected and
 * tracking is wanted. start() collects the persisted interval flow tagged with a user context.
 * When the uid changes, it cancels the per-identity subscriptions, stops phone tracking and resets
 * the resolved state, then resubscribes if the phone-tracking feature flag is on. Those
 * subscriptions route device tracking state, connection state, device settings and live-location
 * output into private handlers. The handlers, along with the two user-driven entry points, read
 * and write the shared resolvedTrackingState and resolvedInterval and then drive either
 * trackingUtil or liveLocationUtil.
 */
package com.garmevo.somewearshared.util

import com.aldanex.wire.IntervalIntent
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.TrackingUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.source.HasFeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.math.abs

/**
 * The utilities default to their shared instances; passing others lets callers supply different
 * device and tracking sources.
 */
class IntegratedGpsUnitImpl(
    val deviceUtil: DeviceUtil = DeviceUtil.instance,
    val trackingUtil: TrackingUtil = TrackingUtil.instance,
) : IntegratedGpsUnit, HasLiveLocationUtil, HasLocationPermissionsChecker, HasFeatureFlags, HasUserContextUtil {

    private var useSeparateIntervals = false

    /**
     * Once identity subscriptions run, this mirrors liveLocationUtil.isLiveLocationsEnabled, so
     * other methods read it as "phone tracking is currently on".
     */
    private val _isPhoneTracking = CommonStateFlow(false)
    override val isPhoneTracking: CommonStateFlow<Boolean> = _isPhoneTracking

    /**
     * Re-emits every location from liveLocationUtil.locations while identity subscriptions are
     * active.
     */
    override val phonePositions: CommonSharedFlow<Position> = CommonSharedFlow()

    /**
     * Stamped when a new user resets state; processFirmwareReportedTrackingState ignores device
     * reports arriving within 100 ms of it.
     */
    private var resolvedTrackingStateTimestamp: Instant = Clock.System.now()
    /**
     * Whether tracking is currently wanted; set by the user, by device reports and by connection
     * changes, and read to decide on phone fallback.
     */
    private var resolvedTrackingState = false

    /**
     * A getter, so each read builds a fresh intent: GPS 30 s, send 60 s, stamped with the current
     * epoch seconds truncated to Int.
     */
    private val defaultInterval get(): IntervalIntent =
        IntervalIntent(30, 60, Clock.System.now().epochSeconds.toInt())
    /**
     * Lazily built store under the key "resolvedInterval"; stored bytes are decoded with
     * IntervalIntent.ADAPTER, and defaultInterval is used when nothing is stored.
     */
    private val resolvedInterval: IdentityStoreFlowWithUserContext<IntervalIntent> by lazy {
        // persisted as Wire-encoded bytes
        IdentityStoreFlowWithUserContext.build(
            "resolvedInterval",
            WireSettingsMapper { bytes: ByteArray -> IntervalIntent.ADAPTER.decode(bytes) },
            defaultInterval,
        )
    }
    /**
     * Reading resolvedInterval here forces the lazy store to build during construction; start()
     * then keeps this flow updated.
     */
    override val pollingInterval: CommonStateFlow<IntervalIntent> = CommonStateFlow(resolvedInterval.get())

    /**
     * Holds the per-user subscriptions; null means none are active, which the feature-flag
     * collector checks before subscribing.
     */
    private var identityScope: CoroutineScope? = null
    private var identityIntervalIntent: IntervalIntent? = null

    private val scope = Scopes.serial()

    /**
     * Starts null, so the first emission with a non-null uid takes the new-user branch.
     */
    private var previousUid: String? = null

    /**** tracking settings ****/

    private val consumerPhoneIntervalSec = 30
    /**
     * With useSeparateIntervals false this is 0, so new intents carry no separate phone interval
     * and getPhoneIntervalSec falls back to gpsIntervalSec.
     */
    private val phoneIntervalSec: Int get() { return if(useSeparateIntervals) consumerPhoneIntervalSec else 0 }

    /**** controller ****/

    override fun start() {
        Logger<IntegratedGpsUnitImpl>().debug("start")

        resolvedInterval.onEach { (intent, userContext) ->
            Logger<IntegratedGpsUnitImpl>().debug("resolvedInterval=$intent; userContext=$userContext")
            // Every emitted intent is published, whether or not the user changed.
            pollingInterval.value = intent

            if(userContext.uid != previousUid) {
                // new user; reset the identity-bound state
                identityScope?.cancel()
                identityScope = null
                identityIntervalIntent = intent

                Logger<IntegratedGpsUnitImpl>().debug("new user - stopping cell tracking only; deviceTrackingState=${trackingUtil.trackingState.value}; isCellTracking=${isPhoneTracking.value}")
                stopPhoneTracking()
                // Resetting the state and its timestamp together makes the 100 ms guard drop
                // device reports that arrive right after the switch.
                resolvedTrackingState = false
                resolvedTrackingStateTimestamp = Clock.System.now()

                // use previously received device inputs for new user
                if(featureFlags.hasPhoneTracking.value) reinitializeIdentitySubscriptions()
            }

            // Updated after the branch, so the comparison above always sees the uid from the
            // previous emission.
            previousUid = userContext.uid
        }.launchIn(scope)

        featureFlags.hasPhoneTracking.onEach {
            // The null check prevents a second set of subscriptions when this collector and the
            // new-user branch both fire.
            if(it && identityScope == null) reinitializeIdentitySubscriptions()
        }.launchIn(scope)
    }

    private fun reinitializeIdentitySubscriptions() {
        Logger<IntegratedGpsUnitImpl>().debug("reinitializeIdentitySubscriptions: start")
        // A new scope on each call; only the new-user branch cancels the previous one.
        val scope = Scopes.serial()
        identityScope = scope
        
        trackingUtil.trackingState
            .onEach {
                Logger<IntegratedGpsUnitImpl>().debug("deviceTrackingState=$it")
                // Disconnected reports are skipped because loss of connection is handled by the
                // connectionState collector.
                if(it != DeviceTrackingState.Disconnected) {
                    val isEnabled = it == DeviceTrackingState.Enabled
                    processFirmwareReportedTrackingState(isEnabled)
                }
            }
            .launchIn(scope)

        deviceUtil.connectionState
            .onEach {
                val isConnected = it == DeviceConnectionState.Connected
                processConnectionChange(isConnected)
            }
            .launchIn(scope)

        deviceUtil.settings
            .onEach {
                Logger<IntegratedGpsUnitImpl>().debug("settingsCommand=${it}")
                // A missing frequency becomes 0, and the check below drops the update if either
                // value is 0. For example, GPS 60 with send 0 is ignored.
                val interval = it.trackingFrequency?.gpsSeconds ?: 0
                val sendInterval = it.trackingFrequency?.sendingSeconds ?: 0
                // Null when the device sent no timestamp or it could not be converted;
                // processFirmwareReportedInterval then uses the current time.
                val timestamp = it.sentTimestampSeconds?.let { seconds -> ProtoUtil.dateFromTimestampOrNull(seconds) }

                if(interval != 0 && sendInterval != 0) {
                    processFirmwareReportedInterval(interval, sendInterval, timestamp)
                }
            }
            .launchIn(scope)

        liveLocationUtil.isLiveLocationsEnabled
            .onEach {
                Logger<IntegratedGpsUnitImpl>().debug("isLiveLocationsEnabled: $it")
                _isPhoneTracking.value = it
            }.launchIn(scope)

        liveLocationUtil.locations
            .onEach {
                phonePositions.emit(it)
            }.launchIn(scope)
    }

    /**
     * Sets the resolved state up front so the handlers see it at once. Only the phone-tracking
     * path restores the previous value, and only on failure.
     */
    override suspend fun userDesiresStateChange(desiredState: Boolean): IntegratedGpsUnit.StateChangeResult {
        val isConnected = deviceUtil.isConnected()
        Logger<IntegratedGpsUnitImpl>().debug("userDrivenTrackingChange: desiredTrackingState=$desiredState; isConnected=$isConnected")

        val previousValue = resolvedTrackingState
        resolvedTrackingState = desiredState

        // Disabling always reports Success, without checking whether either stop took effect.
        if(!desiredState) {
            // user has disabled tracking, regardless whether device is connected

            stopPhoneTracking()

            stopHotspotTracking()
            return IntegratedGpsUnit.StateChangeResult.Success
        }

        // While connected, the device tracks, so phone tracking is stopped.
        if(isConnected) {
            startHotspotTracking()
            stopPhoneTracking()
            return IntegratedGpsUnit.StateChangeResult.Success
        } else {
            // Uses the stored intent's separate phone interval if it is non-zero, otherwise its
            // GPS interval.
            val interval = getPhoneIntervalSec(resolvedInterval.get())
            val startCellTrackingResult = startPhoneTracking(interval)

            return when (startCellTrackingResult) {
                is LiveLocationResult.PermissionsError -> when(startCellTrackingResult.permissionStatus) {
                    is LocationPermissionStatus.AppLocationPermissionRequired -> {
                        Logger<IntegratedGpsUnitImpl>().debug("startCellTracking: failed to start cell tracking because app location permission required")
                        IntegratedGpsUnit.StateChangeResult.AppLocationPermissionRequired
                    }
                    is LocationPermissionStatus.Success -> {
                        // A permission error that still carries Success status is reported as
                        // needing app permission.
                        Logger<IntegratedGpsUnitImpl>().warn("startCellTracking: should not hit this")
                        IntegratedGpsUnit.StateChangeResult.AppLocationPermissionRequired
                    }
                    is LocationPermissionStatus.SystemLocationServicesDisabled -> {
                        Logger<IntegratedGpsUnitImpl>().debug("startCellTracking: failed to start cell tracking because system location services are disabled")
                        IntegratedGpsUnit.StateChangeResult.SystemLocationServicesDisabled
                    }
                }
                is LiveLocationResult.Success -> {
                    Logger<IntegratedGpsUnitImpl>().debug("startCellTracking: did start cell tracking; interval=$interval")
                    IntegratedGpsUnit.StateChangeResult.Success
                }
            }.also {
                // Restoring the old value on failure stops later connection changes from falling
                // back to phone tracking the user could not start.
                if(it !is IntegratedGpsUnit.StateChangeResult.Success) resolvedTrackingState = previousValue
            }
        }
    }

    /**
     * While disconnected, the intent is always stored and true returned, even if restarting phone
     * tracking fails. While connected, it is stored only if the device accepts the frequency.
     */
    override suspend fun userDesiresIntervalChange(
        desiredGpsIntervalSec: Int,
        desiredSendIntervalSec: Int,
    ): Boolean {
        val isConnected = deviceUtil.isConnected()
        Logger<IntegratedGpsUnitImpl>().debug("userDrivenFrequencyChange: isConnected=$isConnected; gpsInterval=$desiredGpsIntervalSec; sendInterval=$desiredSendIntervalSec")

        // The current-time stamp is what processConnectionChange compares against the device's
        // sentTimestampSeconds on reconnect.
        val newIntervalIntent = IntervalIntent(desiredGpsIntervalSec, desiredSendIntervalSec, Clock.System.now().epochSeconds.toInt(), phoneIntervalSec)
        identityIntervalIntent = newIntervalIntent

        if(!isConnected) {
            if(_isPhoneTracking.value) {
                updatePhoneInterval(getPhoneIntervalSec(newIntervalIntent))
                resolvedInterval.set(newIntervalIntent)
                return true
            } else {
                resolvedInterval.set(newIntervalIntent)
                return true
            }
        } else {
            return updateHotspotInterval(newIntervalIntent).also {
                if(it) resolvedInterval.set(newIntervalIntent)
            }
        }
    }

    /**** internal ****/

    private suspend fun processConnectionChange(isConnected: Boolean) {
        val resolvedIntervalIntent = resolvedInterval.get()
        val interval = resolvedIntervalIntent.gpsIntervalSec

        val isCellTracking = isPhoneTracking.value
        val isDeviceTracking = trackingUtil.trackingState.value == DeviceTrackingState.Enabled
        Logger<IntegratedGpsUnitImpl>().debug("processConnectionChange: isConnected=$isConnected; isCellTracking=$isCellTracking; isDeviceTracking=$isDeviceTracking; interval=$interval")

        // if we lose connection to the firmware, fall back to cell tracking when tracking is desired
        if(!isConnected) {
            if(resolvedTrackingState) {
                startPhoneTracking(getPhoneIntervalSec(resolvedIntervalIntent))
            } else {
                stopPhoneTracking()
            }
            return
        }

        // at this point, the firmware is connected
        resolvedTrackingState = isCellTracking || isDeviceTracking

        // if the desired tracking state is inactive, then we'll stop cell tracking and do nothing else
        if(!resolvedTrackingState) {
            stopPhoneTracking()
            return
        }

        // the firmware is connected and the identity expects tracking to be enabled
        startHotspotTracking()

        // on reconnect to the device, push the desired interval if it is newer than the device's
        if(resolvedIntervalIntent.timestamp > (deviceUtil.settings.value.sentTimestampSeconds ?: 0)) {
            updateHotspotInterval(resolvedIntervalIntent)
        }
        // Phone tracking is stopped only after device tracking has been requested.
        stopPhoneTracking()
    }

    private fun getPhoneIntervalSec(from: IntervalIntent): Int {
        // Example: separate 0 with GPS 30 gives 30; separate 45 gives 45.
        return from.separatePhoneIntervalSec.takeIf { it != 0 } ?: from.gpsIntervalSec
    }

    private suspend fun processFirmwareReportedTrackingState(reportedState: Boolean) {
        // The absolute difference also covers clock skew. For example, a report 50 ms after a user
        // reset returns early.
        if(abs(resolvedTrackingStateTimestamp.toEpochMilliseconds() - Clock.System.now().toEpochMilliseconds()) < 100) {
            Logger<IntegratedGpsUnitImpl>().debug("processFirmwareReportedTrackingState: too early; break")
            return
        }

        Logger<IntegratedGpsUnitImpl>().debug("processFirmwareReportedTrackingState: isEnabled=$reportedState; resolvedTrackingState=$resolvedTrackingState")

        // The device is tracking, so the phone fallback is stopped.
        if(reportedState) {
            // the firmware is tracking, so cell tracking is not needed
            resolvedTrackingState = true
            stopPhoneTracking()
        } else if(resolvedTrackingState && !reportedState) {
            // we had tracking enabled, and now it has been disabled, for some reason; let's re-enable our scheduled cell tracking behavior
            startPhoneTracking(resolvedInterval.get().gpsIntervalSec)
        }
    }

    private fun processFirmwareReportedInterval(gpsInterval: Int, sendInterval: Int, timestampInHotspot: Instant?) {
        Logger<IntegratedGpsUnitImpl>().debug("processFirmwareReportedInterval: interval=$gpsInterval; sendInterval=$sendInterval; timestampInHotspot=$timestampInHotspot; identityIntervalIntent=$identityIntervalIntent")

        val sentTimestamp = timestampInHotspot ?: Clock.System.now()
        // Device-reported values replace the stored intent without comparing timestamps; the
        // separate phone interval comes from the current phoneIntervalSec.
        val newIntervalIntent = IntervalIntent(gpsInterval, sendInterval, sentTimestamp.epochSeconds.toInt(), phoneIntervalSec)
        resolvedInterval.set(newIntervalIntent)
    }

    private suspend fun updateHotspotInterval(intent: IntervalIntent): Boolean {
        Logger<IntegratedGpsUnitImpl>().debug("updateDeviceInterval: intent=$intent")
        val freq = TrackingFrequency(intent.gpsIntervalSec, intent.sendIntervalSec)
        // Any non-null response from updateTrackingFrequency counts as the device accepting the
        // frequency.
        return trackingUtil.updateTrackingFrequency(freq) != null
    }

    private suspend fun updatePhoneInterval(intervalSec: Int): Boolean {
        Logger<IntegratedGpsUnitImpl>().debug("updatePhoneInterval: interval=$intervalSec")
        // Returns false, starting nothing, when phone tracking is off.
        if(!_isPhoneTracking.value) return false

        // The interval can only be changed by a restart, so live locations are stopped and then
        // started again.
        liveLocationUtil.stopLiveLocations()
        return liveLocationUtil.startDurableLiveLocations(intervalSec) is LiveLocationResult.Success
    }

    private suspend fun startHotspotTracking() {
        Logger<IntegratedGpsUnitImpl>().debug("startHotspotTracking")
        trackingUtil.toggleTracking(true)
    }

    private suspend fun stopHotspotTracking() {
        Logger<IntegratedGpsUnitImpl>().debug("stopHotspotTracking")
        trackingUtil.toggleTracking(false)
    }

    private suspend fun startPhoneTracking(intervalSec: Int): LiveLocationResult {
        Logger<IntegratedGpsUnitImpl>().debug("startPhoneTracking: starting...; interval=$intervalSec")
        // The result is returned unchanged; both outcomes are only logged here, and callers decide
        // what to do with a failure.
        return liveLocationUtil.startDurableLiveLocations(intervalSec)
            .also {
                when(it) {
                    is LiveLocationResult.Success -> Logger<IntegratedGpsUnitImpl>().debug("startPhoneTracking: did start; interval=$intervalSec")
                    else ->  Logger<IntegratedGpsUnitImpl>().debug("startPhoneTracking: failed; interval=$intervalSec")
                }
            }
    }

    private fun stopPhoneTracking() {
        Logger<IntegratedGpsUnitImpl>().debug("stopPhoneTracking")
        liveLocationUtil.stopLiveLocations()
    }
}
