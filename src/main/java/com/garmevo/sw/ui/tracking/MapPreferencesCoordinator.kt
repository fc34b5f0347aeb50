/*
 * Runs the map preferences screen and waits for it to finish. presentUntilFinished starts the
 * activity and waits for its view model. It binds tracking frequency and whether the tracking
 * interval can be edited, reading from the phone GPS unit or the external device depending on the
 * phone-tracking flag. It then waits for a result. User actions come back through handleAction,
 * which opens one of three tracking-interval dialogs or the offline maps flow. finishWithResult
 * closes the activity and hands the chosen result to the view model.
 */
package com.garmevo.sw.ui.tracking

import android.content.Context
import android.content.Intent

import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.EnterpriseUserProfile
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.Container
import com.garmevo.somewearshared.util.HasIntegratedGpsUnit
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.component.MinutePickerDialogFragment
import com.garmevo.sw.ui.component.TrackingIntervalDialogFragment
import com.garmevo.sw.ui.offlinemaps.OfflineMapsCoordinator
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.subscribeNext

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MapPreferencesCoordinator: HasAnalyticsRecorder,
    HasIntegratedGpsUnit,
    HasLifecycleContainerRegistry,
    HasAldanexDevice,
    HasUserSource,
    HasUserRecords,
    HasFeatureFlags,
    HasTrackingSource {

    /**
     * None is returned when setup fails or no map was chosen; the other two cases come only from
     * the offline maps flow.
     */
    sealed class ResultOnFinish {
        object None: ResultOnFinish()
        object DidSelectCreateNewMap: ResultOnFinish()
        data class DidSelectViewMap(val mapStyleToView: MapStyle, val latLngBounds: LatLngBounds): ResultOnFinish()
    }

    private var continuation: CancellableContinuation<in ResultOnFinish>? = null

    // Subscriptions
    private val disposable = CompositeDisposable()
    private var actionSubscription: Job? = null

    // region: Support Modules
    private var offlineMapsCoordinator: OfflineMapsCoordinator? = null

    // region: ViewModel and Activity
    private val viewModel = Container.of<MapPreferencesViewModel>()
    /**
     * This resolves only once the activity registers, so every use reads value and handles null.
     */
    private val activity = lifecycleContainerRegistry.subscribeNext<MapPreferencesActivity>()

    private var isDebugGpsSecondsModeOn = false

    /**
     * Suspends for the whole lifetime of the screen, from launch until the view model completes,
     * and returns what the user chose.
     */
    suspend fun presentUntilFinished(fromContext: Context): ResultOnFinish {
        log.debug("presentUntilFinished: start")

        // Show the map preferences screen.
        val mapPreferencesActivityIntent = Intent(fromContext, MapPreferencesActivity::class.java)
        fromContext.startActivity(mapPreferencesActivityIntent)

        // Get the map preferences view model
        val viewModel = viewModel.awaitCreate()
        val activity = activity.value
        // If either the view model or the activity is missing, the activity is closed and None is
        // returned before anything is bound.
        if (viewModel == null || activity == null) return finishWithResult(ResultOnFinish.None)

        // Bind view model to the data source
        if (featureFlags.hasPhoneTracking.value) {
            // With phone tracking on, the displayed interval follows the phone GPS polling
            // interval; otherwise it follows the device's GPS seconds. The flag is read once here,
            // so a later flag change does not switch the source.
            integratedGpsUnit.pollingInterval.flow.onEach { update ->
                this.viewModel.value?.trackingFrequencySeconds?.value = update.gpsIntervalSec
            }.launchIn(this.viewModel.scope)
        }
        else {
            aldanexDevice.trackingFrequency.onEach { update ->
                this.viewModel.value?.trackingFrequencySeconds?.value = update.gpsSeconds
            }.launchIn(this.viewModel.scope)
        }

        // The interval is editable when phone tracking is on or the device is connected. Both this
        // collector and the flag collector below recompute the same expression, so a change to
        // either input updates it.
        aldanexDevice.connectionStateFlow.onEach { update ->
            this.viewModel.value?.isTrackingIntervalEnabled?.value = featureFlags.hasPhoneTracking.value || update == DeviceConnectionState.Connected
        }.launchIn(this.viewModel.scope)

        featureFlags.hasPhoneTracking.onEach { update ->
            this.viewModel.value?.isTrackingIntervalEnabled?.value = update || aldanexDevice.connectionStateFlow.value == DeviceConnectionState.Connected
        }.launchIn(this.viewModel.scope)
        // endregion

        // Bind view model events
        viewModel.actions = { action ->
            handleAction(action)
        }
        // endregion

        // Log analytics event
        analyticsRecorder?.emitEvent(AppAnalyticEvent.Tools)

        // region: Listen for result
        val result = viewModel.awaitComplete()
        disposable.dispose()
        // A null completion is reported as None.
        return result ?: ResultOnFinish.None
    }

    // region: Handlers
    internal suspend fun handleAction(action: MapPreferencesActivity.Action) {
        // Actions that arrive after the activity is gone are dropped.
        log.debug("handleAction: start; action=${action::class.java.canonicalName}")

        val activity = activity.value ?: return

        when (action) {
            MapPreferencesActivity.Action.DidSelectTrackingInterval -> {
                analyticsRecorder?.emitEvent(AppAnalyticEvent.TrackingInterval)
                presentTrackingIntervalScreen()
            }
            MapPreferencesActivity.Action.DidSelectOfflineMaps -> {
                presentOfflineMapsCoordinator(activity)
            }
            else -> Unit
        }
    }

    /**
     * Returns the launched Job, so callers continue without waiting for the update. A failed
     * update shows an error dialog only if the activity is still present.
     */
    fun updateTrackingFrequency(frequency: TrackingFrequency)= viewModel.scope.launch {
        log.debug("updateDeviceTrackingFrequency: start; frequency=$frequency")
        val success = trackingSource.updateTrackingFrequency(frequency)
        if (!success) {
            activity.value?.let {
                Dialogs.presentErrorOccurred(it)
            }
        }
    }

    /**
     * The debug dialog wins whenever the GPS interval record is visible; only otherwise does the
     * workspace flag choose between the consumer picker and the enterprise flow.
     */
    private suspend fun presentTrackingIntervalScreen() {
        log.debug("presentTrackingIntervalScreen: start")
        val isWorkspaceUser = userSource.isWorkspaceUser.value!!
        if (userRecords.isGpsIntervalVisible.value!!) {
            presentDebugTrackingIntervalScreen()
            return
        }
        if (!isWorkspaceUser) {
            presentConsumerTrackingIntervalScreen()
            return
        }
        presentEnterpriseTrackingIntervalScreen()
    }

    private fun presentConsumerTrackingIntervalScreen() {
        val fragmentManager = activity.value?.supportFragmentManager ?: return
        // The device's current GPS seconds seed the picker.
        val currentMinutes = aldanexDevice.trackingFrequency.value.gpsSeconds
        MinutePickerDialogFragment.build(currentMinutes).apply {
            didSelectSeconds = { seconds ->
                viewModel.scope.launch {
                  // Picking the value already set sends nothing; any other pick sets both
                  // TrackingFrequency values to the same seconds, e.g. 600 becomes
                  // TrackingFrequency(600, 600).
                  if (seconds != currentMinutes) {
                      updateTrackingFrequency(TrackingFrequency(seconds, seconds))
                  }
                }
            }
        }.show(fragmentManager, "MinutePickerDialogFragment")
    }

    // The first opening starts from the default enterprise frequency; later openings start from the current one.
    private fun presentDebugTrackingIntervalScreen() {
            // On the first call the flag is false, so turnedOn is true. The flag is then copied
            // from isGpsIntervalVisible, which is true on this path, so later calls get false.
            val turnedOn = !isDebugGpsSecondsModeOn
            isDebugGpsSecondsModeOn = userRecords.isGpsIntervalVisible.value!!
            activity.value?.supportFragmentManager?.let { fragmentManager ->
                val currentFrequency = aldanexDevice.trackingFrequency.value
                val debugFreq = if(turnedOn) {
                    log.debug("Turned on GPS Seconds debug mode;")
                    EnterpriseUserProfile.defaultTrackingFrequency
                }
                else if(currentFrequency.isEmpty()) {
                    log.debug("Current frequency is empty")
                    EnterpriseUserProfile.defaultTrackingFrequency
                } else {
                    log.debug("currentFrequency=$currentFrequency")
                    currentFrequency
                }
                // build takes sending seconds before GPS seconds, while the callback below reports
                // GPS before sending. The message shows the device's actual GPS seconds even when
                // the dialog starts from the defaults.
                TrackingIntervalDialogFragment.build(debugFreq.sendingSeconds, debugFreq.gpsSeconds, "\nCurrent GPS Interval: ${currentFrequency.gpsSeconds} sec").apply {
                    didUpdateInterval = { gpsIntervalSeconds, sendingIntervalSeconds ->
                        viewModel.scope.launch {
                            updateTrackingFrequency(
                                TrackingFrequency(
                                    gpsIntervalSeconds,
                                    sendingIntervalSeconds
                                )
                            )
                        }
                    }
                }.show(fragmentManager, "MinutePickerDialogFragment")
            }
    }

    /**
     * The detailed coordinator picks a full TrackingFrequency; a null result leaves the current
     * frequency unchanged.
     */
    internal suspend fun presentEnterpriseTrackingIntervalScreen() {
        val activity = activity.value ?: return

        val coordinator = DetailedTrackingIntervalCoordinator()
        val result = coordinator.present(activity)
        log.debug("chose detailed tracking interval: $result")
        if (result != null) {
            updateTrackingFrequency(result)
        }
    }

    /**
     * Only create-map and view-map results end this screen, carrying the choice out through
     * ResultOnFinish; any other result leaves the preferences screen open.
     */
    internal suspend fun presentOfflineMapsCoordinator(context: Context) {
        offlineMapsCoordinator = OfflineMapsCoordinator()
        val result = OfflineMapsCoordinator().present(context)
        log.debug("presentOfflineMapsCoordinator: finished; result=${result?.javaClass?.simpleName}")
        when (result) {
            is OfflineMapsCoordinator.Result.DidSelectCreateMap -> {
                finishWithResult(ResultOnFinish.DidSelectCreateNewMap)
            }
            is OfflineMapsCoordinator.Result.ViewMap -> {
                finishWithResult(ResultOnFinish.DidSelectViewMap(result.mapStyleToView, result.bounds))
            }
            else -> Unit
        }
    }
    // endregion

    // region: Utility
    private fun finishWithResult(result: ResultOnFinish): ResultOnFinish {
        // Closes the activity, cancels the action job, completes the view model and clears the
        // continuation. It then returns the result, so callers such as presentUntilFinished can
        // return it directly.
        activity.value?.finish()
        actionSubscription?.cancel()
        viewModel.value?.complete(result)
        continuation = null

        return result
    }
    // endregion

    companion object: Log()
}
