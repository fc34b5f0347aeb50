/*
 * Shows one waypoint route in a bottom sheet and runs what the user picks there. The view type
 * picks either an info view or a received-waypoint view, and `init` subscribes to that view's
 * action stream. Each action is handled in a coroutine on `scope`: copy a coordinate, delete,
 * resend or open in onX. The handler awaits any dialog it shows and then asks the presenter to
 * dismiss the sheet by `token`. `awaitComplete` suspends until `onRemoved` resumes it with the
 * dismiss reason. For the info type, it also watches the route in focus to refresh the shown
 * location status.
 */
package com.garmevo.sw.ui.waypoints

import android.content.ClipData
import android.content.Context
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.model.mappers.toExternalWaypoint
import com.garmevo.sw.model.sources.HasRouteSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.Snackbars
import com.garmevo.sw.ui.bottomsheet.BottomSheetCoordinator
import com.garmevo.sw.ui.bottomsheet.BottomSheetDismissReason
import com.garmevo.sw.ui.bottomsheet.CoordinatorToken
import com.garmevo.sw.ui.map.RouteViewModel
import com.garmevo.sw.ui.tracking.MapHomeSceneSharedParts
import com.garmevo.sw.utils.CoordinateSystemPreferenceUtil
import com.garmevo.sw.utils.extensions.clipboardManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * In property initializers the constructor parameter `context` shadows the property of the same
 * name, so the views are built with this argument, while dialogs later use `shared.context`.
 */
