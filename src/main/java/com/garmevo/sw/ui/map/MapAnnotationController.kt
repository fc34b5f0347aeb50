/*
 * Keeps the map's route annotations in step with stored data and with taps on the map. Realm
 * queries for tracking locations, waypoints, contacts and mesh updates feed one BehaviorSubject of
 * route view models. While subscribed, each emitted list is filtered by the current MapFilters and
 * handed to the map's annotation renderer, and `events` tells observers about selection and
 * initialization. Renderer taps arrive debounced and become camera moves, highlighting and muting,
 * which write a new list back into the same subject. `initialize` must run first;
 * `allowsSourceUpdates` and style changes start and pause the subscriptions, and `destroy` cancels
 * them all.
 */
package com.garmevo.sw.ui.map

import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.replaceAll
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.MeshNetworkUpdate
import com.garmevo.sw.model.entities.Route
import com.garmevo.sw.model.entities.RouteType
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.findContactsInActiveWorkspace
import com.garmevo.sw.model.findTrackingLocationsOrderByTimestampDesc
import com.garmevo.sw.model.findWaypointsByActiveWorkspace
import com.garmevo.sw.model.findWorkspaceMeshNetworkUpdatesByRecency
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.model.sources.HasHealthActivitySource
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.model.sources.HealthSourceEvent
import com.garmevo.sw.model.sources.MeshDistance
import com.garmevo.sw.model.sources.MeshSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.ui.tracking.RouteRelationships
import com.garmevo.sw.ui.tracking.RouteRelationshipsTransformer
import com.garmevo.sw.utils.ExpansionStateCalculator
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.RouteExpansionState
import com.garmevo.sw.utils.RouteRecencyUtil
import com.garmevo.sw.utils.extensions.pixelsFromDp
import com.garmevo.sw.utils.extensions.toLatLng
import com.garmevo.sw.utils.extensions.toPx
import com.garmevo.sw.utils.extensions.toUpdateFlow
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmResults
import io.realm.kotlin.toChangesetFlow
import io.realm.rx.CollectionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit

/**
 * Implements the Has* source interfaces so that `trackingSource`, `meshSource`,
 * `healthActivitySource`, `userSource`, `realm()` and `log` can be used as accessors throughout
 * the class.
 */
