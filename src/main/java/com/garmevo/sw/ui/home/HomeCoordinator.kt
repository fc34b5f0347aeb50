/*
 * Drives the home screen by waiting for each HomeActivity delivered through the lifecycle
 * container registry. For each one it wires the activity's actions, the SOS banner click handlers
 * and the headset and push-to-talk presenters. It then publishes a shared coordinator context.
 * Route and external-waypoint notifications that arrive before the screen is ready are stored in
 * fields. processNotifications replays them when an activity arrives or when the activity reports
 * that its fragments are set up. close marks the coordinator destroyed, so any activity delivered
 * afterwards is finished at once.
 */
package com.garmevo.sw.ui.home

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.bluetoothheadset.HasTwoWayAudioChannel
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearshared.util.CoordinatorContext
import com.garmevo.somewearshared.util.CoordinatorContextDisposable
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.R
import com.garmevo.sw.audio.HasBlePttButtonCoordinator
import com.garmevo.sw.audio.HasHeadset
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.mappers.NotificationInfo
import com.garmevo.sw.model.sources.HasRouteSource
import com.garmevo.sw.multiplatform.put
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.ui.conversation.ConversationCoordinator
import com.garmevo.sw.ui.map.ExternalWaypointDestination
import com.garmevo.sw.ui.map.JumpToUsersDestination
import com.garmevo.sw.ui.map.MapOwnerCoordinator
import com.garmevo.sw.ui.map.MapSceneDestination
import com.garmevo.sw.ui.map.ReceivedNewWaypoint
import com.garmevo.sw.ui.settings.SettingsViewModel
import com.garmevo.sw.ui.waypoints.ExternalWaypointCoordinator
import com.garmevo.sw.viewmodels.weather.WeatherViewModel
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer
import com.garmevo.uicomponent.util.subscribeNext
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeCoordinator :
    HasAnalyticsRecorder,
    HasBlePttButtonCoordinator,
    HasHeadset,
    HasLifecycleContainerRegistry,
    HasRouteSource,
    HasUserDeviceRegistrationUtil,
    HasTwoWayAudioChannel {
    /**
     * Read through value, which may be null, so every use below tolerates a missing activity; the
     * weather and settings containers are filled the same way.
     */
    val activity: LifecycleContainer<HomeActivity> = lifecycleContainerRegistry.subscribeNext()
    val weatherViewModel: LifecycleContainer<WeatherViewModel> = lifecycleContainerRegistry.subscribeNext()
    val settingsViewModel: LifecycleContainer<SettingsViewModel> = lifecycleContainerRegistry.subscribeNext()

    /**
     * Set only by close; once true, the subscription below finishes any newly delivered activity
     * instead of wiring it.
     */
    var isDestroyed = false

    /**
     * Returned when coordinatorContext is put into the shared CoordinatorContext; onComplete
     * disposes it.
     */
    private var contextDisposable: CoordinatorContextDisposable? = null
    private var externalWaypointCoordinator: ExternalWaypointCoordinator? = null

    /**
     * Becomes true only on DidSetupActivityAndFragments and is never reset here, so route
     * notifications are deferred only until the first setup event.
     */
    private var didSetupActivityAndFragments: Boolean = false
    private var unprocessedNewRouteId: String? = null
    private var unprocessedExternalWaypoint: NotificationInfo.ExternalWaypoint? = null

    internal val coordinatorContext: HomeCoordinatorContext = HomeCoordinatorContext()

    private val conversationCoordinator = ConversationCoordinator()
    private val mapOwnerCoordinator = MapOwnerCoordinator()

    init {
        // Runs for each activity the container delivers; disposable is tied to that activity, so
        // subscriptions added to it end with it.
        activity.subscribe { activity, disposable ->
            if (isDestroyed) {
                log.debug("destroying Home Activity")
                activity.finish()
                return@subscribe
            }
            activity.actions.subscribeBy { event ->
                handleActivityEvent(event, activity)
            }.addTo(disposable)

            // Clicking an SOS user in conversations, weather or settings leads to the same map
            // deeplink.
            conversationCoordinator.onClickedSosUser = {
                tryDeeplinkToMapDestination(it)
            }
            weatherViewModel.subscribe { weatherVm, _ ->
                weatherVm.sosBannerController.onClickedSosUser = {
                    tryDeeplinkToMapDestination(it)
                }
            }
            settingsViewModel.subscribe { settingsVm, _ ->
                settingsVm.sosBannerController.onClickedSosUser = {
                    tryDeeplinkToMapDestination(it)
                }
            }

            // Pending external waypoints can be handled now that an activity exists; a pending
            // route still waits unless setup was already reported.
            processNotifications()

            headset.registerPresenter(activity.toViewPresenter())
            blePttButtonCoordinator.registerPresenter(activity.toViewPresenter())

            // Launched in the device-connection scope rather than the activity scope, so the first
            // connect is not cancelled with this activity.
            Scopes.deviceConnection().launch {
                blePttButtonCoordinator.initiateFirstConnect()
            }

            analyticsRecorder?.emitEvent(AppAnalyticEvent.HomeScreen)
            // this.activity refers to the container, not the lambda's activity parameter, so the
            // banner controller runs in the container's scope.
            this.activity.scope.launch {
                this@HomeCoordinator.coordinatorContext.noActiveWorkspaceBannerController.start()
            }

            contextDisposable = CoordinatorContext.instance.put(coordinatorContext)
        }
    }

    companion object : Log()

    /**
     * Finishes the current activity, empties the container, then disposes the published context;
     * close calls this after setting isDestroyed.
     */
    fun onComplete() {
        log.trace("onComplete: start")
        activity.value?.finish()
        activity.invalidate()
        contextDisposable?.dispose()
    }

    internal fun handleActivityEvent(event: HomeAction, activity: HomeActivity) {
        log.debug("handleActivityEvent: start; event=${event.javaClass}")
        when (event) {
            is HomeAction.DidHideConversationTab -> {
                conversationCoordinator.onHide()
            }

            is HomeAction.DidSetupActivityAndFragments -> {
                // Set before processNotifications so a deferred route id passes the gate in
                // handleNewRouteNotification.
                didSetupActivityAndFragments = true
                processNotifications()
            }
        }
    }

    /**
     * Does nothing when no activity is held, so neither the tab nor the map deeplink changes.
     */
    internal fun tryDeeplinkToMapDestination(destination: MapSceneDestination) {
        activity.value?.let {
            it.switchBottomNavigationItemToTracking()
            mapOwnerCoordinator.tryDeeplinkToDestination(destination)
        }
    }

    fun handleMessageNotification(conversationRealmId: String) {
        conversationCoordinator.presentMessages(conversationRealmId)
    }

    /**
     * Handles new route notifications.
     */
    fun handleNewRouteNotification(id: String) {
        log.debug("handleNewRouteNotification: start.")
        // Only the latest id is kept; a second route arriving before setup overwrites the first.
        if (didSetupActivityAndFragments.not()) {
            log.debug("handleNewRouteNotification: defer until activity and fragments are ready.")
            unprocessedNewRouteId = id
            return
        }
        log.debug("handleNewRouteNotification: switching to tracking fragment to show new waypoint.")
        activity.value?.switchBottomNavigationItemToTracking()
        val deeplinkDestination = ReceivedNewWaypoint(id)
        mapOwnerCoordinator.tryDeeplinkToDestination(deeplinkDestination)
        unprocessedNewRouteId = null
    }

    /** Handles external waypoints. */
    fun handleExternalWaypoint(waypoint: NotificationInfo.ExternalWaypoint) {
        // The activity is checked inside the coroutine, so the waypoint is stored if the activity
        // is gone by the time it runs.
        activity.scope.launch {
            val activity = activity.value
            if (activity == null) {
                log.debug("handleExternalWaypoint: defer until activity and fragments are ready.")
                unprocessedExternalWaypoint = waypoint
                return@launch
            }
            unprocessedExternalWaypoint = null
            val coordinator = ExternalWaypointCoordinator(waypoint)
            externalWaypointCoordinator = coordinator
            log.debug("handleNewRouteNotification: switching to tracking fragment to show external waypoint.")
            // Suspends 50 milliseconds, so the tab switch and presentation occur only after this
            // pause.
            delay(50)
            activity.switchBottomNavigationItemToTracking()
            coordinator.present(activity)
            mapOwnerCoordinator.tryDeeplinkToDestination(
                ExternalWaypointDestination(
                    coordinate = waypoint.coordinate
                )
            )
        }
    }

    fun presentSwitchedWorkspaceToast(name: String) {
        // Returns silently with no activity, so no toast is shown.
        val activity = activity.value ?: return
        val toastText = activity.getString(R.string.workspace_switched_toast, name)
        Toast.makeText(activity, toastText, Toast.LENGTH_LONG).show()
    }

    private fun jumpToUsers(contactIds: List<ContactId>) {
        val activity = activity.value ?: return
        activity.switchBottomNavigationItemToTracking()

        val destination = JumpToUsersDestination("", contactIds)
        mapOwnerCoordinator.tryDeeplinkToDestination(destination)
    }

    /**
     * isDestroyed must be set first so that an activity delivered after onComplete is finished
     * rather than wired.
     */
    fun close() {
        isDestroyed = true
        onComplete()
    }

    private fun processNotifications() {
        // Routes take priority. If both a route id and a waypoint are pending, this call handles
        // only the route, and the waypoint waits for the next call.
        if (unprocessedNewRouteId != null) {
            log.debug("processNotifications: will process new route notification; unprocessedNewRouteId=$unprocessedNewRouteId")
            // The field is re-read here; if the route is still deferred,
            // handleNewRouteNotification stores the id again.
            handleNewRouteNotification(unprocessedNewRouteId ?: return)
        } else {
            // A local copy allows the null check to hold. The field is cleared before handling,
            // and handleExternalWaypoint re-stores the waypoint if no activity is present.
            val unprocessedExternalWaypoint = unprocessedExternalWaypoint
            if (unprocessedExternalWaypoint != null) {
                this.unprocessedExternalWaypoint = null
                log.debug("processNotifications: will process external waypoint")
                handleExternalWaypoint(unprocessedExternalWaypoint)
            } else {
                log.debug("processNotifications: skip - no unprocessed notifications found")
            }
        }
    }

    fun present(from: Context, clearTask: Boolean = false) {
        // With clearTask, NEW_TASK plus CLEAR_TASK makes HomeActivity the root of a fresh task,
        // removing activities already in it. Otherwise it is started in the caller's task.
        if (clearTask) {
            from.startActivity(
                Intent(from, HomeActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
        } else {
            from.startActivity(Intent(from, HomeActivity::class.java))
        }
    }
}
