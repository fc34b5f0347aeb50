/*
 * Runs a map scene where the user positions a new waypoint on the map and then picks who can see
 * it. Each activation creates a coroutine scope derived from the map owner's scope and uses an Rx
 * disposable bag, shows the scene view, and routes view model actions, map movement, annotation
 * taps and camera mode changes into handler methods. Pressing Next reads the view's current
 * coordinate and suspends while a viewer picker runs. Going back from the picker caches the partly
 * filled waypoint info so the next Next restores it. Leaving the scene removes the view, drops Rx
 * subscriptions and cancels the scope.
 */
package com.garmevo.sw.ui.waypoints

import android.content.ClipData
import android.content.Context
import android.graphics.PointF
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.childSupervisorScope
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.R
import com.garmevo.sw.databinding.SceneAddWaypointBinding
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.model.sources.UserSourceConfig
import com.garmevo.sw.ui.device.DeviceAppCoordinator
import com.garmevo.sw.ui.device.SnackbarPlacement
import com.garmevo.sw.ui.map.AugmentedMapView
import com.garmevo.sw.ui.map.JumpToUsersDestination
import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.MapAnnotationController
import com.garmevo.sw.ui.map.MapOwnerSharedParts
import com.garmevo.sw.ui.map.MapSceneCoordinator
import com.garmevo.sw.ui.map.RouteViewModel
import com.garmevo.sw.ui.viewerpicker.ViewerPickerCoordinator
import com.garmevo.sw.utils.CoordinateSystemPreferenceUtil
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.extensions.clipboardManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * By default the scene view is built with the same view model instance, so both read and write
 * shared state such as the coordinate and the camera-follow flag.
 */