class MapAnnotationController(
    val context: Context,
    val mapView: AugmentedMapView,
) : HasContactSource,
    HasFeatureFlags,
    HasMeshSource,
    HasUserRecords,
    HasHealthActivitySource,
    HasRealm,
    HasTrackingSource,
    HasUserSource {

    /**
     * One-shot notifications sent through `events`; each is emitted from a coroutine on `scope`.
     */
    sealed class Event {
        /**
         * Sent for waypoint taps with the real touch point, and for tracking selections with
         * PointF(0, 0).
         */
        data class DidSelectLocation(
            val location: LocationViewModel,
            val route: RouteViewModel,
            val touchScreenLocation: PointF,
        ) : Event()

        /**
         * Carries the active-filter count worked out in initializeRecencyFilter.
         */
        data class DidInitializeRecencyFilter(
            val numActiveFilters: Int,
        ) : Event()

        /**
         * Sent once per subscribeToAnnotationUpdates call, on the first list pushed after that
         * call rather than on the replayed current value.
         */
        object DidInitializeRouteViewModels : Event()

        /**
         * Sent after every route list that handleNewRouteViewModels has rendered.
         */
        object DidUpdateRouteViewModels : Event()

        /**
         * Sent when the renderer reports a tap on empty map, just before all routes are reset.
         */
        object DidEmptyTapMap : Event()
    }

    /**
     * Turning this on subscribes to all route sources; turning it off pauses them. Setting the
     * same value again does nothing, so a repeated `true` does not clear and rebuild the
     * subscriptions.
     */
    var allowsSourceUpdates: Boolean = false
        set(value) {
            if (field == value) { return }

            field = value

            if (value == true) {
                subscribeToAnnotationUpdates()
            } else {
                pauseAnnotationSourceUpdates()
            }
        }

    /**
     * Screen-bottom band, in pixels, that didTapBelowBottomSheet compares tap positions against.
     */
    private val approximateBottomSheetHeightPx = 400.toPx()

    /**
     * Zoom used when jumping to one user or fitting the camera to a single coordinate.
     */
    private val mapJumpZoomLevel: Double = 14.0

    /**
     * Routes flagged in focus by the last rendered list; written by updateRouteInFocus and read
     * when waypoint routes are rebuilt or focus is cleared.
     */
    private var allRoutesInFocus: List<RouteViewModel> = emptyList()

    /**
     * Rx subscriptions made by subscribeToAnnotationUpdates and the health event subscription.
     * Cleared on pause and resubscribe, disposed on destroy.
     */
    private val disposable = CompositeDisposable()

    /**
     * Built on first use; merges each source's data into the current route list.
     */
    private val viewModelConverter: RouteViewModelMapper by lazy {
        RouteViewModelMapper()
    }

    /**
     * Frozen copy of the last mesh update collection. Deletion indices in a changeset refer to
     * this old list, so it must be replaced only after the changes are applied.
     */
    private var previousMeshNetworkUpdates: List<MeshNetworkUpdate> = listOf()

    /**
     * Job for the mesh changeset collector, which runs outside annotationSourceScope and must be
     * cancelled on its own.
     */
    private var meshUpdateSubscription: Job? = null

    // region Events

    private var didInitRecencyFilterWhenTrackingRoutesReady: Boolean = false

    /**
     * No replay is configured, so an event emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<Event>()

    /**
     * All individual map route view models, as updated by data sources
     * and user activity. Filtering happens when they are rendered.
     *
     * Must be observed on the Main thread.
     */
    private val routeViewModels: BehaviorSubject<List<RouteViewModel>> = BehaviorSubject.createDefault(emptyList())

    /**
     * The route that is currently in focus.
     */
    val routeInFocus = MutableStateFlow<RouteViewModel?>(null)

    // endregion Events

    private val maxVisibleRoutesAllowed = 300

    /**
     * Stays null until the first contacts result or the first recency initialization. Route
     * rendering is skipped while it is null.
     */
    private var filters: MapFilters? = null

    /**
     * Owns the Realm collectors for waypoints and tracking locations; a new scope is made on each
     * subscribe and cancelled on pause or destroy.
     */
    private var annotationSourceScope: CoroutineScope? = null

    /**
     * Main-thread scope for event emission and tap handling; cancelled only by destroy.
     */
    internal val scope = Scopes.main()

    /**
     * Reads the latest tracking state with `!!`, so it throws if the tracking source has not yet
     * published a state.
     */
    private fun isTracking() = trackingSource.trackingState.value!!.summaryTrackingEnabled

    /**
     * Must be called once after construction. It reacts to map style changes and binds the user
     * filter to the contacts in the active workspace.
     */
    fun initialize() {
        mapView.styleChangeObservable
            .onEach { event ->
                val mapRenderer = event.mapRenderer
                // With no renderer, nothing can show annotations, so renderer actions and source
                // updates both stop.
                if (mapRenderer == null) {
                    // Drops the listener on the previous renderer before pausing.
                    mapRendererDisposable.clear()
                    pauseAnnotationSourceUpdates()
                } else {
                    // Clears the old renderer's action stream so only the current renderer's taps
                    // are handled.
                    mapRendererDisposable.clear()
                    // The debounce handles only the last action in a 300 ms burst. For example,
                    // taps 100 ms apart produce one action, for the second tap.
                    mapRenderer.mapAnnotationActions
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .subscribeBy(onNext = { action ->
                            scope.launch {
                                handleMapAnnotationAction(action)
                            }
                        })
                        .addTo(mapRendererDisposable)
                    // Source subscriptions restart on every new renderer, whatever the value of
                    // allowsSourceUpdates.
                    subscribeToAnnotationUpdates()
                }
            }
            .launchIn(scope)

        // Runs on its own Realm flow in `scope`, so the user filter stays current even while
        // annotation updates are paused.
        bindUserFilterToContactSource()
    }

    /**
     * Holds only the subscription to the current renderer's action stream.
     */
    private val mapRendererDisposable = CompositeDisposable()

    private fun bindUserFilterToContactSource() {
        // The contacts query excludes archived contacts, so archived users never enter the user
        // filter.
        useRealm { realm ->
            realm.findContactsInActiveWorkspace(excludeArchived = true)
                .toUpdateFlow()
                .onEach { change ->
                    val contactIds = change.collection.map { ContactId(it.id) }
                    // Must run before previousContactIds is overwritten, because deletion indices
                    // are resolved against the old list.
                    adjustUserFilterForContacts(change.changeset, contactIds)
                    previousContactIds = contactIds
                }
                .launchIn(scope)
        }
    }

    /**
     * Contact ids from the previous contacts emission, in query order; null before the first one.
     */
    internal var previousContactIds: List<ContactId>? = null

    /**
     * Keeps filters.userFilter matching the contact list. Insertion indices point into
     * allContactIds, and deletion indices point into previousContactIds.
     */
    internal fun adjustUserFilterForContacts(changeSet: OrderedCollectionChangeSet?, allContactIds: List<ContactId>) {
        // A null changeset marks the initial query result, so every contact plus self is shown.
        if (changeSet == null) {
            val initialUserFilterSet = allContactIds.toMutableSet()
            initialUserFilterSet.add(ContactId.self)

            // Existing filters keep their recency and always-show settings. Otherwise all recency
            // values are enabled and no filter counts as active.
            filters = filters?.copy(userFilter = initialUserFilterSet) ?: MapFilters(
                recencyFilter = RouteRecency.values().toSet(),
                userFilter = initialUserFilterSet,
                alwaysShowUsers = emptySet(),
                numActiveFilters = 0,
            )
            return
        }

        // addUsers runs only when filters already exist; getOrNull drops any index beyond the new
        // list.
        if (changeSet.insertions.isNotEmpty()) {
            val newUsers = changeSet.insertions.asList().mapNotNull { allContactIds.getOrNull(it) }
            filters = filters?.addUsers(newUsers)
        }
        // Example: previous [a, b, c] with deletion index 1 removes b from the user filter.
        if (changeSet.deletions.isNotEmpty() && previousContactIds != null) {
            val previousContacts = previousContactIds ?: return
            val removedUsersArray = changeSet.deletions.map { previousContacts[it] }
            filters = filters?.removeUsers(removedUsersArray)
        }
    }

    // region Getters

    /**
     * Get a single route view model from the current list,
     * returning `null` if it doesn't exist.
     *
     * @param id The route view model id to match the route view model by.
     */
    fun routeViewModelForId(id: String): RouteViewModel? {
        // The subject was created with an empty default, so `!!` holds; returns the first route
        // whose id matches.
        return routeViewModels.value!!.find { it.id == id }
    }

    /**
     * Replaces every filter at once. resetAllRoutes pushes a new list, and that push triggers the
     * re-filter and re-render.
     */
    fun applyFilters(filters: MapFilters) {
        this.filters = filters
        resetAllRoutes()
    }

    /**
     * Jump to an individual route with the provided id.
     * Also adds that user to the always-show filter.
     */
    fun jumpToUser(targetContactId: ContactId): Boolean {
        // Returns false without moving the camera when filters are not yet set.
        val alwaysShowFilter = filters?.addUserToAlwaysShowFilter(targetContactId) ?: return false
        return jumpToUserAndApplyFilters(targetContactId, alwaysShowFilter)
    }

    /**
     * Re-filter to show the specified user, then
     * jump to - and highlight - the requested user's location model.
     */
    fun jumpToUserAndApplyFilters(targetContactId: ContactId, filtersToApply: MapFilters): Boolean {
        // Stops camera tracking so the follow mode does not pull the view back from the jump
        // target.
        mapView.setCameraFollowsUser(false)

        // The new filters take effect on the next list emission, which the highlighting in
        // jumpToTrackingLocation produces.
        filters = filtersToApply

        // Fails when the user has no tracking route, or a route with no locations; filters stay
        // replaced either way.
        val route = trackingRouteForUser(targetContactId) ?: return false
        val location = route.locations.firstOrNull() ?: return false
        // Jumps to the route's first location at the jump zoom.
        jumpToTrackingLocation(location, route, mapJumpZoomLevel)
        return true
    }

    /**
     * Show the given users and fit the camera to their first route locations.
     */
    fun jumpAndFitViewToUsers(contactIdsToJumpTo: List<ContactId>) {
        // Disables follow mode so the fitted bounds stay on screen.
        mapView.setCameraFollowsUser(false)

        // Adds the users to always-show so their routes pass the recency and user filters; reset
        // then re-renders with them.
        filters = filters?.addUsersToAlwaysShowFilter(contactIdsToJumpTo.toSet())
        resetAllRoutes()

        // Routes and coordinates are read after the reset, and users with no tracking route or no
        // location are skipped.
        val coordinates = trackingRouteForUsers(contactIdsToJumpTo)
            .mapNotNull { it.locations.firstOrNull()?.coordinate }
        adjustZoomToFitCoordinates(coordinates)
    }

    // endregion Getters

    private fun subscribeToAnnotationUpdates() {
        // Clearing first keeps a repeat call from stacking duplicate subscriptions.
        disposable.clear()
        log.debug("subscribeToAnnotationUpdates")

        // When tracking turns on, the user may be asked whether to show the self route, which the
        // Active-recency filter would otherwise hide.
        trackingSource.trackingState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { trackingStateSummary ->
                if (trackingStateSummary.summaryTrackingEnabled) {
                    scope.launch { handleUserDisplayOnTrackingStarted() }
                }
            }
            .addTo(disposable)

        // Fire when route view models are ready to be consumed
        routeViewModels
            .observeOn(AndroidSchedulers.mainThread())
            .skip(1)
            .take(1)
            .subscribeBy { scope.launch { events.emit(Event.DidInitializeRouteViewModels) } }
            .addTo(disposable)

        // Fire subsequently after route view models change
        routeViewModels
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { viewModels ->
                handleNewRouteViewModels(viewModels)
                // Each new list is rendered before the update event goes out.
                scope.launch { events.emit(Event.DidUpdateRouteViewModels) }
            }
            .addTo(disposable)

        // Every 20 s, starting 20 s after subscribing, recencies are recalculated so routes can
        // age without new data.
        Observable.interval(20, 20, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { reloadRouteRecencies() }
            .addTo(disposable)

        // Starts the Realm-backed sources last, after the listeners on routeViewModels exist.
        subscribeToAnnotationData()
    }

    /**
     * Asks, through a dialog, whether to show tracking the current recency filter would hide; it
     * only acts when Active is missing from that filter.
     */
    internal suspend fun handleUserDisplayOnTrackingStarted() {
        // True both when the recency filter lacks Active and when filters is still null.
        val didNotEnableInactiveFilter = !(filters?.recencyFilter?.contains(RouteRecency.Active) ?: false)

        if (didNotEnableInactiveFilter) {
            val shouldDisplayTrackingOutsideFilter =
                Dialogs.presentErrorTrackingOutsideFilter(context) ?: return

            if (shouldDisplayTrackingOutsideFilter) {
                // Enables Active recency and self in the user filter, then forces the self route
                // open.
                filters = filters?.addActiveRouteFilter()
                filters = filters?.addUsers(listOf(ContactId.self))
                expandAndRefreshSelfTrackingRoute()
            }
        }
    }

    /**
     * Stops every data source but keeps the renderer action listener, so taps still work while
     * paused.
     */
    private fun pauseAnnotationSourceUpdates() {
        log.debug("pauseAnnotationSourceUpdates")
        disposable.clear()

        // Cancelling the scope stops the waypoint, tracking location and contact-name collectors.
        annotationSourceScope?.cancel()
        annotationSourceScope = null

        // The mesh collector runs in its own scope, so its job is cancelled separately.
        meshUpdateSubscription?.cancel()
        meshUpdateSubscription = null
    }

    /**
     * Final teardown: disposing the composites means later add calls dispose at once, so the
     * controller cannot be restarted.
     */
    fun destroy() {
        scope.cancel()

        disposable.dispose()
        mapRendererDisposable.dispose()
        annotationSourceScope?.cancel()
        annotationSourceScope = null

        meshUpdateSubscription?.cancel()
        meshUpdateSubscription = null
    }

    // region Route View Model Initialization
    private fun handleNewRouteViewModels(allRoutes: List<RouteViewModel>) {
        // The recency filter is initialized once, on the first list that contains a tracking
        // route, because it depends on route counts and recencies.
        if (!didInitRecencyFilterWhenTrackingRoutesReady) {
            // Tracking routes may not yet exist
            val hasTrackingRoutes = allRoutes.any { it.type == RouteType.Tracking }
            if (hasTrackingRoutes) {
                didInitRecencyFilterWhenTrackingRoutesReady = true
                initializeRecencyFilter()
            }
        }

        // Without filters nothing is rendered; the next emission after filters are set will
        // render.
        val currentFilters = filters ?: run {
            log.warn("filters not ready when route view models are being refreshed")
            return
        }

        val recencyFilter = currentFilters.recencyFilter
        val userFilter = currentFilters.userFilter

        // Holds the routes that stay visible: filterNot drops those whose block returns true.
        val filteredOutAllRoutes = allRoutes.filterNot {
            // let any waypoint routes through always
            if (it.type == RouteType.Waypoint) {
                return@filterNot false
            }
            // include user routes if they're in the filters
            val shouldShowFilteredUserRoute =
                recencyFilter.contains(it.recency) && userFilter.contains(it.ownerId)
            // include alwaysShowUsers routes if explicitly allowed
            val shouldShowAlwaysShowUserRoute = currentFilters.alwaysShowUsers.contains(it.ownerId)

            // always show routes of local users with active sos
            val shouldShowActiveSosRoute = it.hasActiveSos

            // Example: an Old route of a user in the user filter, with only Active recency
            // enabled, stays visible only if its owner is in always-show or it has an active SOS.
            val shouldFilterOutUserRoute =
                !(shouldShowFilteredUserRoute || shouldShowAlwaysShowUserRoute || shouldShowActiveSosRoute)

            // True removes the route from the rendered list.
            shouldFilterOutUserRoute
        }

        // persist user in focus
        updateRouteInFocus(filteredOutAllRoutes)

        // Nothing is drawn when the map has no renderer at the moment.
        mapView.mapAnnotationRenderer?.reloadAnnotations(filteredOutAllRoutes)
    }

    /**
     * Replaces any earlier collectors with a fresh main-immediate scope before starting the
     * sources.
     */
    private fun subscribeToAnnotationData() {
        annotationSourceScope?.cancel()
        annotationSourceScope = Scopes.mainImmediate()

        // The scope was just assigned, so `!!` holds here.
        subscribeToWaypointRoutes(annotationSourceScope!!)
        subscribeToMeshNetworkUpdates()
        // Tracking locations are not subscribed here; they start when the health source reports
        // INITIALIZED.
        subscribeToHealthActivitySourceEvents()
    }

    private fun subscribeToHealthActivitySourceEvents() {
        // Health events are observed with no scheduler, on whatever thread the source emits on.
        healthActivitySource.events.subscribeBy { event -> handleHealthActivityEvent(event) }
            .addTo(disposable)
    }

    private fun handleHealthActivityEvent(event: HealthSourceEvent?) {
        when (event) {
            // Each INITIALIZED event starts the tracking location and contact-name collectors in
            // the current annotation scope; `!!` requires that scope to exist.
            HealthSourceEvent.INITIALIZED -> {
                subscribeToTrackingLocations(annotationSourceScope!!)
            }
            else -> {
                // no op
            }
        }
    }

    // endregion Route View Model Initialization

    // region Tracking Routes

    private fun subscribeToTrackingLocations(annotationSourceScope: CoroutineScope) {
        // Locations arrive newest first and every result, including the initial one, rebuilds the
        // tracking routes.
        realm().findTrackingLocationsOrderByTimestampDesc()
            .toUpdateFlow()
            .onEach { update ->
                handleNewTrackingLocations(update.collection)
            }
            .launchIn(annotationSourceScope)

        // drop(1) skips the initial contacts result, so names are patched only when contacts
        // change later.
        realm().findContactsInActiveWorkspace(excludeArchived = true)
            .toUpdateFlow()
            .drop(1)
            .onEach { update ->
                reloadRouteViewModelContactNames(update.collection)
            }
            .launchIn(annotationSourceScope)
    }

    // Triggered by the tracking location observer, on the annotation source scope.
    internal fun handleNewTrackingLocations(newLocations: List<TrackingLocation>) {
        // Health activity, tracking state and workspace type are read at call time and passed to
        // the mapper along with the current routes.
        val healthActivityMap = healthActivitySource.healthActivityOrderByTimestampAscending
        val newRouteViewModels = viewModelConverter.updateRoutesWithNewTrackingLocations(
            newLocations = newLocations,
            currentRoutes = routeViewModels.value!!,
            isCurrentlyTracking = isTracking(),
            allHealthActivityModelsSorted = healthActivityMap,
            isPersonalWorkspaceActive = userSource.isPersonalWorkspaceActive,
        )
        // Pushing the merged list triggers filtering and rendering on the main thread.
        routeViewModels.onNext(newRouteViewModels)
    }

    /**
     * Updates the route view models when user full name changes.
     * The name in the initial conversion out of realm looks up from a contact
     * realm collection, and can be missing or stale if that hasn't yet been
     * populated with contacts.
     *
     * @param contacts An up-to-date set of contacts.
     * Should be filtered to match the contacts list.
     */
    private fun reloadRouteViewModelContactNames(contacts: Collection<Contact>) {
        // Nothing changes if the subject holds no value.
        val currentViewModels = routeViewModels.value ?: return

        // This assumes there's only one contact per id
        val contactsMergedById = contacts.associateBy { it.id }

        val updatedViewModels = currentViewModels.map {
            // Routes whose owner is not in the contacts keep their current name.
            val newName = contactsMergedById[it.ownerId.value]?.nameOrContactInfo
            if (newName != null) {
                it.withOwnerFullName(newName)
            } else {
                it
            }
        }

        // Emits even when no name changed, which still re-renders the map.
        routeViewModels.onNext(updatedViewModels)
    }

    /**
     * Called by the 20 s timer. In the personal workspace recencies are left as they are.
     */
    private fun reloadRouteRecencies() {
        if (userSource.isPersonalWorkspaceActive) return
        log.debug("reloadRouteRecencies: start")
        var didUpdateRecencies = false
        // One timestamp for the whole pass, so every route is judged against the same moment.
        val instantNow = Instant.now()

        val reloadedTrackingRoutes = routeViewModels.value!!.map { route ->
            // Old and static routes keep their recency; only recalculate the others.
            if (route.recency == RouteRecency.Old || route.recency == RouteRecency.Static) {
                route
            } else {
                // Example: a route whose recency was computed as Active becomes whatever
                // getRecency returns now; only a different value counts as a change.
                val recency = RouteRecencyUtil.getRecency(route.locations, false, instantNow)
                when (route.recency) {
                    recency -> route // No change
                    else -> {
                        didUpdateRecencies = true
                        route.copy(recency = recency)
                    }
                }
            }
        }

        // Emitting only on change avoids a re-filter and redraw every 20 s when nothing aged.
        if (didUpdateRecencies) {
            log.debug("reloadRouteRecencies: done – did update recencies")

            // Only update if needed. This will trigger re-filtering.
            routeViewModels.onNext(reloadedTrackingRoutes)
        } else {
            log.debug("reloadRouteRecencies: done – no change")
        }
    }
    // endregion Tracking Routes

    // region Waypoint Routes

    private fun subscribeToWaypointRoutes(annotationSourceScope: CoroutineScope) {
        // Every changeset emission, including the first, rebuilds the waypoint routes.
        realm().findWaypointsByActiveWorkspace()
            .toChangesetFlow()
            .onEach { update ->
                handleNewWaypointRoutes(update.collection)
            }
            .launchIn(annotationSourceScope)
    }

    private fun handleNewWaypointRoutes(newWaypointRoutes: List<Route>) {
        log.debug("handleNewWaypointRoutes: start; count=${newWaypointRoutes.size}")
        // The in-focus routes from the last render are passed so the mapper can use them while
        // rebuilding the waypoint routes.
        val focusedRoutes = allRoutesInFocus

        // The mapper gets the new waypoint results together with the current list, and its output
        // replaces the whole list.
        val newRouteViewModels = viewModelConverter.updateRoutes(
            routeResults = newWaypointRoutes,
            allRoutesInFocus = focusedRoutes,
            currentRoutes = routeViewModels.value!!,
        )
        routeViewModels.onNext(newRouteViewModels)
    }

    // endregion Waypoint Routes

    // region Selecting / Focusing Routes

    internal suspend fun handleMapAnnotationAction(action: MapAnnotationAction) {
        // Dispatches a debounced renderer action; runs in `scope` as a coroutine so events can be
        // emitted with suspension.
        log.debug("handleMapAnnotationAction: start. action=${action::class.java}")
        when (action) {
            is MapAnnotationAction.DidTapWaypointAnnotation -> {
                // Show animation, bottom sheet. Refresh map with highlight.
                val location = action.location
                // The camera moves only if the tap was near the bottom of the screen (see
                // showLocationDetails), then the selection is announced and highlighted.
                showLocationDetails(
                    action.location,
                    action.route,
                    touchScreenLocation = action.touchScreenLocation,
                )
                events.emit(
                    Event.DidSelectLocation(
                        location,
                        action.route,
                        action.touchScreenLocation,
                    ),
                )
                // Highlighting pushes a new list, so the map re-renders with the waypoint selected
                // and other routes muted.
                highlightWaypointRouteAndLocation(action.route, location)
            }
            is MapAnnotationAction.DidTapTrackingLocationAnnotation -> {
                handleTrackingLocationTapped(action)
            }
            is MapAnnotationAction.DidTapLocationCluster -> {
                // Eases to the cluster centre at the zoom level the renderer reported for
                // expanding that cluster.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    action.clusterCoordinate.toLatLng(),
                    action.clusterExpansionZoom.toDouble(),
                )
                mapView.map.easeCamera(cameraUpdate)
            }
            // Observers hear of the empty tap before routes return to their default, unmuted
            // state.
            MapAnnotationAction.DidEmptyTapMap -> {
                events.emit(Event.DidEmptyTapMap)
                resetAllRoutes()
            }
        }
    }

    /**
     * Eases the camera to the route's first location and, if a different location was chosen, then
     * to that location. With a touch point given, it acts only for taps in the bottom band of the
     * screen.
     */
    fun showLocationDetails(
        location: LocationViewModel,
        route: RouteViewModel,
        zoom: Double? = null,
        touchScreenLocation: PointF? = null,
    ) {
        // A tap outside the bottom band leaves the camera where it is.
        if (touchScreenLocation != null && !didTapBelowBottomSheet(touchScreenLocation)) return

        // A route with no locations gives no camera target.
        val firstLocation = route.locations.firstOrNull() ?: return
        val coordinate = firstLocation.coordinate

        // A given zoom also sets the zoom level; otherwise only the centre moves.
        val cameraUpdate = if (zoom != null) {
            CameraUpdateFactory.newLatLngZoom(coordinate.toLatLng(), zoom)
        } else {
            CameraUpdateFactory.newLatLng(coordinate.toLatLng())
        }

        // Compared by location id, so a tap on the first location needs only the first move.
        val locationIsStart = location.locationId == firstLocation.locationId
        mapView.map.easeCamera(
            cameraUpdate,
            object : MapboxMap.CancelableCallback {
                override fun onCancel() {}

                // The second move waits for the first to finish; a cancelled first move skips it.
                override fun onFinish() {
                    // Once the route's first location is in view, move on to the tapped one
                    if (!locationIsStart) {
                        mapView.map.easeCamera(CameraUpdateFactory.newLatLng(location.coordinate.toLatLng()))
                    }
                }
            },
        )
    }

    /**
     * An empty list leaves the camera alone. One coordinate is centred at the jump zoom, and
     * several are fitted in their bounding box.
     */
    private fun adjustZoomToFitCoordinates(coordinates: List<Coordinate>) {
        if (coordinates.isEmpty()) return
        if (coordinates.size == 1) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                coordinates.first().toLatLng(),
                mapJumpZoomLevel,
            )
            mapView.map.easeCamera(cameraUpdate)
        } else {
            // The padding values are passed to newLatLngBounds in the library's left, top, right,
            // bottom order.
            val topBottomPadding = context.pixelsFromDp(60)
            val leftRightPadding = context.pixelsFromDp(200)
            val bottomPadding = 240.toPx()
            // Builds the smallest bounds holding every coordinate.
            val boundsBuilder = LatLngBounds.Builder()
                .includes(coordinates.map { it.toLatLng() })
            val cameraUpdate =
                CameraUpdateFactory.newLatLngBounds(
                    boundsBuilder.build(),
                    topBottomPadding,
                    leftRightPadding,
                    topBottomPadding,
                    bottomPadding,
                )
            mapView.map.easeCamera(cameraUpdate)
        }
    }

    /**
     * True when the distance from the tap to the bottom of the display is less than
     * approximateBottomSheetHeightPx. Example: with a 2000 px display and a 1000 px band, a tap at
     * y = 1500 (500 px from the bottom) is true and one at y = 800 is false.
     */
    private fun didTapBelowBottomSheet(touchScreenLocation: PointF): Boolean {
        // Whether the tap falls within the area the bottom sheet (roughly 400dp tall) covers
        return Resources.getSystem().displayMetrics.heightPixels - touchScreenLocation.y < approximateBottomSheetHeightPx
    }

    /**
     * A tap on a partial-expand point highlights the route's selected or first location instead of
     * the tapped one.
     */
    private fun handleTrackingLocationTapped(action: MapAnnotationAction.DidTapTrackingLocationAnnotation) {
        val location = action.location
        val route = action.route
        val locationToHighlight = convertTappedLocationToHighlightedLocation(location, action.route)

        // Refresh map with highlight mode and syncing of full location set.
        highlightTrackingRouteAndLocation(
            locationTapped = location,
            locationToHighlight = locationToHighlight,
            routeToHighlight = route,
            currentRoutes = routeViewModels.value!!,
            isFromExternal = false,
            isTracking = isTracking(),
        )

        showLocationDetails(
            action.location,
            action.route,
            touchScreenLocation = action.touchScreenLocation,
        )
    }

    /**
     * Selection from outside the map; isFromExternal forces the route list update and a location
     * sync.
     */
    fun jumpToTrackingLocation(location: LocationViewModel, route: RouteViewModel, zoom: Double? = null) {
        mapView.setCameraFollowsUser(false)
        highlightTrackingRouteAndLocation(
            locationTapped = location,
            locationToHighlight = location,
            routeToHighlight = route,
            currentRoutes = routeViewModels.value!!,
            isFromExternal = true,
            isTracking = isTracking(),
        )
        // No touch point is passed, so the bottom-band check is skipped and the camera always
        // moves.
        showLocationDetails(location, route, zoom)
    }

    /**
     * Selects and highlights a tracking location, mutes other routes, works out the next expansion
     * state, and decides whether to push a new expansion and sync the owner's locations.
     */
    private fun highlightTrackingRouteAndLocation(
        locationTapped: LocationViewModel,
        locationToHighlight: LocationViewModel,
        routeToHighlight: RouteViewModel,
        currentRoutes: List<RouteViewModel>,
        isFromExternal: Boolean,
        isTracking: Boolean,
    ) {
        log.debug("highlightTrackingRouteAndLocation: start.")
        val currentExpansionState = routeToHighlight.expansionState
        // Relationship building only checks that selection is possible here; null aborts the whole
        // highlight.
        val routeRelationships = changeRoutesAfterSelection(locationToHighlight, routeToHighlight, currentRoutes) ?: return
        // If we are in personal workspace and tracking, add special rules for expanding self routes
        val isTrackingSelfRoute =
            userSource.isPersonalWorkspaceActive && isTracking
        // The next state depends on the tapped location, the current state and locations, whether
        // this is the self route, and personal-workspace tracking.
        val nextExpansionState =
            ExpansionStateCalculator.nextExpansionState(
                locationTapped,
                routeToHighlight.expansionState,
                routeToHighlight.locations,
                routeToHighlight.isSelfRoute,
                isTrackingSelfRoute,
            )

        // The update is skipped only for a map tap that leaves an initialized state unchanged.
        // Example: Partial to Partial from a tap skips it; Uninitialized to Uninitialized still
        // updates.
        val routesNeedUpdate = isFromExternal || !(currentExpansionState == nextExpansionState && currentExpansionState != RouteExpansionState.Uninitialized)
        // mute the other routes
        val routeRelationshipsTransformer = RouteRelationshipsTransformer(routeRelationships)
            .applyIsMutedToTargetRoute(false)
            .applyIsMutedToOtherRoutes(true)

        log.debug("highlightTrackingRouteAndLocation: routesNeedUpdate=$routesNeedUpdate; currentExpansionState: $currentExpansionState; nextExpansionState: $nextExpansionState; external: $isFromExternal")

        // The selection event is emitted before the list changes, without waiting for it to be
        // collected.
        scope.launch {
            events.emit(
                Event.DidSelectLocation(
                    locationTapped,
                    routeToHighlight,
                    PointF(0f, 0f), // No touch location for this selection
                ),
            )
        }

        // No expansion change means no sync either.
        if (!routesNeedUpdate) {
            // Expansion state is unchanged; only apply selection and muting.
            val newRouteRelationships =
                routeRelationshipsTransformer.apply()
            routeViewModels.onNext(newRouteRelationships.allRoutes())
            return
        }

        // Apply the new expansion state to the target route
        val newRelationships =
            routeRelationshipsTransformer
                .applyExpansionStateToTargetRoute(nextExpansionState)
                .apply()

        // The expanded list is pushed before the sync starts, so the map updates without waiting
        // on the network.
        routeViewModels.onNext(newRelationships.allRoutes())

        scope.launch {
            // The sync needs the route owner's id as a string.
            val syncedTrackingLocations = trackingSource.syncTrackingLocations(routeToHighlight.ownerId.value)
            // If the sync brought no locations, adjust the selected route here
            if (syncedTrackingLocations.isNullOrEmpty()) {
                // With nothing new synced, the expansion state is still adjusted for the current
                // location count.
                handleMapSelectionAfterSync(routeToHighlight)
            }
        }
    }

    /**
     * Adjust the expansion state of the selected route when a sync brought no new locations.
     */
    private fun handleMapSelectionAfterSync(route: RouteViewModel) {
        // Works on the latest list, but reads the location count and expansion state from the
        // route as it was at selection time.
        val previousRoutes = routeViewModels.value!!

        // The location count is unchanged, so carry out the adjustments needed for the selected route
        var hasMadeUpdate = false
        val updatedRoutes = previousRoutes.map {
            var finalRoute = it
            if (it.id == route.id) {
                val trackingLocationCount = route.locations.count()
                val currentExpansionState = route.expansionState
                val shouldApplyLegacyExpansionRules = route.isSelfRoute && isTracking()
                // New and old counts are the same, so any change comes from the state itself or
                // from the forced self-route rule.
                val newExpansionState = ExpansionStateCalculator.adjustExpansionStateForNewLocations(
                    currentExpansionState,
                    newLocationCount = trackingLocationCount,
                    oldLocationCount = trackingLocationCount,
                    forceSelfRouteExpanded = shouldApplyLegacyExpansionRules,
                )
                // Only the matching route is copied, and only when its state really changes.
                if (newExpansionState != currentExpansionState) {
                    finalRoute = it.copy(expansionState = newExpansionState)
                    hasMadeUpdate = true
                }
            }
            finalRoute
        }

        // No change means no emission and no re-render.
        if (hasMadeUpdate) {
            log.debug("handleMapSelectionAfterSync: updating with new routes")
            routeViewModels.onNext(updatedRoutes)
        }
    }

    // If location was tapped and already is marked as an expanded location, select "associated" location.
    private fun convertTappedLocationToHighlightedLocation(
        locationTapped: LocationViewModel,
        route: RouteViewModel,
    ): LocationViewModel {
        // first() throws for a route with no locations when it has no selected location either.
        var locationToHighlight = locationTapped
        if (ExpansionStateCalculator.isPartialExpandPoint(locationTapped, route.locations, route.expansionState)) {
            locationToHighlight = route.selectedLocation ?: route.locations.first()
        }
        return locationToHighlight
    }

    /**
     * Wraps highlightLocation and logs when the selection could not be built.
     */
    private fun changeRoutesAfterSelection(
        locationToSelect: LocationViewModel,
        route: RouteViewModel,
        currentRoutes: List<RouteViewModel>,
    ): RouteRelationships? {
        val currentExpansionState = route.expansionState
        log.debug("expandRoute: start; preSync - currentExpansionState=$currentExpansionState")
        val routeRelationships = highlightLocation(route, locationToSelect, currentRoutes)

        if (routeRelationships == null) {
            log.error("could not get selected location from route; exiting")
        }

        return routeRelationships
    }

    // endregion Selecting / Focusing Routes

    // region Waypoint / Location Selection

    fun highlightWaypointRouteAndLocation(route: RouteViewModel, location: LocationViewModel) {
        // Disables follow mode, applies selection and muting, and pushes the list; nothing happens
        // when relationships cannot be built.
        mapView.setCameraFollowsUser(false)
        val routeRelationships = highlightLocation(route, location, routeViewModels.value!!) ?: return
        routeViewModels.onNext(routeRelationships.allRoutes())
    }

    /**
     * Select/deselect locations and routes according to the target location and route.
     */
    private fun highlightLocation(
        route: RouteViewModel,
        location: LocationViewModel,
        currentRoutes: List<RouteViewModel>,
    ): RouteRelationships? {
        // Selects the location on the target route, unmutes it, and mutes every other route.
        log.debug("highlightLocation: start; locationId=${location.locationId}, route.id=${route.id}")

        // Null when RouteRelationships.create cannot place the route among the current routes;
        // callers then skip the update.
        val routeRelationships = RouteRelationships.create(route, currentRoutes) ?: return null

        val routeRelationshipsTransformer = RouteRelationshipsTransformer(routeRelationships)
            .applyLocationSelectionToTargetRoute(location)
            .applyIsMutedToTargetRoute(false)
            .applyIsMutedToOtherRoutes(true)

        return routeRelationshipsTransformer.apply()
    }

    /**
     * Expand the self tracking route and refresh its mesh distance.
     * Called after the user confirms displaying their own route.
     */
    private fun expandAndRefreshSelfTrackingRoute() {
        // Does nothing when self has no tracking route yet.
        val selfRoute = trackingRouteForUser(ContactId.self) ?: return
        // Refreshes the self mesh distance and opens the route in the Partial state.
        val selfRouteReset = selfRoute.copy(
            meshDistance = meshSource.getMeshDistance(MeshSource.selfUserId),
            expansionState = RouteExpansionState.Partial,
        )
        // Replaces every self tracking route matching the predicate with the reset copy.
        val newRoutes = routeViewModels.value!!.replaceAll(
            { it.type == RouteType.Tracking && it.ownerId == ContactId.self },
            selfRouteReset,
        )
        routeViewModels.onNext(newRoutes)
    }

    /**
     * Refresh map view with muted routes cleared and back to default state.
     */
    fun resetAllRoutes() {
        // Each route resets itself; the self tracking route may stay expanded while tracking in
        // the personal workspace.
        log.debug("resetAllRoutes: start.")

        val currentRoutes = routeViewModels.value!!
        val shouldSelfTrackingExpand = isTracking() && userSource.isPersonalWorkspaceActive
        val routesReset = currentRoutes.map {
            it.reset(shouldSelfTrackingExpand)
        }

        // The push re-filters with the current filters, so this also applies filter changes.
        routeViewModels.onNext(routesReset)
    }

    /**
     * Refresh map view with all routes unmuted
     */
    fun unmuteAllRoutes() {
        log.debug("unmuteAllRoutes: start.")

        // Uses changeMuteStatusAllRoutesTo, which also clears every route's focus.
        changeMuteStatusAllRoutesTo(false, routeViewModels.value!!)
    }

    /**
     * Deselect the focused view models and mute all routes.
     */
    fun deselectAndMuteAllRoutes() {
        // Locations are deselected only on the routes that were in focus at the last render; all
        // routes are then muted.
        log.debug("muteAllRoutes: start.")

        // A set of ids keeps the membership check per route constant time.
        val updatedRoutes = allRoutesInFocus.map { it.id }.toHashSet()
        val deselectedRoutes = routeViewModels.value!!.map { routeViewModel ->
            if (updatedRoutes.contains(routeViewModel.id)) {
                routeViewModel.selectLocation(null)
            } else {
                routeViewModel
            }
        }

        changeMuteStatusAllRoutesTo(true, deselectedRoutes)
    }

    /**
     * Toggle the is muted state of the routes.
     *
     * @param isMuted Whether the routes from now on should be muted.
     * @param currentRoutes The current routes to toggle.
     */
    private fun changeMuteStatusAllRoutesTo(isMuted: Boolean, currentRoutes: List<RouteViewModel>) {
        // Every route leaves focus, so the next render clears routeInFocus as well.
        val updatedRoutes = currentRoutes.map {
            it.copy(isInFocus = false, isMuted = isMuted)
        }
        routeViewModels.onNext(updatedRoutes)
    }

    /**
     * Records the focused routes of the list being rendered, which are the visible ones.
     */
    private fun updateRouteInFocus(justUpdatedRoutes: List<RouteViewModel>) {
        val updatedRouteInFocus = justUpdatedRoutes.filter { it.isInFocus }
        // routeInFocus is set only when exactly one route is in focus; zero or several give null.
        val userInFocus = if (updatedRouteInFocus.size == 1) updatedRouteInFocus.first() else null

        allRoutesInFocus = updatedRouteInFocus
        routeInFocus.value = userInFocus
    }

    /**
     * Get the tracking route for a user.
     * Returns `null` if the route doesn't yet exist.
     */
    fun trackingRouteForUser(contactId: ContactId): RouteViewModel? {
        // Reduce call site complexity
        val routes = trackingRouteForUsers(listOf(contactId))
        // Returns the first match, or null when the user has no tracking route.
        return if (routes.isEmpty()) return null else routes.first()
    }

    /**
     * Get the tracking routes for an array of contactIds.
     * Returns a list that may have between 0 and the number of unique contacts,
     * based on availability.
     */
    private fun trackingRouteForUsers(contactIds: List<ContactId>): List<RouteViewModel> {
        // Only tracking routes are searched, so waypoint routes of the same owner are ignored.
        val trackingRouteViewModels = routeViewModels.value!!.filter { it.type == RouteType.Tracking }
        // One entry per input id that has a route, in input order, so a repeated id repeats its
        // route.
        val routes = contactIds.mapNotNull { contactId ->
            trackingRouteViewModels.firstOrNull { it.ownerId == contactId }
        }
        log.debug("trackingRouteForUsers: finished; contactIds=$contactIds, routesCount=${routes.count()}")
        return routes
    }

    // endregion Waypoint / Location Selection

    // region Mesh distance

    private fun subscribeToMeshNetworkUpdates() {
        // Nothing is observed when the query returns null.
        val networkUpdates = realm().findWorkspaceMeshNetworkUpdatesByRecency() ?: return

        // Frozen copies keep the snapshot readable after Realm updates the live results.
        previousMeshNetworkUpdates = networkUpdates.toList()
            .map { it.freeze<MeshNetworkUpdate>() }
            .mapNotNull { it }

        // Runs in a separate main scope tracked by meshUpdateSubscription rather than in
        // annotationSourceScope.
        meshUpdateSubscription = networkUpdates.toChangesetFlow()
            .onEach {
                // Changes are applied before the snapshot is replaced, because deletion indices
                // refer to the old snapshot.
                applyChangesToRoutes(it)
                previousMeshNetworkUpdates = it.collection
            }
            .launchIn(Scopes.main())
    }

    /**
     * Turns mesh network changes into route mesh distances; each affected user produces its own
     * emission of the route list.
     */
    private fun applyChangesToRoutes(collectionChange: CollectionChange<RealmResults<MeshNetworkUpdate>>) {
        val meshNetworkUpdates = collectionChange.collection
        // An empty collection puts every route out of network in one emission.
        if (meshNetworkUpdates.count() == 0) {
            val updateViewState =
                routeViewModels.value!!.map { it.copy(meshDistance = MeshDistance.OutOfNetwork) }
            routeViewModels.onNext(updateViewState)
            return
        }
        val changeSet = collectionChange.changeset

        if (changeSet != null) {
            // Insertion indices point into the new collection; each inserted update's user must
            // have an account id, or `!!` throws.
            changeSet.insertions.forEach { insertion ->
                meshNetworkUpdates[insertion]?.let {
                    viewModelConverter.applyMeshUpdatesToRouteViewModels(
                        routeViewModels.value!!,
                        it.user!!.id,
                        it.user!!.userAccountId!!,
                    )?.let { updatedViewModels ->
                        routeViewModels.onNext(updatedViewModels)
                    }
                }
            }

            // Deletion indices point into the previous snapshot; users with no id or no account id
            // are skipped.
            changeSet.deletions.forEach { deletion ->
                previousMeshNetworkUpdates[deletion].user?.id?.let { id ->
                    previousMeshNetworkUpdates[deletion].user?.userAccountId?.let { userAccountId ->
                        viewModelConverter.applyMeshUpdatesToRouteViewModels(routeViewModels.value!!, id, userAccountId)
                            ?.let { updatedViewModels ->
                                routeViewModels.onNext(updatedViewModels)
                            }
                    }
                }
            }
        } else {
            // Initial
            meshNetworkUpdates.forEach { update ->
                viewModelConverter.applyMeshUpdatesToRouteViewModels(
                    routeViewModels.value!!,
                    update.user!!.id,
                    update.user!!.userAccountId!!,
                )?.let { updatedViewModels ->
                    routeViewModels.onNext(updatedViewModels)
                }
            }
        }
    }

    /**
     * Returns true when there are more tracking routes than can be shown,
     * but leaving out the old ones brings the count under the limit.
     */
    fun isInactiveFilterUnsupported(): Boolean {
        // Example: 350 tracking routes with 100 Old gives 250 < 300, so true. With 40 Old it gives
        // 310, so false; 200 tracking routes is always false.
        val allRoutes = routeViewModels.value!!
        var numTrackingRoutes = 0
        var numOldRoutes = 0
        // Old routes are counted among all routes, waypoints included.
        allRoutes.forEach { routeViewModel ->
            if (routeViewModel.type == RouteType.Tracking) numTrackingRoutes++
            if (routeViewModel.recency == RouteRecency.Old) numOldRoutes++
        }
        return numTrackingRoutes > maxVisibleRoutesAllowed && (
            numTrackingRoutes - numOldRoutes
                ) < maxVisibleRoutesAllowed
    }

    // endregion Mesh distance

    private fun initializeRecencyFilter() {
        // Starts from the recency filter stored from the last session, or from all recency values
        // when none is stored.
        val storedFilters = FiltersCoordinator.storedFilters.value
        var filtersFromLastSession = storedFilters?.recencyFilter()
        log.debug("filtersFromLastSession=$filtersFromLastSession")

        val initialRecencyFilterSet = filtersFromLastSession?.toMutableSet() ?: RouteRecency.values().toMutableSet()
        // Old is removed when hiding Old routes would bring the count under the visible-route
        // limit.
        if (isInactiveFilterUnsupported()) initialRecencyFilterSet.remove(RouteRecency.Old)

        // A set smaller than all recency values counts as one active filter.
        val hasLoadedRecencyFilter = initialRecencyFilterSet.size < RouteRecency.values().size
        val finalFilters: MapFilters
        val didInitializeRecencyFilter: Int
        // With no filters yet, the user filter starts empty until the contacts flow fills it.
        if (filters == null) {
            didInitializeRecencyFilter = if (hasLoadedRecencyFilter) 1 else 0
            finalFilters = MapFilters(
                recencyFilter = initialRecencyFilterSet,
                userFilter = emptySet(),
                alwaysShowUsers = emptySet(),
                numActiveFilters = didInitializeRecencyFilter,
            )
        } else {
            // The count rises only if the earlier recency filter had every value; an
            // already-narrowed filter was counted before.
            val previousFilterHadAllRecencyValues =
                filters!!.recencyFilter.size >= RouteRecency.values().size

            val numActiveFilters = filters!!.numActiveFilters
            didInitializeRecencyFilter = if (hasLoadedRecencyFilter && previousFilterHadAllRecencyValues) {
                numActiveFilters + 1
            } else {
                numActiveFilters
            }

            // Keeps the user and always-show filters and replaces only recency and the count.
            finalFilters = filters!!.copy(
                recencyFilter = initialRecencyFilterSet,
                numActiveFilters = didInitializeRecencyFilter,
            )
        }
        // Filters are set before the event goes out, so observers reading filters() see the new
        // count.
        filters = finalFilters
        scope.launch {
            events.emit(
                Event.DidInitializeRecencyFilter(
                    didInitializeRecencyFilter,
                ),
            )
        }
    }

    /**
     * Current filters, or null before they are first built.
     */
    fun filters(): MapFilters? = filters

    /**
     * The companion supplies the `log` used for the debug, warn and error messages.
     */
    companion object : Log()
}
