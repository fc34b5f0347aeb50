/*
 * Runs the map home scene: each activation builds a MapHomeSceneView in a fresh child scope, feeds
 * device, tracking, connectivity, feature-flag, style and annotation streams into
 * MapHomeSceneViewModel, and sends view and map actions to bottom sheets, pushed scenes or modal
 * sub-coordinators. resignedActive removes the view, clears the Rx subscriptions and cancels that
 * scope, so every subscription lives only between the two calls, and becameActive must run before
 * anything uses lifecycleScope. Jumps to users and display of a received waypoint are held in
 * fields until the annotation controller reports DidInitializeRouteViewModels, then replayed once.
 * Results of popped scenes come back through becameActive and are turned into deeplink handling or
 * the offline maps screen.
 */
package com.garmevo.sw.ui.tracking

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.childSupervisorScope
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearcore.util.UserAccountPreference
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withBoolean
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.TrackingCoordinate
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.HasLocationPermissionsChecker
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.LocationPermissionStatus
import com.garmevo.somewearshared.util.RateLimiter
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.config.HasLocationUtil
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.databinding.SceneAddWaypointBinding
import com.garmevo.sw.databinding.SceneMapDownloadBinding
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.entities.RouteType
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.model.sources.HasConversationSource
import com.garmevo.sw.model.sources.HasHealthActivitySource
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.model.sources.HasOfflineMapsSource
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.model.sources.TrackingSourceToggleResult
import com.garmevo.sw.model.sources.TrackingStateSummary
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.blesettings.AllBleDeviceCoordinator
import com.garmevo.sw.ui.bottomsheet.BottomSheetDismissReason
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.ui.contact.toContactId
import com.garmevo.sw.ui.device.DeviceAppCoordinator
import com.garmevo.sw.ui.device.SnackbarPlacement
import com.garmevo.sw.ui.location.LocationCoordinator
import com.garmevo.sw.ui.map.AugmentedMapView
import com.garmevo.sw.ui.map.ExternalWaypointDestination
import com.garmevo.sw.ui.map.FiltersCoordinator
import com.garmevo.sw.ui.map.JumpToUsersDestination
import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.MapAnnotationController
import com.garmevo.sw.ui.map.MapOwnerSharedParts
import com.garmevo.sw.ui.map.MapOwnerViewModel
import com.garmevo.sw.ui.map.MapSceneCoordinator
import com.garmevo.sw.ui.map.MapSceneDestination
import com.garmevo.sw.ui.map.ReceivedNewWaypoint
import com.garmevo.sw.ui.map.RouteViewModel
import com.garmevo.sw.ui.map.StyleChange
import com.garmevo.sw.ui.offlinemaps.MapDownloadSceneCoordinator
import com.garmevo.sw.ui.offlinemaps.OfflineMapsCoordinator
import com.garmevo.sw.ui.radio.MeshDebuggerCoordinator
import com.garmevo.sw.ui.waypoints.AddWaypointSceneCoordinator
import com.garmevo.sw.ui.waypoints.WaypointInfoCoordinator
import com.garmevo.sw.ui.waypoints.setCenterAnimated
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.LocationUtil
import com.garmevo.sw.utils.toErrorResult
import com.garmevo.sw.utils.extensions.toLatLng
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlin.random.Random