class WaypointInfoCoordinator(
    private val viewType: ViewType,
    private val route: RouteViewModel,
    private val presentingLifecycleContainer: Fragment,
    val shared: MapHomeSceneSharedParts,
    context: Context
) : BottomSheetCoordinator, HasSharedConnectivityUtil,
    HasAldanexDevice,
    HasRouteSource {

    /**
     * Chooses which view is built and whether `setup` watches the focused route.
     */
    enum class ViewType {
        ReceivedNewWaypointInfo,
        WaypointInfo
    }

    /**
     * Action handlers and the focus watcher run here; `onRemoved` cancels it, which stops any
     * handler still suspended.
     */
    private val scope = Scopes.mainImmediate()

    /**
     * Holds the view action subscription so `onRemoved` can end it.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Set by `awaitComplete` and resumed at most once, via `resumeIfActive`, in `onRemoved`.
     */
    private var continuation: CancellableContinuation<BottomSheetDismissReason>? = null

    /**
     * Identifies this coordinator when asking the presenter to dismiss it.
     */
    override val token = CoordinatorToken(RandomIdProvider.nextId())

    private val context = shared.context
    /**
     * Baseline for the status comparison in `updateWaypointBottomSheet`; it is replaced only after
     * a status change is shown.
     */
    private var lastDisplayedRoute = route
    /**
     * Used only in log output.
     */
    private val associatedRouteId = route.id

    private val bottomSheetView: View = when (viewType) {
        ViewType.WaypointInfo -> WaypointInfoView(route, context)

        ViewType.ReceivedNewWaypointInfo -> ReceivedNewWaypointView(route, context)
    }

    /**
     * Each emitted action launches its own coroutine, so a handler suspended in a dialog does not
     * stop the next action from being handled.
     */
    init {
        when (bottomSheetView) {
            is WaypointInfoView -> {
                bottomSheetView.actions
                    .subscribeBy(
                        onNext = {
                            scope.launch { handleWaypointInfoViewAction(it) }
                        }
                    ).addTo(disposable)
            }

            is ReceivedNewWaypointView -> {
                bottomSheetView.actions
                    .subscribeBy(
                        onNext = {
                            scope.launch { handleReceivedNewWaypointViewAction(it) }
                        }
                    ).addTo(disposable)
            }
        }
    }

    /**
     * The continuation is stored before `setup` runs, so a focus update can never come before the
     * coordinator can be resumed. Cancelling the caller cancels the wait.
     */
    suspend fun awaitComplete(): BottomSheetDismissReason = suspendCancellableCoroutine {
        continuation = it
        setup()
    }

    private fun setup() {
        when (viewType) {
            ViewType.WaypointInfo -> {
                // `filter` keeps only emissions for this route, and `drop(1)` skips the first one
                // that matches. For example, the sequence A, B, A′, where B is another route,
                // yields only A′.
                shared.mapAnnotationController
                    .routeInFocus
                    .filter {
                        log.debug("routeInFocus=${it?.id}; routeId=${route.id}")
                        it?.id == route.id
                    }
                    .drop(1)
                    .onEach {
                        // Guards the nullable type before the update call.
                        if (it == null) return@onEach

                        updateWaypointBottomSheet(it)

                    }.launchIn(scope)
            }

            // Received waypoints get no live status updates.
            ViewType.ReceivedNewWaypointInfo -> {
                return
            }
        }
    }

    override val contentView: View get() = bottomSheetView

    /**
     * The scope is cancelled and the subscriptions disposed before resuming, so no further actions
     * are handled once the caller continues.
     */
    override fun onRemoved(dismissReason: BottomSheetDismissReason) {
        scope.cancel()
        disposable.dispose()

        continuation?.resumeIfActive(dismissReason)
    }

    /**
     * Compares the status of the first location in the new route with the one shown. With Error
     * shown and then Error again, nothing happens. With Error and then Sent, the view is updated.
     */
    private fun updateWaypointBottomSheet(newRoute: RouteViewModel) {
        log.debug("updateWaypointBottomSheet: start. new route id=${newRoute.id}, route id in bottom sheet=$associatedRouteId")

        // Returns for the received-waypoint view, which has no status to refresh.
        val routeInfoView = bottomSheetView as? WaypointInfoView ?: return

        val newLastLocation = newRoute.locations.firstOrNull()
        val currentLastLocation = lastDisplayedRoute.locations.firstOrNull()

        // An empty location list on either side skips the update and keeps the old baseline.
        if (newLastLocation == null || currentLastLocation == null) {
            return
        }

        if (newLastLocation.status == currentLastLocation.status) {
            log.debug("updateWaypointBottomSheet: skipping update because status has not changed; status=${newLastLocation.status}")
            return
        }

        log.debug("updateWaypointBottomSheet: updating new status=${newLastLocation.status}.")


        routeInfoView.updateLocationStatus(
            newLocationInfo = newLastLocation,
            route = newRoute
        )

        lastDisplayedRoute = newRoute
    }

    /**
     * The onX check is a separate `if`, not part of the `else` chain that follows. Every action,
     * dismiss included, ends by dismissing the sheet, and only after any suspending dialog has
     * returned.
     */
    @VisibleForTesting
    internal suspend fun handleWaypointInfoViewAction(
        action: WaypointInfoView.Action
    ) {
        log.debug("handleWaypointInfoViewAction: ${action.javaClass}")
        if (action is WaypointInfoView.Action.DidSelectViewInOnX) {
            viewInOnX(action.route)
        }
        if (action is WaypointInfoView.Action.DidSelectCopyCoordinate) {
            copyCoordinateToClipboard(action.coordinate)
        } else if (action is WaypointInfoView.Action.DidSelectDelete) {
            presentConfirmDeleteDialog(action.route)
        } else if (action is WaypointInfoView.Action.DidSelectResend) {
            resendRoute(action.route)
        } else if (action is WaypointInfoView.Action.DidSelectDismiss) {
        }
        shared.bottomSheetPresenter.dismissBottomSheetCoordinator(token)
    }

    @VisibleForTesting
    internal suspend fun handleReceivedNewWaypointViewAction(
        action: ReceivedNewWaypointView.Action,
    ) {
        // The received view's delete action carries no route, so the route this coordinator was
        // built with is used.
        if (action is ReceivedNewWaypointView.Action.DidSelectDelete) {
            presentConfirmDeleteDialog(route)
        } else if (action is ReceivedNewWaypointView.Action.DidSelectSave) {
        }
        shared.bottomSheetPresenter.dismissBottomSheetCoordinator(token)
    }

    /**
     * Formats the coordinate in the coordinate system the user prefers, puts it on the clipboard
     * as plain text and confirms with a snackbar.
     */
    private fun copyCoordinateToClipboard(coordinate: Coordinate) {
        val formattedString = CoordinateSystemPreferenceUtil.format(coordinate)
        val clipboard = shared.context.clipboardManager()
        val clip = ClipData.newPlainText("coordinates", formattedString)
        clipboard.setPrimaryClip(clip)
        Snackbars.presentCoordinatesCopiedToClipboard(shared.snackbarHostView)
    }

    /**
     * Resending is refused only when the phone is offline and the device is disconnected too;
     * either link alone lets `routeSource.resendRoute` run.
     */
    private suspend fun resendRoute(route: RouteViewModel) {
        log.debug("resendRoute: start")
        val isOffline = connectivityUtil.isNotConnected()
        val isDisconnectedFromDevice =
            aldanexDevice.activityState.value == DeviceActivityState.Disconnected

        if (isOffline && isDisconnectedFromDevice) {
            log.debug(
                "didFinishAddWaypointFlow: cannot save waypoint because user has no connection, exiting; isOffline=$isOffline, isDisconnectedFromDevice=$isDisconnectedFromDevice"
            )
            showSendNoConnectionErrorDialog()
            return
        }

        routeSource.resendRoute(route.id)
    }

    /**
     * Looks up the stored route by id, because the view model alone is not converted. A missing
     * route or an invalid external waypoint ends the flow without a dialog.
     */
    private suspend fun viewInOnX(routeVm: RouteViewModel) {
        val activity = presentingLifecycleContainer.requireActivity()
        val route = routeSource.findRouteById(routeVm.id)

        if (route == null) {
            log.error("viewInOnX: route model not found; id=${routeVm.id}")
            return
        }

        val externalWaypoint = route.toExternalWaypoint()

        if (externalWaypoint == null) {
            log.debug("viewInOnX: skip \u2013 invalid waypoint")
            return
        }

        val intent = externalWaypoint.toOnXIntent()
        val packageManager = activity.packageManager

        // This queries if there is at least one activity (app) that can handle the scheme and data that the intent specifies
        val onXFound = packageManager.queryIntentActivities(intent, 0).isNotEmpty()

        if (!onXFound) {
            log.debug("viewInOnX: onX not found, presenting dialog")
            // The dialog call suspends, so the sheet is dismissed only after it is closed.
            Dialogs.presentOnXNotFound(activity)
            return
        }

        log.debug("viewInOnX: will present intent for onX")

        // Reached only when at least one activity can handle the intent.
        activity.startActivity(intent)
    }

    private suspend fun showSendNoConnectionErrorDialog() {
        Dialogs.presentSendWaypointNoConnectionErrorDialog(context)
    }

    /**
     * Workspace-shared waypoints get their own confirmation dialog. A false answer from either
     * dialog leaves the route untouched.
     */
    private suspend fun presentConfirmDeleteDialog(route: RouteViewModel) {
        val isConfirmDeleteWaypoint = if (!route.isSharedWithWorkspace) {
            Dialogs.presentConfirmDeleteWaypointDialog(context)
        } else {
            Dialogs.presentConfirmDeleteWorkspaceWaypointDialog(context)
        }

        if (isConfirmDeleteWaypoint) {
            deleteWaypointRoute(route)
        }
    }

    /**
     * A route counts as failed only when its first location has status `Error`; an empty list
     * counts as not failed.
     */
    private fun didRouteFailToSend(route: RouteViewModel): Boolean {
        val lastLocation = route.locations.firstOrNull()
        return lastLocation?.status == TrackingLocationStatus.Error
    }

    /**
     * A route that failed to send is removed only locally and needs no connection. Any other route
     * needs the phone online or the device connected before `deleteRoute` is called.
     */
    private suspend fun deleteWaypointRoute(route: RouteViewModel) {
        log.debug("deleteWaypointRoute: start; name=${route.name}")
        if (didRouteFailToSend(route)) {
            deleteWaypointRouteLocally(route)
            return
        }

        val isOffline = connectivityUtil.isNotConnected()
        val isDisconnectedFromDevice =
            aldanexDevice.activityState.value == DeviceActivityState.Disconnected

        if (isOffline && isDisconnectedFromDevice) {
            log.debug(
                "deleteWaypointRoute: cannot delete waypoint because user has no connection, exiting; isOffline=$isOffline, isDisconnectedFromDevice=$isDisconnectedFromDevice"
            )
            showDeleteNoConnectionErrorDialog()
            return
        }

        routeSource.deleteRoute(route.id)
    }

    private suspend fun showDeleteNoConnectionErrorDialog() {
        Dialogs.presentDeleteWaypointNoConnectionErrorDialog(context)
    }

    private fun deleteWaypointRouteLocally(route: RouteViewModel) {
        log.debug("deleteWaypointRouteLocally: start; name=${route.name}")
        routeSource.deleteRouteLocally(route.id)
    }

    /**
     * Supplies the `log` used throughout the class.
     */
    companion object : Log()
}
