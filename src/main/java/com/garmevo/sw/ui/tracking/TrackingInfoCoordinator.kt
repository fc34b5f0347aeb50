/*
 * Shows a bottom sheet with details of one location on a tracked route and keeps it current until
 * the sheet is removed. awaitComplete stores the caller's continuation and starts collecting route
 * and device updates, contentView builds the view and subscribes to its actions, and onRemoved
 * cancels the coroutine scope, disposes the Rx subscriptions and resumes the caller with the
 * dismiss reason. Route-in-focus and connection-state changes both go through reloadInfoView,
 * which replaces the stored route only when its annotations or selected location changed. Actions
 * from the view lead to clipboard copying, messaging, biometrics screens or dismissal.
 */
package com.garmevo.sw.ui.tracking

import android.view.View

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.extension.secondsFromNow
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.sources.HasConversationSource
import com.garmevo.sw.model.sources.TrackingSourceConfig
import com.garmevo.sw.ui.Snackbars
import com.garmevo.sw.ui.biometrics.BiometricsCoordinator
import com.garmevo.sw.ui.bottomsheet.BottomSheetCoordinator
import com.garmevo.sw.ui.bottomsheet.BottomSheetDismissReason
import com.garmevo.sw.ui.bottomsheet.CoordinatorToken
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.ui.map.JumpToUsersDestination
import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.RouteViewModel
import com.garmevo.sw.ui.messages.MessagesCoordinator
import com.garmevo.sw.utils.CoordinateSystemPreferenceUtil
import com.garmevo.uicomponent.util.Clipboard

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlin.math.max

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TrackingInfoCoordinator(
    val shared: MapHomeSceneSharedParts,
    val location: LocationViewModel,
    private var route: RouteViewModel,
) : BottomSheetCoordinator, HasConversationSource, HasAldanexDevice {
    override val token = CoordinatorToken(RandomIdProvider.nextId())

    /**
     * Read when the messages screen reports an SOS banner selection, so a value assigned after
     * that screen opens is still used.
     */
    var didSelectSosBanner: ((destination: JumpToUsersDestination) -> Unit)? = null

    /**
     * Set by awaitComplete and resumed only from onRemoved, which ends the awaiting caller's
     * suspension.
     */
    private var continuation: CancellableContinuation<BottomSheetDismissReason>? = null
    private val scope = Scopes.main()
    private var infoView: TrackingLocationInfoView? = null
    private val disposable = CompositeDisposable()

    /**
     * The continuation is stored before setup starts the flows, so onRemoved always has something
     * to resume once the sheet goes away.
     */
    suspend fun awaitComplete(): BottomSheetDismissReason = suspendCancellableCoroutine { cont ->
        this.continuation = cont
        setup()
    }

    private fun setup() {
        // When the route in focus is updated
        // Reload the info view
        shared.mapAnnotationController.routeInFocus.filter {
            // Only emissions for this coordinator's route pass, and drop(1) skips the first
            // matching one so the initial value does not trigger a reload.
            it?.id == route.id
        }.drop(1).onEach {
            it?.let(::reloadInfoView)
        }.launchIn(scope)

        // When the connection status changes
        // Reload the info view with the route in focus
        aldanexDevice.connectionStateFlow.onEach {
            // Any connection-state emission reloads from whatever route is currently in focus;
            // this route is not filtered by id, but reloadInfoView still ignores routes without
            // relevant changes.
            shared.mapAnnotationController.routeInFocus.value?.let(::reloadInfoView)
        }.launchIn(scope)
    }

    override val contentView: View? get() {
        // Returning null when the route lacks the location with this locationId means no sheet
        // content is shown.
        val selectedLocation = route.locations.firstOrNull { it.locationId == location.locationId }

        if (selectedLocation == null) {
            log.debug("presentBottomSheet: skip - route does not have a selected location")
            return null
        }

        // Each read builds a new view and subscription and replaces infoView. The wake delay is
        // floored at 60 seconds and rounded to whole minutes: 89 s gives 1 + 29/30 = 1, and 90 s
        // gives 1 + 30/30 = 2.
        return TrackingLocationInfoView(shared.context).also { view ->
            val interval = max(aldanexDevice.wakeDate.secondsFromNow(), 60L).let {
                // Convert seconds to minutes, rounded to the nearest minute
                it / 60 + (it % 60) / 30
            }.toString()

            // trackingState.value is force-unwrapped, so a null tracking state throws here.
            val viewModel = TrackingLocationInfoView.ViewModel(
                isTracking = TrackingSourceConfig.trackingSource.trackingState.value!!
                    .summaryTrackingEnabled,
                connectionState = aldanexDevice.connectionStateFlow.value,
                activityState = aldanexDevice.activityState.value,
                wakeDateText = interval
            )
            view.updateViewModel(route, location, viewModel)

            // Actions are handled on the main thread, and the subscription joins disposable so
            // onRemoved stops it.
            val observable: Observable<TrackingLocationInfoView.Action> =
                view.actions.observeOn(AndroidSchedulers.mainThread())
            observable.subscribeBy { action -> handleTrackingLocationInfoAction(action) }
                .addTo(disposable)
            infoView = view
        }
    }

    override fun onRemoved(dismissReason: BottomSheetDismissReason) {
        // Cancelling the scope stops both flow collectors and any biometrics or messages screens
        // still launching.
        scope.cancel()
        disposable.dispose()

        continuation?.resumeIfActive(dismissReason)
    }

    private fun handleTrackingLocationInfoAction(action: TrackingLocationInfoView.Action) {
        when (action) {
            is TrackingLocationInfoView.Action.DidSelectCopyCoordinate ->
                copyCoordinateToClipboard(action.coordinate)

            is TrackingLocationInfoView.Action.DidSelectSendMessage -> {
                // No conversation is started for the user's own route.
                if (route.ownerId == ContactId.self) {
                    return
                }

                // A non-self owner is assumed to carry a value; a null one throws.
                val userId = route.ownerId.value!!

                // If no direct conversation can be found or created, the action is silently
                // dropped.
                val conversation =
                    conversationSource.findOrCreateDirectConversation(
                        RealmId(userId)
                    ) ?: return

                sendMessage(conversation)
            }

            is TrackingLocationInfoView.Action.DidSelectLocationBiometrics ->
                scope.launch {
                    // Biometrics screens are launched in the coordinator's scope, so removing the
                    // sheet cancels them.
                    BiometricsCoordinator().presentLocationBiometrics(
                        shared.context,
                        action.location,
                        action.ownerName
                    )
                }

            is TrackingLocationInfoView.Action.DidSelectRouteBiometrics ->
                scope.launch {
                    BiometricsCoordinator().presentRouteBiometrics(
                        shared.context,
                        action.route,
                        action.ownerName
                    )
                }

            is TrackingLocationInfoView.Action.DidSelectDismissBottomSheet ->
                shared.bottomSheetPresenter.dismissBottomSheetCoordinator(token)

            is TrackingLocationInfoView.Action.DidSelectDeviceBiometrics ->
                scope.launch {
                    BiometricsCoordinator().presentDeviceBiometrics(
                        shared.context,
                        action.ownerName
                    )
                }

            else -> {}
        }
    }

    private fun copyCoordinateToClipboard(coordinate: Coordinate) {
        // Formatted by CoordinateSystemPreferenceUtil before copying, then confirmed with a
        // snackbar.
        val formattedCoordinates = CoordinateSystemPreferenceUtil.format(coordinate)

        Clipboard.copyToClipboard(
            shared.context,
            formattedCoordinates,
            "coordinates"
        )

        Snackbars.presentCoordinatesCopiedToClipboard(shared.snackbarHostView)
    }

    private fun sendMessage(conversation: Conversation) {
        scope.launch {
            // The SOS banner callback forwards to didSelectSosBanner at the moment of selection.
            MessagesCoordinator(conversation.id).apply {
                didSelectSosBannerDestination = { destination ->
                    didSelectSosBanner?.invoke(destination)
                }
            }.present(shared.context)
        }
    }

    private fun reloadInfoView(updatedRoute: RouteViewModel) {
        // Both checks compare against the route currently held, before it is replaced below.
        if (!route.hasLocationAnnotationChange(updatedRoute) && !route.hasSelectedLocationChange(updatedRoute)) {
            log.debug("updateTrackingBottomSheet: skip; no change.")
            return
        }

        val selectedLocation = updatedRoute.selectedLocation

        // An update without a selected location keeps the old route and leaves the view unchanged.
        if (selectedLocation == null) {
            return
        }

        // Stored so later updates are compared with this version.
        this.route = updatedRoute

        log.debug("updateTrackingBottomSheet: updating.")

        // infoView is null if contentView was never read, in which case only the route is updated.
        infoView?.reload(selectedLocation, updatedRoute)
    }

    companion object : Log()
}