// This scene is the source to:
//   - Show Waypoint details sheets resulting from local/remote waypoint interactions.
//   - Show tracking details sheets for selected tracking locations.
class MapHomeCoordinator(
  // child coordinators may push other coordinators onto navigator as scene coordinators.
  val shared: MapOwnerSharedParts,
  private val downloadLayout: SceneMapDownloadBinding,
  private val addWaypointLayout: SceneAddWaypointBinding,
  private val mapOwnerViewModel: MapOwnerViewModel,
) : MapSceneCoordinator(),
  HasAnalyticsRecorder,
  HasSharedConnectivityUtil,
  HasContactSource,
  HasConversationSource,
  HasFeatureFlags,
  HasLifecycleContainerRegistry,
  HasLocationPermissionsChecker,
  HasLocationUtil,
  HasOfflineMapsSource,
  HasRealm,
  HasAldanexDevice,
  HasTrackingSource,
  HasUserRecords,
  HasUserSource,
  HasHealthActivitySource,
  HasMeshSource {
  companion object : Log()

  /**
   * Assigned at the start of each becameActive and cancelled in resignedActive; reading it before
   * the first activation throws UninitializedPropertyAccessException.
   */
  private lateinit var lifecycleScope: CoroutineScope

  /**
   * Created once per coordinator, so its values (options bar state, filter count, banner flags)
   * outlive individual scene views across activations.
   */
  private val viewModel = MapHomeSceneViewModel()
  /**
   * Non-null only from view creation in becameActive until resignedActive;
   * setupViewStateSubscriptions does nothing while it is null.
   */
  private var mapHomeSceneView: MapHomeSceneView? = null
  /**
   * Set to true on the first DidInitializeRouteViewModels event and never reset; while false, user
   * jumps and new-waypoint display are stored instead of performed.
   */
  private var didInitializeRouteViewModels = false
  /**
   * Id of a received waypoint still waiting to be shown; cleared only in tryShowNewWaypoint once
   * its route view model exists.
   */
  private var deferShowNewWaypointId: String? = null
  /**
   * Runs in mapOwnerViewModel.viewModelScope, not lifecycleScope, so cancelling the scene scope
   * leaves it running; the isActive check keeps later activations from starting a second
   * collection.
   */
  private var healthActivitiesJob: Job? = null

  /**
   * Configured only on the first activation; later activations reuse the same configured instance.
   */
  private val deviceAppCoordinator = DeviceAppCoordinator()

  /**
   * Zoom used both when the initial focus follows the user and when centring on an external
   * waypoint destination.
   */
  private val initialZoomLevel = 14.0

  /**
   * Becomes true once location error dialogs have been shown, so followUserLocation and
   * setInitialMapFocusRegion show them at most once per coordinator and afterwards fail silently.
   */
  private var didPresentLocationErrorHandling = false
  /**
   * Set by processDelayedDeeplink so the first route initialization does not pull the camera back
   * to the user after a deeplink has already positioned it.
   */
  private var shouldSkipSettingUpInitialMapFocusRegion = false

  // Invoked when an SOS banner is selected in a tracking info sheet.
  var didSelectSosBanner: ((JumpToUsersDestination) -> Unit)? = null

  /**
   * Taken from shared at construction; the class mostly uses this field, but some calls go through
   * shared.mapAnnotationController directly.
   */
  private var mapAnnotationController: MapAnnotationController = shared.mapAnnotationController

// MARK: - MapSceneCoordinator implementation

  override fun becameActive(
    isFirstTime: Boolean,
    poppedSceneResult: Any?,
  ) {
    // A cancelled scope cannot launch again, so each activation derives a new child of
    // shared.mapOwnerScope instead of reusing the one cancelled in the last resignedActive.
    lifecycleScope = shared.mapOwnerScope.childSupervisorScope()

    // All setup runs in a launched coroutine, so becameActive returns before the view is shown and
    // before a popped result is processed.
    lifecycleScope.launch {
      // Stored in the field before setupViewStateSubscriptions runs, because that method reads the
      // field and returns early when it is null.
      val mapHomeSceneView =
        MapHomeSceneView(viewModel, shared.layoutContainer)
          .also { mapHomeSceneView = it }

      // Setup device coordinator if this is first time scene is loaded.
      if (isFirstTime) {
        // Builds a presenter from the owning fragment's context and the fragment's own view
        // presenter for the device coordinator.
        val fragmentPresentationContext =
          toViewPresenter(shared.mapOwnerFragmentContext, shared.mapOwnerFragment.toViewPresenter())
        // Device snackbars are placed above the owner layout's snackbarAnchor view.
        val aldanexStatusBarConfigurationArgs =
          SnackbarPlacement(view = shared.mapOwnerLayout.snackbarAnchor, isAboveView = true)
        // The scene view model doubles as the device status bar view model, so device status lands
        // in the same state the scene view renders.
        deviceAppCoordinator.configure(
          presenter = fragmentPresentationContext,
          deviceStatusBarViewModel = viewModel,
          snackbarContainerView = aldanexStatusBarConfigurationArgs
        )

        // Base map downloads are started only on the first activation, not on every return to this
        // scene.
        downloadBaseMapIfNeeded()
      }

      // Must follow the field assignment above; run earlier, no subscriptions would be set up for
      // this activation.
      setupViewStateSubscriptions()
      // Restores the options bar state saved by resignedActive; false before any activation has
      // ended.
      viewModel.showMapOptionsBar.value = lastIsNavBarExpanded
      // Filter count falls back to 0 when the controller has no filters yet.
      viewModel.numActiveFilters.value = shared.mapAnnotationController.filters()?.numActiveFilters ?: 0

      // Shown only after subscriptions exist, so the first emitted states reach a view that is
      // already wired.
      mapHomeSceneView.show()

      // Enable source updates for Route View Models and unmute all routes.
      shared.mapAnnotationController.allowsSourceUpdates = true
      // Route updates were possibly muted while another scene was active; they are re-enabled each
      // time this scene returns.
      shared.mapAnnotationController.unmuteAllRoutes()

      // only handle this behavior when popped from another scene.
      poppedSceneResult?.run {
        // Handled last, after the view is shown, because a result can open a sheet, push a scene
        // or move the camera.
        processResultFromPreviousScene(poppedSceneResult)
      }
    }
  }

  override fun resignedActive(isFinalTime: Boolean) {
    // Sheets are dismissed before the view is removed so none stays up over a scene that is no
    // longer active.
    shared.bottomSheetPresenter?.dismissAllBottomSheets()

    mapHomeSceneView?.remove()
    mapHomeSceneView = null

    // Saved so the next becameActive can restore the options bar state.
    lastIsNavBarExpanded = viewModel.showMapOptionsBar.value
    // clear disposes current subscriptions but keeps the CompositeDisposable usable, unlike
    // dispose, so the next activation can add to it again.
    lifecycleDisposable.clear()

    // Ends every launchIn collection and pending launch of this activation; the health activities
    // job is in another scope and keeps running.
    lifecycleScope.cancel()
  }

  // MARK: - View Model State Subscription and Handlers

  private fun setupViewStateSubscriptions() {
    log.debug("viewModel finished loading.")
    // Without a view there is nothing to bind actions to, so no subscriptions are made at all.
    val mapHomeSceneView = mapHomeSceneView ?: return

    // Each device connection change recomputes the tracking button, taking tracking data from the
    // default, the current trackingState value.
    aldanexDevice.connectionStateFlow.onEach { deviceState ->
      log.debug("aldanexDevice.connectionState: observing new event; state=$deviceState")
      didUpdateTrackingButtonState(deviceState = deviceState)
    }.launchIn(lifecycleScope)

    // Tracking state is an Rx stream, delivered on the main thread; each value updates both the
    // button and the offline banner, the latter combined with the current connectivity value.
    trackingSource.trackingState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy { trackingState ->
        didUpdateTrackingButtonState(trackingState)
        didUpdateOfflineBannerState(connectivityUtil.hasConnectivity.value, trackingState)
      }
      .addTo(lifecycleDisposable)

    // Drives isPhoneTrackingEnabled; didUpdateTrackingButtonState reads the same flag directly
    // when choosing its branch.
    featureFlags.hasPhoneTracking.onEach { hasPhoneTracking ->
      viewModel.isPhoneTrackingEnabled.value = hasPhoneTracking
    }.launchIn(lifecycleScope)

    // Connectivity changes pair with the current trackingState value through the default argument,
    // which must be non-null here.
    connectivityUtil.hasConnectivity.onEach { hasConnectivity ->
      didUpdateOfflineBannerState(hasConnectivity)
    }.launchIn(lifecycleScope)

    // Completes the second half of jumpToViewOfflineMap: only a ViewMapWithDifferentStyle reason
    // carries bounds, and the camera moves to them once the new style is reported; other reasons
    // leave the camera alone.
    shared.map.styleChangeObservable.onEach { styleChangeData ->
      val styleName = styleChangeData.style?.uri
      // The reason's class name is used only in the log line below.
      val reasonName = styleChangeData.reason?.run { this::class.java.simpleName }

      log.debug("style change; style=$styleName; reason=$reasonName")

      when (val reason = styleChangeData.reason) {
        is StyleChange.Reason.ViewMapWithDifferentStyle -> reason.bounds.moveMap()
        else -> Unit
      }
    }.launchIn(lifecycleScope)

    viewModel.isInWorkspace.value = !userSource.isPersonalWorkspaceActive

    // Defaults to Outdoors when the map has no style or its URI maps to no MapStyle.
    viewModel.initialMapStyle.value =
      shared.map.style?.toMapStyleFromUri() ?: MapStyle.Outdoors

    // region view data subscriptions.
    subscribeToMapAnnotations()

    // Mesh user updates are written to the view model for as long as lifecycleScope lives.
    setupMeshGroupMembers(viewModel)

    // region view actions
    // listen for button press events to debounce spamming
    mapHomeSceneView.actions.filter { it is MapHomeSceneView.Action.DidSelectChangeMapStyleButton }
      .debounce(400L)
      .onEach {
        // With debounce(400L) only the last of quick taps acts: three taps 100 ms apart cause one
        // style change, 400 ms after the third. The is-check gives smart-cast access to
        // currentMapStyle.
        if (it is MapHomeSceneView.Action.DidSelectChangeMapStyleButton) {
          // Passing null as the reason means the style-change subscriber above does not move the
          // camera.
          val nextMapStyle = nextMapStyle(it.currentMapStyle)
          shared.map.changeStyle(nextMapStyle, null)
        }
      }.launchIn(lifecycleScope)

    // Each action runs in its own coroutine, so a handler suspended on a dialog or sheet does not
    // stop later actions from being collected.
    mapHomeSceneView.actions.filter { it !is MapHomeSceneView.Action.DidSelectChangeMapStyleButton }.onEach {
      lifecycleScope.launch {
        handleSceneViewAction(it)
      }
    }.launchIn(lifecycleScope)

    // The callback launches in lifecycleScope, so a click after resignedActive cancels the scope
    // does not reach didSelectSosBanner.
    mapHomeSceneView.viewModel.sosBannerController.onClickedSosUser = { jumpToUsers ->
      lifecycleScope.launch {
        didSelectSosBanner?.invoke(jumpToUsers)
      }
    }

    // endregion

    analyticsRecorder?.emitEvent(AppAnalyticEvent.MapHome)
    // Only starts a collection when no job exists or the previous one is no longer active.
    if (healthActivitiesJob?.isActive != true) {
      healthActivitiesJob = healthActivitySource.subscribeToHealthActivities().launchIn(mapOwnerViewModel.viewModelScope)
    }
  }

  /**
   * Follow-user is turned off first so follow mode does not pull the camera back from the bounds;
   * the bounds are fitted with 0 padding.
   */
  private fun LatLngBounds.moveMap() {
    shared.map.setCameraFollowsUser(false)
    shared.map.map.easeCamera(CameraUpdateFactory.newLatLngBounds(this, 0))
  }

  /**
   * Takes the view model as a parameter but is only called with the class's own viewModel.
   */
  private fun setupMeshGroupMembers(viewModel: MapHomeSceneViewModel) {
    meshSource.meshUsersForActiveWorkspace.onEach { meshUsers ->
      viewModel.updateMeshGroupMembersInRange(meshUsers)
    }.launchIn(lifecycleScope)
  }

  private fun subscribeToMapAnnotations() {
    // Annotation events each get their own coroutine because the handlers suspend while bottom
    // sheets stay open.
    mapAnnotationController.events.onEach {
      lifecycleScope.launch { handleMapAnnotationEvent(it) }
    }.launchIn(lifecycleScope)

    // Map actions are handled inline; none of their branches suspend.
    shared.map.actions.onEach { action ->
      handleMapAction(action)
    }.launchIn(lifecycleScope)
  }

  /**
   * A long press either sends the pressed point as a tracking location or pushes an add-waypoint
   * scene; every other action except CameraModeChanged is ignored.
   */
  private fun handleMapAction(action: AugmentedMapView.Action) {
    when (action) {
      is AugmentedMapView.Action.CameraModeChanged -> viewModel.cameraFollowsUser.value = action.cameraFollowsUser
      is AugmentedMapView.Action.DidLongPressMap -> {
        // Requires dropWaypointAsLocation to hold a value; a null here throws.
        when (userRecords.dropWaypointAsLocation.value!!) {
          true -> action.coordinate.sendWaypointAsLocation()
          false -> {
            // Whether the waypoint is created for a workspace comes from isWorkspaceUser, which
            // must be non-null.
            val isCreatingForWorkspace = userSource.isWorkspaceUser.value!!
            val scene = AddWaypointSceneCoordinator(
              addWaypointLayout,
              shared,
              action.coordinate,
              action.touchPositionInMap,
              isCreatingForWorkspace
            )
            // The pushed scene can later hand back JumpToSosUsers or ExitedByTappingMapAnnotation,
            // handled in processResultFromPreviousScene.
            shared.sceneNavigator?.pushActiveSceneCoordinator(scene)
          }
        }
      }
      else -> Unit
    }
  }

  /**
   * An empty list does nothing. Before route initialization the list is stored, replacing any
   * earlier stored list rather than merging; afterwards one id calls jumpToUser and two or more
   * call jumpAndFitViewToUsers, e.g. [a] jumps to a, [a, b] fits both.
   */
  private fun jumpToUserLocationFromAnotherTab(contactIdOrNullForSelf: List<ContactId>) {
    log.debug("jumpToUserLocationFromAnotherTab: contactIdOrNullForSelf=$contactIdOrNullForSelf")
    if (contactIdOrNullForSelf.isEmpty()) {
      return
    }

    if (!didInitializeRouteViewModels) {
      // flow will automatically call forward send after RouteViewModels
      // have been established.
      deferredMapJumpUsers = contactIdOrNullForSelf
      return
    }

    // Cleared before jumping so a later replay call finds an empty list and returns at once.
    deferredMapJumpUsers = emptyList()

    if (contactIdOrNullForSelf.size == 1) {
      mapAnnotationController.jumpToUser(contactIdOrNullForSelf.first())
    } else {
      mapAnnotationController.jumpAndFitViewToUsers(contactIdOrNullForSelf)
    }
  }

  /**
   * Holds the most recent jump request made before route view models existed; empty when nothing
   * is waiting.
   */
  private var deferredMapJumpUsers: List<ContactId> = emptyList()

  /**
   * Called once, after didInitializeRouteViewModels is set, so the stored list is jumped to rather
   * than stored again.
   */
  private fun makeDeferredJumpToUserLocationIfNeeded() {
    log.debug("makeDeferredJumpToUserLocationIfNeeded: start; deferredMapJumpToUserId=$deferredMapJumpUsers")
    jumpToUserLocationFromAnotherTab(deferredMapJumpUsers)
  }

  // MARK: - Action Handlers

  internal suspend fun handleSceneViewAction(action: MapHomeSceneView.Action) {
    log.debug("handleSceneControllerAction: start. action=${action.javaClass.simpleName}")
    // DidSelectChangeMapStyleButton never reaches here from the view stream, since it is filtered
    // out and handled with a debounce.
    when (action) {
      is MapHomeSceneView.Action.DidToggleTrackingButton -> toggleTrackingToNewState()
      is MapHomeSceneView.Action.DidSelectAltitudeButton -> presentAltitudeScreen()
      is MapHomeSceneView.Action.DidSelectUserLocationButton -> followUserLocation()
      is MapHomeSceneView.Action.DidDismissOfflineBanner -> {
        // Dismissing hides the banner and calls resetDeadline on the same limiter that gates
        // updateOfflineBannerVisibility, which affects when the banner may next be shown.
        viewModel.showOfflineBanner.value = false
        offlineBannerRateLimiter.resetDeadline()
      }
      is MapHomeSceneView.Action.DidSelectOfflineDownloadButton -> {
        analyticsRecorder?.emitEvent(AppAnalyticEvent.MapOfflineDownload)
        // The analytics event is emitted before the connectivity check, so it is recorded even
        // when the offline error dialog follows.
        handleOfflineDownload()
      }
      is MapHomeSceneView.Action.DidPressBleDeviceSettingsButton -> presentBleDeviceSettingsCoordinator()
      is MapHomeSceneView.Action.DidSelectMeshDebuggerButton -> presentMeshDebuggingCoordinator()
      is MapHomeSceneView.Action.DidSelectMapOptionsIcon -> {
        // The filter count is refreshed each time the options bar opens or closes, as filters may
        // have changed while it was closed.
        viewModel.showMapOptionsBar.value = action.shouldExpand
        viewModel.numActiveFilters.value = shared.mapAnnotationController.filters()?.numActiveFilters ?: 0
      }
      is MapHomeSceneView.Action.DidSelectTools -> presentMapPreferencesCoordinator()
      is MapHomeSceneView.Action.DidSelectFilters -> presentTeamFiltersCoordinator()
      is MapHomeSceneView.Action.DidSelectPeople -> presentPersonalTrackingFollowerCoordinator()
      is MapHomeSceneView.Action.DidSelectChangeMapStyleButton -> Unit // handled separately
    }
  }

  /**
   * Returns without presenting when the controller has no filters.
   */
  private suspend fun presentTeamFiltersCoordinator() {
    log.debug("presentTeamFiltersCoordinator: start.")

    // guard that filters are available.
    val filters = mapAnnotationController.filters() ?: return

    // The lambdas query the controller when called, so the filters screen reads live route and
    // recency state.
    val coordinator = FiltersCoordinator(
      filters,
      { mapAnnotationController.isInactiveFilterUnsupported() },
      { mapAnnotationController.trackingRouteForUser(it)?.recency },
      { mapAnnotationController.trackingRouteForUser(it) != null })
    // A completed filter applies the new filters; a jump applies them together with the jump; None
    // leaves the map unchanged. The badge count is re-read from the controller after each change.
    when (val result = coordinator.present(shared.mapOwnerFragmentContext)) {
      is FiltersCoordinator.ResultOnFinish.DidCompleteFilter -> {
        mapAnnotationController.applyFilters(result.filters)
        viewModel.numActiveFilters.value = mapAnnotationController.filters()?.numActiveFilters ?: 0
      }
      is FiltersCoordinator.ResultOnFinish.DidSelectJumpToUser -> {
        with(mapAnnotationController) {
          jumpToUserAndApplyFilters(result.contactId, result.filters)
          viewModel.numActiveFilters.value = filters()?.numActiveFilters ?: 0
        }
      }
      is FiltersCoordinator.ResultOnFinish.None -> Unit
    }
  }

  // endregion

  // region View State Helpers
  private fun didUpdateTrackingButtonState(
    trackingData: TrackingStateSummary = trackingSource.trackingState.value!!,
    deviceState: DeviceConnectionState = aldanexDevice.connectionState.value,
  ) {
    // With phone tracking the button follows summaryTrackingEnabled only. Otherwise the device
    // must be Connected and report Enabled or Disabled: Connected plus Enabled gives TrackingOn,
    // Connected plus Disabled gives TrackingOff, and a disconnected device hides the button
    // whatever its tracking state. Defaults read current values, and trackingState.value must be
    // non-null.
    if (featureFlags.hasPhoneTracking.value) {
      viewModel.toggleTrackingButtonState.value = when (trackingData.summaryTrackingEnabled) {
        true -> ToggleTrackingButtonState.TrackingOn
        false -> ToggleTrackingButtonState.TrackingOff
      }
    } else {
      viewModel.toggleTrackingButtonState.value = when {
        // "Show device button" logic --
        // First, check that the Aldanex device is connected.
        deviceState != DeviceConnectionState.Connected -> ToggleTrackingButtonState.Hidden
        // Then, check to see if tracking is enabled or disabled.
        trackingData.deviceState == DeviceTrackingState.Disconnected -> ToggleTrackingButtonState.Hidden

        trackingData.deviceState == DeviceTrackingState.Disabled -> ToggleTrackingButtonState.TrackingOff
        trackingData.deviceState == DeviceTrackingState.Enabled -> ToggleTrackingButtonState.TrackingOn
        else -> ToggleTrackingButtonState.Hidden
      }
    }
  }

  /**
   * Only two styles alternate: Outdoors goes to SatelliteStreets and any other style, including
   * SatelliteStreets, goes to Outdoors.
   */
  private fun nextMapStyle(currentMapStyle: MapStyle): MapStyle =
    when (currentMapStyle) {
      MapStyle.Outdoors -> MapStyle.SatelliteStreets
      else -> MapStyle.Outdoors
    }

  // endregion

  // region Shared Logic Mapbox Route
  internal suspend fun handleMapAnnotationEvent(event: MapAnnotationController.Event) {
    if (event !is MapAnnotationController.Event.DidUpdateRouteViewModels) {
      log.debug("handleMapAnnotationEvent: action=${event::class.simpleName}")
    }
    when (event) {
      is MapAnnotationController.Event.DidSelectLocation -> showLocationDetailsSync(event.location, event.route)
      is MapAnnotationController.Event.DidEmptyTapMap -> shared.bottomSheetPresenter?.dismissAllBottomSheets()
      is MapAnnotationController.Event.DidInitializeRecencyFilter -> viewModel.numActiveFilters.value = event.numActiveFilters
      is MapAnnotationController.Event.DidUpdateRouteViewModels -> tryShowNewWaypoint()
      is MapAnnotationController.Event.DidInitializeRouteViewModels -> {
        // The flag is set before the steps below, so the replayed jump is performed rather than
        // stored again. Focus runs first and may suspend on permission dialogs; deferred jumps and
        // the waypoint follow, moving the camera after it. Repeated init events do nothing.
        if (!didInitializeRouteViewModels) {
          didInitializeRouteViewModels = true
          setInitialMapFocusRegion()
          makeDeferredJumpToUserLocationIfNeeded()
          tryShowNewWaypoint()
        }
      }
    }
  }

  /**
   * Sends the long-pressed point as a tracking payload stamped with the current time. With sensor
   * support on, altitude is Random.nextInt(1_000, 100_000) divided by 10, so 100.0 to 9999.9; e.g.
   * 12345 gives 1234.5. Otherwise altitude is null.
   */
  private fun Coordinate.sendWaypointAsLocation() {
    log.debug("handleMapGestureAction: debug flag active, will send waypoint as location")

    // Requires isSensorSupportEnabled to hold a value.
    val debugSensorSupportEnabled = userRecords.isSensorSupportEnabled.value!!
    val sensorDataPlaceholder = if (debugSensorSupportEnabled) {
      (Random.nextInt(1_000, 100_000).toFloat() / 10.0F)
    } else {
      null
    }

    val coordinate = TrackingCoordinate(
      coordinate = this,
      timestamp = Clock.System.now(),
      altitude = sensorDataPlaceholder
    )

    trackingSource.sendTrackingLocationPayload(coordinate)
  }

  /**
   * Waypoint and tracking routes open their own sheets; other route types open nothing.
   */
  private suspend fun showLocationDetailsSync(location: LocationViewModel, route: RouteViewModel) {
    when (route.type) {
      RouteType.Waypoint -> showWaypointInfoBottomSheet(route, WaypointInfoCoordinator.ViewType.WaypointInfo)
      RouteType.Tracking -> showTrackingInfoBottomSheet(location, route)
      else -> Unit
    }
  }

  // endregion

  private fun presentAltitudeScreen() {
    log.debug("presentAltitudeScreen: start.")
    // Launched rather than awaited, so handleSceneViewAction returns while the altitude screen is
    // still shown.
    lifecycleScope.launch {
      AltitudeCoordinator().present(shared.mapOwnerFragmentContext)
    }
  }

  // endregion

  // region Offline Handlers

  private suspend fun handleOfflineDownload() {
    log.debug("handleOfflineDownload: start; reachability=${connectivityUtil.hasConnectivity.value}")

    // Without connectivity only an error dialog is shown and no download scene is pushed.
    if (connectivityUtil.isNotConnected()) {
      Dialogs.presentMapDownloadPhoneOfflineError(shared.mapOwnerFragmentContext)
      return
    }

    presentMapDownloadScene()
  }

  private fun presentMapDownloadScene() {
    // Its results come back later through processResultFromPreviousScene.
    shared.sceneNavigator?.pushActiveSceneCoordinator(
      MapDownloadSceneCoordinator(downloadLayout, shared)
    )
  }

  // endregion

  // region presentation Handlers

  private suspend fun showOfflineMapsScreen() {
    log.debug("presentOfflineMapsCoordinator: start")

    // The result may be null, which falls to the ignore branch below.
    val result =
      OfflineMapsCoordinator().present(shared.mapOwnerFragmentContext)

    log.debug("presentOfflineMapsCoordinator: finished with result=${result?.javaClass?.simpleName}")

    // Creating a map goes through the same connectivity check as the download button; viewing a
    // map may switch style first.
    when (result) {
      is OfflineMapsCoordinator.Result.DidSelectCreateMap -> handleOfflineDownload()
      is OfflineMapsCoordinator.Result.ViewMap -> jumpToViewOfflineMap(result.mapStyleToView, result.bounds)
      else -> Unit // ignore. No work
    }
  }

  private suspend fun showWaypointInfoBottomSheet(
    route: RouteViewModel,
    viewType: WaypointInfoCoordinator.ViewType,
  ) {
    // Without a bottom sheet presenter no sheet is shown and routes are not reset.
    val bottomSheetCoordinator = shared.bottomSheetPresenter ?: return

    // Shared parts are built fresh per sheet, giving it the owner context, root view for
    // snackbars, controller and presenter.
    val sharedParts = MapHomeSceneSharedParts(
      context = shared.mapOwnerFragmentContext,
      snackbarHostView = shared.mapOwnerLayout.root,
      mapAnnotationController = mapAnnotationController,
      bottomSheetPresenter = bottomSheetCoordinator,
    )

    val waypointInfoCoordinator =
      WaypointInfoCoordinator(
        viewType = viewType,
        route = route,
        presentingLifecycleContainer = shared.mapOwnerFragment,
        shared = sharedParts,
        context = shared.mapOwnerFragmentContext
      )

    // awaitComplete suspends until the sheet closes. Replaced means another sheet took its place
    // and routes are left for it; any other reason resets all routes.
    bottomSheetCoordinator.presentBottomSheetCoordinator(waypointInfoCoordinator)
    when (waypointInfoCoordinator.awaitComplete()) {
      BottomSheetDismissReason.Replaced -> Unit
      else -> resetAllRoutes()
    }
  }

  private suspend fun showTrackingInfoBottomSheet(location: LocationViewModel, route: RouteViewModel) {
    val bottomSheetCoordinator = shared.bottomSheetPresenter ?: return

    val sharedParts =
      MapHomeSceneSharedParts(
        context = shared.mapOwnerFragmentContext,
        snackbarHostView = shared.mapOwnerLayout.root,
        mapAnnotationController = mapAnnotationController,
        bottomSheetPresenter = bottomSheetCoordinator,
      )
    val coordinator = TrackingInfoCoordinator(sharedParts, location, route)
    // The lambda reads didSelectSosBanner when invoked, so it uses whatever handler is set at that
    // time.
    coordinator.didSelectSosBanner = {
      didSelectSosBanner?.invoke(it)
    }

    sharedParts.bottomSheetPresenter.presentBottomSheetCoordinator(coordinator)

    // Same dismissal rule as the waypoint sheet: routes are reset unless another sheet replaced
    // this one.
    when (coordinator.awaitComplete()) {
      BottomSheetDismissReason.Replaced -> Unit
      else -> resetAllRoutes()
    } // clear routes
  }

  private fun resetAllRoutes() {
    mapAnnotationController.resetAllRoutes()
  }

  // endregion

  // region local location actions

  private suspend fun followUserLocation() {
    // Only the first failing check may show dialogs; afterwards a denied permission returns
    // silently.
    val shouldPresentErrorDialogUpToOnce = !didPresentLocationErrorHandling
    val hasLocation = checkLocationPermissions(shouldPresentErrorDialogUpToOnce)
    if (!hasLocation) {
      return
    }

    // Follow mode is enabled before the connectivity check, so offline the camera still follows;
    // only the forced location update is skipped.
    shared.map.setCameraFollowsUser(true)

    // no-op if we are not connected
    if (!connectivityUtil.hasConnectivity.value) {
      return
    }
    // Only a successful request pushes the fresh location into the map's location component; other
    // results change nothing.
    val locationUtilRequest = locationUtil.requestLocation()
    when (locationUtilRequest) {
      is LocationUtil.LocationResult.Success -> {
        shared.map.map.locationComponent.forceLocationUpdate(locationUtilRequest.location)
      }
      else -> Unit // noop
    }
  }

  // endregion

  // region Sub-coordinators

  override fun didSelectSystemBack(): Boolean {
    // Returns true only when a visible sheet was dismissed; false leaves the back press to the
    // caller.
    val bottomSheetPresenter = shared.bottomSheetPresenter
    if (bottomSheetPresenter?.isBottomSheetVisible() == true) {
      bottomSheetPresenter.dismissAllBottomSheets()
      return true
    }

    return false
  }

  private suspend fun toggleTrackingToNewState() {
    log.debug("toggleTrackingToNewState: start.")
    // Each toggle result maps to at most one dialog or handler; Success needs no UI since the
    // button follows the tracking state stream.
    val result = trackingSource.toggleTracking()
    val context = shared.mapOwnerFragmentContext
    when (result) {
      TrackingSourceToggleResult.Success -> Unit
      TrackingSourceToggleResult.Disconnected -> Dialogs.presentDeviceConnectionError(context)
      is TrackingSourceToggleResult.LocationError ->
        LocationCoordinator.handleErrorLocationResult(
          result.errorResult, shared.mapOwnerFragment.toViewPresenter()
        )
      TrackingSourceToggleResult.Error -> Dialogs.presentErrorOccurred(context)
      // presentNoTrackingViewers returns true when the follower screen should open next.
      TrackingSourceToggleResult.NoViewers -> if (Dialogs.presentNoTrackingViewers(context)) {
        presentPersonalTrackingFollowerCoordinator()
      }
    }
  }

  private suspend fun presentMapPreferencesCoordinator() {
    log.debug("presentMapPreferencesCoordinator: start.")
    // A null result ends without further work.
    val result = MapPreferencesCoordinator().presentUntilFinished(shared.mapOwnerFragmentContext) ?: return
    log.debug("presentMapPreferencesCoordinator: finished with result=${result.javaClass}")
    when (result) {
      is MapPreferencesCoordinator.ResultOnFinish.DidSelectCreateNewMap -> handleOfflineDownload()
      is MapPreferencesCoordinator.ResultOnFinish.DidSelectViewMap -> jumpToViewOfflineMap(result.mapStyleToView, result.latLngBounds)
      else -> Unit
    }
  }

  // region filter and jump logic sub-coordinators

  private fun jumpToFollowedContact(contactId: ContactId) {
    // Returns when the user has no tracking route; otherwise the route must have at least one
    // location, since first() throws on an empty list.
    val trackingRoute = mapAnnotationController.trackingRouteForUser(contactId) ?: return
    val firstLocation = trackingRoute.locations.first()
    mapAnnotationController.jumpToTrackingLocation(firstLocation, trackingRoute)
  }

  private var deferredMapRegionJump: LatLngBounds? = null

  private fun jumpToViewOfflineMap(mapStyleToView: MapStyle, bounds: LatLngBounds) {
    // With an unrecognised or missing current style, nothing moves. A different target triggers a
    // style change to that target, and the map moves once the style-change event arrives.
    val currentMapStyle = shared.map.style?.toMapStyleFromUri() ?: return
    log.debug("jumping to map view: mapStyleToView=$mapStyleToView; currentMapStyle=$currentMapStyle")
    when (mapStyleToView) {
      currentMapStyle -> bounds.moveMap()
      else -> {
        deferredMapRegionJump = bounds
        // The bounds travel inside the reason so the style-change subscriber can move the camera
        // once the new style applies.
        shared.map.changeStyle(mapStyleToView, StyleChange.Reason.ViewMapWithDifferentStyle(bounds))
      }
    }
  }

  private suspend fun presentBleDeviceSettingsCoordinator() {
    log.debug("presentBleDeviceSettingsCoordinator: start")

    val coordinator = AllBleDeviceCoordinator()
    coordinator.present(shared.mapOwnerFragmentContext)
    // Wait until the coordinator reports its result through the continuation.
    val coordinatorResult = suspendCancellableCoroutine<Boolean> { continuation ->
      coordinator.onResult = continuation
      continuation.invokeOnCancellation { coordinator.dismiss() }
    }

    log.debug("ble device settings coordinator finished, result=$coordinatorResult")
    // Dismissed after a normal result too, so the screen closes on both paths.
    coordinator.dismiss()
  }

  private suspend fun presentMeshDebuggingCoordinator() {
    MeshDebuggerCoordinator().present(shared.mapOwnerFragmentContext)
  }

  /**
   * Order: highlight the route, close any open sheets, open the received-waypoint sheet in its own
   * coroutine (this function does not suspend), then show location details. The route must have at
   * least one location or the highlight call throws.
   */
  private fun showReceivedNewWaypointScene(routeViewModel: RouteViewModel) {
    log.debug("showReceivedNewWaypointScene: start.")

    // highlight the waypoint
    mapAnnotationController.highlightWaypointRouteAndLocation(routeViewModel, routeViewModel.locations.firstOrNull()!!)

    shared.bottomSheetPresenter?.dismissAllBottomSheets()
    lifecycleScope.launch {
      showWaypointInfoBottomSheet(routeViewModel, WaypointInfoCoordinator.ViewType.ReceivedNewWaypointInfo)
    }

    val firstLocation = routeViewModel.locations.firstOrNull() ?: return
    mapAnnotationController.showLocationDetails(firstLocation, routeViewModel)
  }

  /**
   * @param presentErrorHandling: if `true`, will present system dialog(s) to handle case(s) that
   * cause `checkLocationPermissions` to return `false`. If `false`, returns `false` without
   * presenting anything.
   */
  private suspend fun checkLocationPermissions(
    presentErrorHandling: Boolean
  ): Boolean {
    // Success returns true whatever presentErrorHandling is; only failures consult it.
    val locationPermissionsOrError = locationPermissionsChecker.check()
    if (locationPermissionsOrError is LocationPermissionStatus.Success) {
      return true
    }

    val viewPresenter = shared.mapOwnerFragment.toViewPresenter()
    return when (presentErrorHandling) {
      false -> false
      true -> {
        // Marked before presenting, so later checks stay silent even if this handling is still in
        // progress.
        didPresentLocationErrorHandling = true
        // safe. Success was handled in first conditional.
        val errorResult = locationPermissionsOrError.toErrorResult()!!
        // The handler's own result becomes the return value, so dialogs that resolve the problem
        // can still yield true.
        LocationCoordinator.handleErrorLocationResult(errorResult, viewPresenter)
      }
    }
  }

  /**
   * Covers the whole world at zoom 0 to 3 for one style, at the screen's pixel density.
   */
  private fun calculateBaseMapRegion(context: Context, styleUri: String): OfflineTilePyramidRegionDefinition {
    return OfflineTilePyramidRegionDefinition(
      styleUri,
      // entire map
      LatLngBounds.world(),
      // minimum zoom level
      0.0,
      // maximum zoom level
      3.0,
      context.resources.displayMetrics.density
    )
  }

  /**
   * 60 * 5 seconds, so the banner is shown at most once per five minutes.
   */
  private val offlineBannerRateLimiter = RateLimiter.withSeconds(60 * 5)

  /**
   * Hidden whenever connectivity is present; with no connectivity it is shown only when cell
   * tracking is enabled, e.g. offline plus cellTrackingEnabled true requests it, offline plus
   * false hides it. The default needs a non-null trackingState value.
   */
  private fun didUpdateOfflineBannerState(
    hasConnectivity: Boolean,
    trackingStateSummary: TrackingStateSummary = trackingSource.trackingState.value!!,
  ) {
    // The banner is made visible only when connectivity is lost and cell tracking is enabled.
    // Otherwise it is hidden.
    updateOfflineBannerVisibility(!hasConnectivity && trackingStateSummary.cellTrackingEnabled)
  }

  /**
   * Hiding is never rate limited; showing happens only when the limiter allows, otherwise the
   * current banner state is left as is.
   */
  private fun updateOfflineBannerVisibility(isVisible: Boolean) {
    if (isVisible) {
      if (offlineBannerRateLimiter.isAllowed()) {
        log.debug("updateOfflineBannerVisibility: will present offline banner")
        viewModel.showOfflineBanner.value = true
      } else {
        log.debug("updateOfflineBannerVisibility: skip \u2013 banner presented recently")
      }
    } else {
      viewModel.showOfflineBanner.value = false
    }
  }

  // endregion
  private val lifecycleDisposable = CompositeDisposable()

  private val legacyDidCompleteTrackingTutorial =
    UserAccountPreference.withBoolean("Tracking.didCompleteTrackingTutorial")

  private val didCompleteTrackingFTU =
    UserIdentityPreference.withBoolean("Tracking.didCompleteTrackingFTU")
      .defaultValue { legacyDidCompleteTrackingTutorial.value ?: false }

  /**
   * Written in resignedActive and read in becameActive to carry the options bar state across
   * activations.
   */
  private var lastIsNavBarExpanded = false

  /**
   * Skipped after a deeplink set the skip flag. Otherwise the camera follows the user at
   * initialZoomLevel only when permission checks pass; dialogs appear only if none were shown
   * before.
   */
  private suspend fun setInitialMapFocusRegion() {
    log.debug("setInitialMapFocusRegion: start;  didInitializeTrackingRouteViewModels=$didInitializeRouteViewModels; shouldSkipSettingUpInitialMapFocusRegion=$shouldSkipSettingUpInitialMapFocusRegion; deferShowNewWaypointId=$deferShowNewWaypointId")
    when (shouldSkipSettingUpInitialMapFocusRegion) {
      true -> log.debug("setInitialMapFocusRegion: skip.")
      false -> {
        val shouldPresentErrorDialogUpToOnce = !didPresentLocationErrorHandling
        checkLocationPermissions(shouldPresentErrorDialogUpToOnce).let { hasLocationPermissions ->
          if (hasLocationPermissions) {
            // Only reached when permissions passed, so the argument is always true here.
            shared.map.setCameraFollowsUser(hasLocationPermissions, initialZoomLevel)
          }
        }
      }
    }
  }

  /**
   * DidCompleteSuccessfulDownload and DidSelectDeleteMap both open the offline maps screen and
   * stop; SOS jump results become deeplinks and an annotation-tap exit opens that location's
   * sheet. Any other value is ignored.
   */
  private suspend fun processResultFromPreviousScene(poppedSceneResult: Any) {
    // this code is working in many ways withOUT type safety. This code should consider adopting
    // some additional constraints to ensure implementation correctness over time. One idea is to
    // thread generics between coordinator as a variant of a type safe router.
    suspend fun applyDeepLinkFromSceneCoordinatorResult(poppedSceneResult: Any) = when (poppedSceneResult) {
      is MapDownloadSceneCoordinator.SceneResult.JumpToSosUser ->
        processDelayedDeeplink(poppedSceneResult.destination)

      is AddWaypointSceneCoordinator.SceneResult.JumpToSosUsers ->
        processDelayedDeeplink(poppedSceneResult.destination)

      is AddWaypointSceneCoordinator.SceneResult.ExitedByTappingMapAnnotation ->
        showLocationDetailsSync(poppedSceneResult.location, poppedSceneResult.route)

      else -> Unit // ignore. No work
    }

    if (
      poppedSceneResult == MapDownloadSceneCoordinator.SceneResult.DidCompleteSuccessfulDownload ||
      poppedSceneResult == MapDownloadSceneCoordinator.SceneResult.DidSelectDeleteMap
    ) {
      showOfflineMapsScreen()
      return
    }

    applyDeepLinkFromSceneCoordinatorResult(poppedSceneResult)
  }

  /**
   * Starts one coroutine that asks offlineMapsSource for a base map of each listed style in list
   * order, using the region from calculateBaseMapRegion.
   */
  private fun downloadBaseMapIfNeeded() {
    lifecycleScope.launch {
      listOf(
        "mapbox://styles/mapbox/outdoors-v11",
        "mapbox://styles/mapbox/satellite-streets-v11"
      ).forEach { styleUri ->
        val regionDefinition = calculateBaseMapRegion(shared.mapOwnerFragmentContext, styleUri)
        offlineMapsSource.downloadBaseMap(regionDefinition)
      }
    }
  }

  /**
   * Marks the initial focus step to be skipped for every destination, including ones ignored
   * below. External waypoints reset routes and sheets and centre the map at initialZoomLevel;
   * received waypoints and user jumps may be deferred until routes exist.
   */
  fun processDelayedDeeplink(destination: MapSceneDestination) {
    log.debug("processDelayedDeeplink: destination=$destination")
    this.shouldSkipSettingUpInitialMapFocusRegion = true
    when (destination) {
      is ExternalWaypointDestination -> {
        shared.map.setCameraFollowsUser(false)
        shared.map.zoomLevel = initialZoomLevel
        resetAllRoutes()
        shared.bottomSheetPresenter?.dismissAllBottomSheets()
        shared.map.map.setCenterAnimated(destination.coordinate.toLatLng(), null)
      }

      is ReceivedNewWaypoint -> {
        // Stored first so tryShowNewWaypoint can either show it now or keep it until route view
        // models are ready.
        this.deferShowNewWaypointId = destination.destinationId
        tryShowNewWaypoint()
      }

      is JumpToUsersDestination -> {
        jumpToUserLocationFromAnotherTab(destination.contactIds)
      }

      else -> Unit // do nothing.
    }
  }

  /**
   * Nothing pending returns at once. Before route initialization the id stays stored. After it, a
   * missing route view model keeps the id for the next DidUpdateRouteViewModels event; a found one
   * clears the id and shows the waypoint.
   */
  private fun tryShowNewWaypoint() {
    val unwrappedForceUpdateRouteViewModelId = deferShowNewWaypointId ?: return
    log.debug("tryShowNewWaypoint: handling waypoint alert logic; id=$unwrappedForceUpdateRouteViewModelId")
    when (didInitializeRouteViewModels) {
      false -> {
        log.debug("tryShowNewWaypoint: defer because tracking routes not yet initialized.")
        deferShowNewWaypointId = unwrappedForceUpdateRouteViewModelId
      }

      true -> {
        val routeViewModel = mapAnnotationController.routeViewModelForId(unwrappedForceUpdateRouteViewModelId)
        // The id stays pending; each later DidUpdateRouteViewModels event retries the lookup.
        if (routeViewModel == null) {
          log.debug("tryShowNewWaypoint: defer until route view model ready with given id; id=$unwrappedForceUpdateRouteViewModelId.")
          return
        }

        log.debug("tryShowNewWaypoint: showing waypoint route; id=$unwrappedForceUpdateRouteViewModelId.")
        // Cleared before showing so a following update event cannot show the same waypoint twice.
        deferShowNewWaypointId = null
        showReceivedNewWaypointScene(routeViewModel)
      }
    }
  }

  /**
   * canJumpToUser lets the follower screen ask whether a contact has a tracking route on this map.
   */
  private suspend fun presentPersonalTrackingFollowerCoordinator() {
    val result = PersonalTrackingFollowerCoordinator(
      canJumpToUser = { mapAnnotationController.trackingRouteForUser(it) != null },
    ).presentUntilFinished(
      shared.mapOwnerFragmentContext
    )

    // Only a selected followed item leads to a jump; other results end without changes.
    if (result is PersonalTrackingFollowerCoordinator.Action.DidSelectFollowedItem) {
      jumpToFollowedContact(result.item.contact?.id.toContactId())
    }
  }
}