class AddWaypointSceneCoordinator(
    private val addWaypointLayout: SceneAddWaypointBinding,
    val shared: MapOwnerSharedParts,
    initialCoordinate: Coordinate,
    positionInMapView: PointF,
    isWorkspaceIdentity: Boolean,
    private val viewModel: AddWaypointSceneViewModel = AddWaypointSceneViewModel(initialCoordinate),
    private val sceneView: AddWaypointSceneView = AddWaypointSceneView(
        shared.map,
        shared.layoutContainer,
        addWaypointLayout,
        shared.bottomNavigationBar,
        viewModel,
        initialCoordinate,
        positionInMapView,
    ),
) : MapSceneCoordinator(), HasContactSource {

    /**
     * Replaced on every becameActive and cancelled in resignedActive or dismiss; any use before
     * the first activation throws because it is lateinit.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Holds the map-movement subscription; clear() keeps the bag usable for the next activation,
     * while dispose() in dismiss makes any later addition be disposed at once.
     */
    private val instanceDisposable = CompositeDisposable()
    private val context: Context = shared.mapOwnerFragmentContext
    private val mapAnnotationController: MapAnnotationController = shared.mapAnnotationController
    /**
     * Null until the first Next, and set back to null once viewers are chosen;
     * showViewerPickerScreen uses this to tell a first visit from a return after Back.
     */
    private var viewerPickerCoordinator: ViewerPickerCoordinator? = null
    /**
     * Created on first access and reused across activations, but configured again on each
     * becameActive.
     */
    private val deviceAppCoordinator by lazy { DeviceAppCoordinator() }
    /**
     * Written only when the picker ends with DidSelectBack; read only on a return visit to the
     * picker.
     */
    private var incompleteWaypointInfo: WaypointInfo? = null
    /**
     * Evaluated once at construction, so the date in the default name is when this coordinator was
     * created, not when Next is pressed.
     */
    private val defaultRouteName: String = String.format(
        context.resources.getString(R.string.default_waypoint_name),
        DateFormatter.formatDateTimeWaypoint(Date(), isWorkspaceIdentity)
    )

    override fun becameActive(isFirstTime: Boolean, poppedSceneResult: Any?) {
        log.debug("becameActive: start")

        // Every flow collection and launch below runs in this scope, so cancelling it stops them
        // all together.
        scope = shared.mapOwnerScope.childSupervisorScope()

        mapAnnotationController.deselectAndMuteAllRoutes()

        deviceAppCoordinator.configure(
            toViewPresenter(shared.mapOwnerFragmentContext, shared.mapOwnerFragment.toViewPresenter()),
            viewModel,
            shared.mapOwnerLayout.snackbarAnchor.let { SnackbarPlacement(it, true) }
        )

        // Follow mode is switched off on the map and in the view model together so the toggle
        // state matches the camera.
        shared.map.setCameraFollowsUser(false)
        viewModel.cameraFollowsUser.value = false

        sceneView.show()

        // Only the last action in any 500 ms window is handled, so a double tap on Next opens one
        // picker, but a different action sent within the window replaces the earlier one.
        viewModel.actions
            .debounce(500)
            .onEach { action -> handleWaypointEditPanelAction(action) }
            .launchIn(scope)

        // A tap on the SOS banner pops this scene with a result carrying the destination, leaving
        // the navigation to the caller.
        viewModel.sosBannerController.onClickedSosUser = { jumpToUsersDestination ->
            shared.sceneNavigator?.popActiveSceneCoordinator(
                this,
                SceneResult.JumpToSosUsers(jumpToUsersDestination)
            )
        }

        // Movement events are debounced by 100 ms and handled on the main thread, so the panel
        // coordinate is refreshed once the map has paused rather than on every frame.
        sceneView.mapRegionIsMovingStream
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { updateEditPanelWithLatestWaypointCoordinates() })
            .addTo(instanceDisposable)

        sceneView.didPressBack = {
            shared.sceneNavigator?.popActiveSceneCoordinator()
        }

        // Tapping an existing location annotation ends this scene; other annotation events are
        // ignored.
        mapAnnotationController.events
            .onEach { event -> handleMapAnnotationEvent(event) }
            .launchIn(scope)

        shared.map.actions
            .onEach { action ->
                when (action) {
                    is AugmentedMapView.Action.CameraModeChanged -> {
                        // Keeps the view model flag in step when the map changes camera mode
                        // without going through the user-location button.
                        viewModel.cameraFollowsUser.value = action.cameraFollowsUser
                    }
                    else -> Unit
                }
            }
            .launchIn(scope)
    }

    override fun resignedActive(isFinalTime: Boolean) {
        log.debug("resignedActive: start")

        sceneView.remove()
        // clear() rather than dispose(), so becameActive can add subscriptions to the same bag
        // again.
        instanceDisposable.clear()
        scope.cancel()
    }

    private fun handleMapAnnotationEvent(event: MapAnnotationController.Event) {
        when (event) {
            is MapAnnotationController.Event.DidSelectLocation -> {
                log.debug("handleMapAnnotationEvent: action=didSelectLocation; locationId=${event.location.locationId}; routeId=${event.route.id}")
                // Tears the scene down and pops with the tapped location and route for the
                // previous scene to handle.
                dismiss(SceneResult.ExitedByTappingMapAnnotation(event.location, event.route))
            }
            else -> Unit
        }
    }

    private fun handleWaypointEditPanelAction(action: AddWaypointSceneAction) {
        log.debug("handleWaypointEditPanelAction: start; action=${action::class.simpleName}")

        when (action) {
            is AddWaypointSceneAction.DidSelectCopyCoordinate -> {
                copyCoordinateToClipboard(action.coordinate)
            }
            is AddWaypointSceneAction.DidSelectNext -> scope.launch {

                // Without a coordinate from the view, nothing is shown and the tap is dropped.
                val waypointCoordinate: Coordinate = sceneView.waypointCoordinate ?: run {
                    log.debug("handleWaypointEditPanelAction: user selected save but waypoint coordinate was missing.")
                    return@launch
                }

                log.debug("handleWaypointEditPanelAction: user selected save")

                showViewerPickerScreen(
                    waypointCoordinate = waypointCoordinate
                )
            }
            is AddWaypointSceneAction.DidSelectUserLocationButton -> {
                // Flips the current flag, e.g. true becomes false, and applies the new value to
                // both the map and the view model.
                val cameraFollowsUser: Boolean = !viewModel.cameraFollowsUser.value
                shared.map.setCameraFollowsUser(cameraFollowsUser)
                viewModel.cameraFollowsUser.value = cameraFollowsUser
            }
        }
    }

    private fun dismiss(sceneResult: SceneResult? = null) {
        // After dispose() the bag cannot hold new subscriptions, unlike the clear() in
        // resignedActive.
        instanceDisposable.dispose()
        sceneView.remove()
        scope.cancel()
        shared.sceneNavigator?.popActiveSceneCoordinator(this, sceneResult)
    }

    private fun copyCoordinateToClipboard(coordinate: Coordinate) {
        val coordinateString = CoordinateSystemPreferenceUtil.format(coordinate)

        context.clipboardManager()
            .setPrimaryClip(
                ClipData.newPlainText("coordinates", coordinateString)
            )

        sceneView.presentCoordinatesCopiedSnackbar()
    }

    private suspend fun showViewerPickerScreen(
        waypointCoordinate: Coordinate,
    ) {
        // A non-null coordinator means the user went to the picker before and came back via Back.
        val isFirstTimeGoingToViewerPickerScreen = (viewerPickerCoordinator == null)
        log.debug("showViewerPickerScreen: start; isFirstTimeGoingToViewerPickerScreen=$isFirstTimeGoingToViewerPickerScreen")

        // Fresh info takes the coordinate and start time at the moment Next was handled.
        // Select-all is offered only outside the personal workspace. When the picker is reopened
        // and a cached value exists, its selections are kept with the current coordinate and time.
        // The elvis falls back to fresh info when nothing was cached.
        val startingWaypointInfo = WaypointInfo(
            name = defaultRouteName,
            timestamp = Date(),
            coordinate = waypointCoordinate,
            viewerIds = listOf(),
            isSharedWithWorkspace = !UserSourceConfig.userSource.isPersonalWorkspaceActive,
            notes = null
        ).let { initialWaypointInfo ->
            if (!isFirstTimeGoingToViewerPickerScreen) {
                // when the user returns to this screen, reuse the selections kept from their previous pass
                // (`incompleteWaypointInfo` is an in-memory cache of the user's back-then-forward navigation).
                incompleteWaypointInfo?.copy(coordinate = waypointCoordinate, timestamp = Date())
            } else {
                initialWaypointInfo
            } ?: initialWaypointInfo
        }

        // A new picker is built on every visit; only the waypoint info carries over from an
        // earlier pass.
        val coordinator = ViewerPickerCoordinator(
            resources = context.resources,
            initialWaypointInfo = startingWaypointInfo
        )
        viewerPickerCoordinator = coordinator

        // Suspends until the picker reports Back or chosen viewers.
        val result = coordinator.presentUntilFinished(
            fromContext = context,
        )

        when (result) {
            is ViewerPickerCoordinator.Result.DidSelectBack -> {
                // The coordinator reference is kept, so the next Next counts as a return and
                // reuses this info with a fresh coordinate and time.
                incompleteWaypointInfo = result.waypointInfo
                coordinator.dismiss()
            }
            is ViewerPickerCoordinator.Result.DidSelectViewers -> {
                // With viewers chosen, this scene is popped and the picker reference cleared, so
                // any later Next would start from fresh info.
                shared.sceneNavigator?.popActiveSceneCoordinator()
                coordinator.dismiss()
                viewerPickerCoordinator = null
            }
        }
    }

    private fun updateEditPanelWithLatestWaypointCoordinates() {
        val coordinate = sceneView.waypointCoordinate
        // A null coordinate leaves the panel showing its previous value.
        if (coordinate == null) {
            log.debug("updateEditPanelWithLatestWaypointCoordinates: coordinate missing.")
            return
        }

        viewModel.coordinate.value = coordinate
    }

    /**
     * Pops the scene and returns true, reporting the system back press as handled.
     */
    override fun didSelectSystemBack(): Boolean {
        shared.sceneNavigator?.popActiveSceneCoordinator()
        return true
    }

    /**
     * Passed to popActiveSceneCoordinator so the scene underneath can act on how this one ended.
     */
    sealed class SceneResult {
        data class ExitedByTappingMapAnnotation(val location: LocationViewModel, val route: RouteViewModel): SceneResult()
        data class JumpToSosUsers(val destination: JumpToUsersDestination): SceneResult()
    }

    /**
     * The companion extends Log, which is what the log.debug calls in this class go through.
     */
    companion object : Log()
}
