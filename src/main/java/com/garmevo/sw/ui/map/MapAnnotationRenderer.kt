/*
 * Draws tracking and waypoint routes as Mapbox style layers and turns map taps into
 * MapAnnotationAction events. After mapDidLoad stores the map, view and style and installs images,
 * sources, layers and listeners, reloadAnnotations splits incoming routes by type. It compares
 * each group with a cache of what is already drawn and turns the result into create, reload,
 * remove or no-op changes. Those changes are applied to the style, and then the cache and the set
 * of selectable layer ids are replaced. Tracking head points share one GeoJSON source, and after
 * every rendered frame, labels are added or removed for head points drawn outside clusters.
 */
package com.garmevo.sw.ui.map

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.addNotNull
import com.garmevo.somewearcore.extension.removeNotNull
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.entities.RouteType
import com.garmevo.sw.utils.ExpansionStateCalculator
import com.garmevo.sw.utils.RouteExpansionState
import com.garmevo.sw.utils.extensions.pixelsFromDp
import io.reactivex.subjects.PublishSubject
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus

/**
 * Drawing methods read style and return without doing anything until mapDidLoad has set it. The
 * lateinit context is read only by code that runs after mapDidLoad: tap handling, drawing past the
 * style check, and the frame callback.
 */
class MapAnnotationRenderer {

    companion object : Log()

    // state
    private var map: MapboxMap? = null
    private var mapView: MapView? = null
    private lateinit var context: Context
    private var style: Style? = null
    /**
     * Being a PublishSubject, it delivers each action only to observers subscribed at the time of
     * emission, so taps made before anyone subscribes are not replayed.
     */
    val mapAnnotationActions = PublishSubject.create<MapAnnotationAction>()
    /**
     * Converted from dp to pixels on first use, which is the first tap, when context is already
     * set. It is half the side of the square hit box, so 10 px gives a 20 by 20 px query
     * rectangle.
     */
    private val touchPadding by lazy { context.pixelsFromDp(StyleLayerConstant.TouchPadding.value) }
    /**
     * Set from the style after addHeadPointSource has run. While it is null,
     * updateHeadPointSourceData does nothing.
     */
    private var headPointSource: GeoJsonSource? = null

    // style layer ids of location annotation added to the map that can be selected by a user
    private val currentSelectableStyleLayerIds: Set<String>
        get() = trackingStyleLayerInstanceIds.union(waypointStyleLayerInstanceIds).union(listOf(StyleLayerId.allHeadPointsLayerId))
    /**
     * Replaced as a whole at the end of each tracking draw pass and never mutated in place.
     */
    private var trackingStyleLayerInstanceIds: Set<String> = setOf()
    private var waypointStyleLayerInstanceIds: Set<String> = setOf()

    // images
    private val headPointLabelImageNames = mutableSetOf<String>()
    /**
     * Both image-name sets are handed to the style label helpers on every label draw, and nothing
     * here clears them, so they live as long as this renderer.
     */
    private val healthLabelImageNames = mutableSetOf<String>()

    // style caches
    private var trackingRouteCache = hashMapOf<String, RouteAnnotationHolder>()
    /**
     * Keyed by route id. Each holder keeps the route model as last drawn, its polylines (always
     * empty for waypoints) and a previous route model.
     */
    private var waypointRouteCache = hashMapOf<String, RouteAnnotationHolder>()

    // head points currently rendered outside of clusters, and the routes their labels were drawn for
    private var currentHeadPointsNotInClusters: MutableSet<String> = mutableSetOf()
    /**
     * Maps a route id to the cache holder its head label was last drawn for. The frame callback
     * compares it with the current cache entry using ==, so a new holder from a reload makes it
     * check the label again.
     */
    private val headPointLabels = mutableMapOf<String, RouteAnnotationHolder>()

    // listeners
    private var mapClickListener: MapboxMap.OnMapClickListener? = null
    private var mapFrameRenderListener: MapView.OnDidFinishRenderingFrameListener? = null

    /**
     * References are stored and everything is set up only when map.style is non-null. Otherwise
     * the renderer stays unloaded and every later draw returns at its style check. The head point
     * source is added before its layers and before getSourceAs reads it back into headPointSource.
     */
    fun mapDidLoad(context: Context, map: MapboxMap, mapView: MapView, style: Style) {
        log.debug("mapDidLoad: style=${style.uri}")
        map.style?.let {
            this.style = it
            this.context = context
            this.map = map
            this.mapView = mapView

            style.prepareTrailPointImages(context)
            style.prepareWaypointRouteImages(context)
            style.addHeadPointSource()
            style.addHeadPointLayers()
            style.addClusterLayers(context)

            headPointSource = style.getSourceAs(StyleLayerId.headPointSourceId)

            addMapMovementListeners(map, mapView, style)

            // Annotation handling runs first, and DidEmptyTapMap is emitted only when it reports
            // that nothing was hit. Returning true marks the click as consumed.
            mapClickListener = MapboxMap.OnMapClickListener {
                if (!this.handleAnnotationClick(map, it)) {
                    this.handleEmptyMapClick()
                }
                return@OnMapClickListener true
            }.also { map.addOnMapClickListener(it) }
        }
    }

    /**
     * The bounds rectangle is taken once, from the view's edges at load time, and reused on every
     * frame callback.
     */
    private fun addMapMovementListeners(map: MapboxMap, mapView: MapView, style: Style) {
        val mapViewBounds =
            RectF(
                mapView.left.toFloat(),
                mapView.top.toFloat(),
                mapView.right.toFloat(),
                mapView.bottom.toFloat()
            )

        // Runs after each rendered frame, so label visibility follows clusters as they form or
        // split while the map pans and zooms.
        mapFrameRenderListener =
            MapView.OnDidFinishRenderingFrameListener {
                updateHeadPointLabelsForNewClusters(
                    map,
                    style,
                    mapViewBounds
                )
            }.also { mapView.addOnDidFinishRenderingFrameListener(it) }
    }

    /**
     * Returns true only when an action has been emitted. A missed hit, a missing geometry or
     * property, or an unknown route type returns false, and the click listener then emits an
     * empty-map tap.
     */
    private fun handleAnnotationClick(map: MapboxMap, touchPoint: LatLng): Boolean {
        log.debug("annotationClick: this instance=$this")
        val touchScreenLocation = map.projection.toScreenLocation(touchPoint)
        val feature =
            closestFeatureToTouchCoordinate(
                touchScreenLocation,
                touchPoint,
                map
            ) ?: return false

        // Cluster features carry the cluster indicator property. The action asks for one level
        // past the zoom at which the cluster splits, so an expansion zoom of 12 emits 13.
        if (feature.hasProperty(StyleLayerId.mapboxClusterIndicator)) {
            val headPointSource = map.style?.getSourceAs<GeoJsonSource>(StyleLayerId.headPointSourceId) ?: return false
            var nextZoom = headPointSource.getClusterExpansionZoom(feature) + 1
            val hitPoint = (feature.geometry() as? Point) ?: return false
            val coordinate =
                Coordinate.build(hitPoint.latitude(), hitPoint.longitude())!!

            mapAnnotationActions.onNext(
                MapAnnotationAction.DidTapLocationCluster(coordinate, nextZoom)
            )

            return true
        }

        val routeTypeName = feature.getStringProperty(FeatureAttributeKey.RouteType.value) ?: return false
        // A route type string that matches no RouteType constant makes valueOf throw. It is caught
        // here and treated as a miss instead of a crash.
        val routeType =
            try {
                RouteType.valueOf(routeTypeName)
            } catch (e: IllegalArgumentException) {
                null
            } ?: return false

        // Both ids must be present even for waypoints, although the waypoint branch below does not
        // use locationId to find the location.
        val routeId = feature.getStringProperty(FeatureAttributeKey.RouteId.value) ?: return false
        val locationId = feature.getStringProperty(FeatureAttributeKey.LocationId.value) ?: return false

        return handleLocationClick(
            routeType,
            routeId,
            locationId,
            touchScreenLocation
        )
    }

    /**
     * Looks up the route in the cache of what is currently drawn, not in the newest input. A
     * tracking tap resolves the location by id, while a waypoint tap always uses the route's first
     * location.
     */
    private fun handleLocationClick(
        routeType: RouteType,
        routeId: String,
        locationId: String,
        touchScreenLocation: PointF
    ): Boolean =
        when (routeType) {
            RouteType.Tracking -> {
                val routeViewModel =
                    trackingRouteCache[routeId]?.route ?: return false
                val locationViewModel = routeViewModel.locationWithId(locationId) ?: return false

                mapAnnotationActions.onNext(
                    MapAnnotationAction.DidTapTrackingLocationAnnotation(
                        locationViewModel,
                        routeViewModel,
                        touchScreenLocation
                    )
                )

                true
            }
            RouteType.Waypoint -> {
                val routeViewModel = waypointRouteCache[routeId]?.route ?: return false
                val locationViewModel = routeViewModel.locations.firstOrNull() ?: return false

                mapAnnotationActions.onNext(
                    MapAnnotationAction.DidTapWaypointAnnotation(
                        locationViewModel,
                        routeViewModel,
                        touchScreenLocation
                    )
                )

                true
            }
        }

    private fun handleEmptyMapClick() {
        mapAnnotationActions.onNext(MapAnnotationAction.DidEmptyTapMap)
    }

    /**
     * Builds a square of side 2 × touchPadding around the touch point. For example, a touch at
     * (100, 200) with 24 px padding queries the rectangle (76, 176) to (124, 224). Any cluster
     * found there wins over every selectable annotation.
     */
    private fun closestFeatureToTouchCoordinate(
        touchScreenLocation: PointF,
        touchCoordinate: LatLng,
        map: MapboxMap
    ): Feature? {
        val rectF =
            RectF(
                touchScreenLocation.x - touchPadding,
                touchScreenLocation.y - touchPadding,
                touchScreenLocation.x + touchPadding,
                touchScreenLocation.y + touchPadding
            )

        val untouchedFeatures =
            map.queryRenderedFeatures(rectF, *currentSelectableStyleLayerIds.toTypedArray())
        val clusterFeatures = map.queryRenderedFeatures(rectF, StyleLayerId.clusterLayerId)

        if (clusterFeatures.isNotEmpty()) {
            return clusterFeatures.first()
        }

        if (untouchedFeatures.size > 1) {
            if (untouchedFeatures.size > 1) {
                // Ties between overlapping annotations go to the one whose point is geographically
                // nearest the touched coordinate. Features without a Point geometry get
                // Double.MAX_VALUE, so they sort last.
                untouchedFeatures.sortBy { feature ->
                    val lngLat =
                        (feature.geometry() as? Point)?.let {
                            LatLng(it.latitude(), it.longitude())
                        } ?: return@sortBy Double.MAX_VALUE
                    touchCoordinate.distanceTo(lngLat)
                }
            }
        }

        return untouchedFeatures.firstOrNull()
    }

    /**
     * Detaches both listeners through the stored references, then drops the map references and
     * resets the caches and id sets. With style null, any later reload returns before drawing.
     */
    fun onDestroy() {
        log.debug("onDestroy: start; this=$this")
        mapClickListener?.let { map?.removeOnMapClickListener(it) }
        mapFrameRenderListener?.let { mapView?.removeOnDidFinishRenderingFrameListener(it) }
        map = null
        mapView = null
        style = null
        trackingRouteCache = hashMapOf()
        waypointRouteCache = hashMapOf()
        trackingStyleLayerInstanceIds = setOf()
        waypointStyleLayerInstanceIds = setOf()
    }

    /**
     * A type missing from the input gets an empty list, so every cached route of that type becomes
     * a Remove change. For example, an input with no waypoints clears all drawn waypoints.
     */
    fun reloadAnnotations(routes: List<RouteViewModel>) {
        val routeModelGroups =
            routes.groupBy { it.type }

        reloadTrackingAnnotations(routeModelGroups[RouteType.Tracking].orEmpty())
        reloadWaypointAnnotations(routeModelGroups[RouteType.Waypoint].orEmpty())
    }

    /**
     * Updates tracking route annotations. The locations on a route are split into a "head point"
     * (the first location on the route), "trail" points (the locations in between) and an
     * "end point" (the last location on the route).
     */
    private fun reloadTrackingAnnotations(routeViewModels: List<RouteViewModel>) {
        val routeChanges = latestTrackingRouteChanges(routeViewModels)
        drawTrackingRouteAnnotations(routeChanges)
    }

    private fun reloadWaypointAnnotations(routeViewModels: List<RouteViewModel>) {
        val routeChanges = latestWaypointRouteChanges(routeViewModels)
        drawWaypointRouteAnnotations(routeChanges)
    }

    /**
     * Determines the differences between [routeViewModels] and [trackingRouteCache] (the
     * set of route models that have annotations currently drawn on the map).
     */
    private fun latestTrackingRouteChanges(routeViewModels: List<RouteViewModel>): List<RouteChange> {
        val changes = mutableListOf<RouteChange>()
        val routeCache = HashMap(trackingRouteCache)

        // sorted so that routes in focus come last
        val sortedRouteViewModels = routeViewModels.sortedBy { it.isInFocus }

        // sortedBy is stable, so unfocused routes come first in their input order, followed by
        // focused ones. The change list follows this order, and removals are appended after it.
        for (routeViewModel in sortedRouteViewModels) {
            // routeCache is a copy of trackingRouteCache. Removing matched entries leaves only the
            // routes that disappeared, and drawTrackingRouteAnnotations replaces the map only when
            // its pass completes.
            val holder = routeCache.remove(routeViewModel.id)

            if (holder == null) {
                // route hasn't rendered yet, so render it for the first time
                changes.add(RouteChange.Create(routeViewModel))
            } else if (holder.route.hasLocationAnnotationChange(routeViewModel)) {
                // location annotations changed, so redraw the whole route
                changes.add(RouteChange.ReloadAll(holder, routeViewModel))
            } else if (holder.route.hasSelectedLocationChange(routeViewModel)) {
                // only the selected location changed, so only the head needs reloading
                changes.add(RouteChange.ReloadHead(holder, routeViewModel))
            } else {
                // this route draw is exactly the same, so nothing needs to change
                changes.add(RouteChange.None(holder))
            }
        }

        // Anything that remains in [routeCache] is not present in [routeViewModels], so deleted and therefore needs to stop rendering
        for (holderToDelete in routeCache.values) {
            changes.add(RouteChange.Remove(holderToDelete))
        }

        return changes
    }

    /**
     * Starts from the current selectable ids, which also hold the waypoint ids and the head point
     * layer id, and adds or removes ids per change. The resulting set becomes
     * trackingStyleLayerInstanceIds. A new cache is built, and only routes whose change is not
     * Remove enter it, so removed routes drop out.
     */
    private fun drawTrackingRouteAnnotations(routeChanges: List<RouteChange>) {
        val style = style ?: return

        val styleLayerInstanceIds: MutableSet<String> = this.currentSelectableStyleLayerIds.toMutableSet()
        val routeCache = hashMapOf<String, RouteAnnotationHolder>()
        val sortedRouteViewModels = mutableListOf<RouteViewModel>()

        for (routeChange in routeChanges) {
            when (routeChange) {
                is RouteChange.None -> {
                    val info = routeChange.routeInfo
                    routeCache[info.route.id] = info
                }
                is RouteChange.Create -> {
                    val newestRoute = routeChange.route
                    // getPointTypes returns null only for a route with no locations.
                    val types = getPointTypes(newestRoute) ?: return
                    val polylines = newestRoute.buildPolylines()

                    style.addPolylines(context, polylines)
                    styleLayerInstanceIds.addAll(style.addTrailPoints(newestRoute, types))
                    styleLayerInstanceIds.addNotNull(style.addTrailPointSendingLabels(newestRoute, types))
                    // A newly created route has no previous model to compare head labels against.
                    routeCache[newestRoute.id] = RouteAnnotationHolder(newestRoute, polylines, null)
                }
                is RouteChange.ReloadHead -> {
                    val newestRoute = routeChange.newestRoute
                    val previousRouteInfo = routeChange.previousRouteInfo
                    // The style is left untouched here. The new holder no longer equals the one in
                    // headPointLabels, so the next frame callback checks whether the head label
                    // needs redrawing, and the head source is refreshed at the end of this pass.
                    routeCache[newestRoute.id] =
                        RouteAnnotationHolder(newestRoute, previousRouteInfo.polylines, previousRouteInfo.route)
                }
                is RouteChange.ReloadAll -> {
                    val newestRoute = routeChange.newestRoute
                    val previousRouteInfo = routeChange.previousRouteInfo
                    val oldRoute = previousRouteInfo.route
                    val types = getPointTypes(newestRoute) ?: return
                    // The old drawing is removed using the old route model, and the new one is
                    // built from the newest route. The end point removed here is added again in
                    // the second pass.
                    style.removePolylines(previousRouteInfo.polylines)
                    styleLayerInstanceIds.removeAll(style.removeTrailPoints(oldRoute))
                    styleLayerInstanceIds.removeNotNull(style.removeEndPoint(oldRoute))
                    styleLayerInstanceIds.removeNotNull(style.removeTrailPointSendingLabels(oldRoute))
                    val polylines = newestRoute.buildPolylines()
                    style.addPolylines(context, polylines)
                    styleLayerInstanceIds.addAll(style.addTrailPoints(newestRoute, types))
                    styleLayerInstanceIds.addNotNull(style.addTrailPointSendingLabels(newestRoute, types))
                    routeCache[newestRoute.id] =
                        RouteAnnotationHolder(newestRoute, polylines, oldRoute)
                }
                is RouteChange.Remove -> {
                    val previousRouteInfo = routeChange.previousRouteInfo
                    // Deletes every layer drawn for the route. The route is not put into the new
                    // cache, so it stops being tracked.
                    style.removePolylines(previousRouteInfo.polylines)
                    styleLayerInstanceIds.remove(style.removeHeadPoint(previousRouteInfo.route))
                    styleLayerInstanceIds.remove(style.removeHeadPointLabel(previousRouteInfo.route))
                    styleLayerInstanceIds.remove(style.removeHealthLabel(previousRouteInfo.route))
                    styleLayerInstanceIds.removeNotNull(style.removeHeadPointSendingLabel(previousRouteInfo.route))
                    styleLayerInstanceIds.remove(style.removeHealthLabel(previousRouteInfo.route))
                    styleLayerInstanceIds.removeAll(style.removeTrailPoints(previousRouteInfo.route))
                    styleLayerInstanceIds.removeNotNull(style.removeTrailPointSendingLabels(previousRouteInfo.route))
                }
            }
        }

        // end points are added in a second pass, after all trails have been drawn
        for (routeChange in routeChanges) {
            when (routeChange) {
                is RouteChange.None -> {
                    // The second pass collects the surviving routes in change order. That order
                    // becomes the order of features in the head point source.
                    sortedRouteViewModels.add(routeChange.routeInfo.route)
                }
                is RouteChange.Create -> {
                    val newestRoute = routeChange.route
                    val types = getPointTypes(newestRoute) ?: return
                    styleLayerInstanceIds.addNotNull(style.addEndPoint(newestRoute, types))
                    sortedRouteViewModels.add(newestRoute)
                }
                is RouteChange.ReloadHead -> {
                    sortedRouteViewModels.add(routeChange.newestRoute)
                }
                is RouteChange.ReloadAll -> {
                    val newestRoute = routeChange.newestRoute
                    val types = getPointTypes(newestRoute) ?: return
                    styleLayerInstanceIds.addNotNull(style.addEndPoint(newestRoute, types))
                    sortedRouteViewModels.add(newestRoute)
                }
                is RouteChange.Remove -> { }
            }
        }

        // update [headPointSource] with the head points of the routes that are still drawn
        updateHeadPointSourceData(sortedRouteViewModels)

        // The id set and cache are replaced only after both passes and the source update.
        trackingStyleLayerInstanceIds = styleLayerInstanceIds
        trackingRouteCache = routeCache
    }

    /**
     * The GeoJsonSource driving all head point label/image layers gets fed data here.
     */
    private fun updateHeadPointSourceData(routeViewModels: List<RouteViewModel>) {
        // Each route's first location becomes one Tracking feature, and routes with no locations
        // produce none. The whole collection replaces the source data each time, so an empty list
        // clears every head point. For example, routes with 3, 0 and 5 locations yield two
        // features.
        val source = headPointSource ?: return
        val headFeatures =
            routeViewModels.mapNotNull { Pair(it.locations.firstOrNull(), it) }.mapNotNull { it.first?.toFeature(RouteType.Tracking, it.second) }

        val collection = FeatureCollection.fromFeatures(headFeatures)
        source.setGeoJson(collection)
    }

    /**
     * Adds or removes the head point labels depending on which head points are currently rendered
     * outside of clusters.
     */
    private fun updateHeadPointLabelsForNewClusters(
        map: MapboxMap,
        style: Style,
        mapViewBounds: RectF
    ) {
        val bounds = mapViewBounds
        // The previous set is copied before being cleared and rebuilt from this frame's query. Ids
        // still left in the copy after the loop belong to routes whose head point is no longer
        // drawn unclustered in the bounds, for example because it joined a cluster.
        val previousRoutesNotInAClusterIds = currentHeadPointsNotInClusters.toHashSet()
        currentHeadPointsNotInClusters.clear()

        // Only head points rendered individually, not inside a cluster, appear in this layer's
        // query result.
        val allHeadPointParentFeatures: List<Feature> = map.queryRenderedFeatures(bounds, StyleLayerId.allHeadPointsLayerId)

        for (feature in allHeadPointParentFeatures) {
            val routeId = feature.getStringProperty(FeatureAttributeKey.RouteId.value)
            // Features for routes that are not in the tracking cache are skipped and not recorded
            // as unclustered.
            val holder = trackingRouteCache[routeId] ?: continue
            currentHeadPointsNotInClusters.add(routeId)

            // remove returns true when the route already had a label from the previous frame, and
            // it leaves the copy holding only routes that have disappeared.
            val hasExistingLabel = previousRoutesNotInAClusterIds.remove(routeId)
            val route = holder.route
            val previousHolder = headPointLabels[routeId]
            // The same holder means the route has not been reloaded since its label was drawn.
            if (previousHolder == holder) {
                continue
            }
            val previousRoute = previousHolder?.route
            val newestHeadPoint = route.locations.firstOrNull() ?: return

            val needsHeadPointLabelStyleChange =
                needsHeadPointLabelStyleChange(
                    route,
                    newestHeadPoint,
                    previousRoute
                )

            // An existing label is kept when no property shown on it has changed.
            if (hasExistingLabel && !needsHeadPointLabelStyleChange) {
                continue
            }

            // The head, health and sending labels are cleared and redrawn together. The direction
            // image name made first is passed to both the head point label and the sending label.
            style.removeHeadPointLabel(route)
            style.removeHealthLabel(route)
            style.removeHeadPointSendingLabel(route)

            val directionImageName =
                style.addHeadPointDirectionLabel(
                    context,
                    newestHeadPoint,
                    headPointLabelImageNames,
                    route
                )
            style.addHeadPointLabel(
                context,
                newestHeadPoint,
                headPointLabelImageNames,
                route,
                directionImageName
            )
            style.addHeadPointSendingLabelIfNeeded(
                newestHeadPoint,
                route,
                directionImageName
            )
            style.addHealthLabelIfNeeded(
                context,
                healthLabelImageNames,
                route
            )

            // Records the holder this label was drawn for, so later frames skip it until the route
            // is reloaded.
            headPointLabels[routeId] = holder
        }

        // Routes that left the unclustered set lose all three labels and their headPointLabels
        // entry, so their labels are drawn again when they reappear.
        for (oldRouteThatNeedsToLoseItsStyles in previousRoutesNotInAClusterIds) {
            val route = trackingRouteCache[oldRouteThatNeedsToLoseItsStyles]?.route ?: continue
            style.removeHeadPointLabel(route)
            style.removeHeadPointSendingLabel(route)
            style.removeHealthLabel(route)
            headPointLabels.remove(route.id)
        }
    }

    /** Determines whether to redraw the head point label.
     *
     * @param newestRoute is the most recent state of the route
     * @param newestHeadPoint is the most recent state of the route's head point
     * @param previousRoute is nullable because it might not have been part of the head points data yet
     */
    private fun needsHeadPointLabelStyleChange(
        newestRoute: RouteViewModel,
        newestHeadPoint: LocationViewModel,
        previousRoute: RouteViewModel?
    ): Boolean {
        // With no previous route, the label has never been drawn for this holder and must be
        // drawn.
        if (previousRoute == null) {
            return true
        }

        val newRecency = newestRoute.recency
        val previousRecency = previousRoute.recency
        // If the previous route had no head point, there is nothing to compare against and false
        // is returned.
        val previousHeadPoint = previousRoute.locations.firstOrNull() ?: return false

        // Recency counts as unchanged when both values are equal or both are not Old. A change
        // between two non-Old values needs no redraw, but a change to or from Old does. Every
        // other listed route or head point property must match exactly.
        return if (((newRecency == previousRecency) ||
                (newRecency != RouteRecency.Old && previousRecency != RouteRecency.Old)) &&
            (newestRoute.isMuted == previousRoute.isMuted) &&
            (newestRoute.isInFocus == previousRoute.isInFocus) &&
            (newestHeadPoint.locationId == previousHeadPoint.locationId) &&
            (newestHeadPoint.status == previousHeadPoint.status) &&
            (newestRoute.hasActiveSos == previousRoute.hasActiveSos) &&
            (newestRoute.healthAlert == previousRoute.healthAlert) &&
            (newestRoute.meshDistance == previousRoute.meshDistance) &&
            (newestHeadPoint.speedOverGround == previousHeadPoint.speedOverGround) &&
            (newestHeadPoint.courseOverGround == previousHeadPoint.courseOverGround) &&
            (newestRoute.ownerFullName == previousRoute.ownerFullName)
        ) {
            false
        } else {
            true
        }
    }

    /**
     * Determines which annotations should be placed at the start, trail, and the end of the route.
     */
    private fun getPointTypes(route: RouteViewModel): RoutePointTypes? {
        // The head is always the first location. When the route has no locations there is nothing
        // to draw, so null is returned.
        val headPoint = route.locations.firstOrNull() ?: return null
        val locations = route.locations
        val trailPoints: List<LocationViewModel>
        val endPoint: LocationViewModel?

        if (route.expansionState == RouteExpansionState.Collapsed || route.expansionState == RouteExpansionState.Uninitialized || locations.size == 1) {
            trailPoints = emptyList()
            endPoint = null
        } else if (ExpansionStateCalculator.allowsPartialToFullExpansion(route.expansionState, locations)) {
            // only the locations visible in the partially expanded state are drawn
            val partialExpansionsLocations = ExpansionStateCalculator.locationsVisibleInPartialExpandState(locations)
            // The head and end are the first and last visible locations, and the trail is
            // everything between them. For example, with 5 visible locations the trail is indexes
            // 1 to 3 and the end is index 4. With 2 locations the trail is empty and the end is
            // index 1.
            trailPoints = partialExpansionsLocations.subList(1, partialExpansionsLocations.size - 1)
            endPoint = if (partialExpansionsLocations.size >= 2) partialExpansionsLocations.last() else null
        } else {
            // Fully expanded routes use all locations, split the same way.
            trailPoints = locations.subList(1, locations.size - 1)
            endPoint = if (locations.size >= 2) locations.last() else null
        }

        return RoutePointTypes(headPoint, trailPoints, endPoint)
    }

    /**
     * A route missing from the cache becomes Create, and a route with any selection or annotation
     * change becomes ReloadHead. Both are inserted at the front of the list, while unchanged
     * routes are appended and removals come last. For example, input A (new), B (unchanged), C
     * (changed) yields ReloadHead C, Create A, None B. ReloadAll is never produced here.
     */
    private fun latestWaypointRouteChanges(routeViewModels: List<RouteViewModel>): List<RouteChange> {
        val changes = mutableListOf<RouteChange>()
        val routeCache = HashMap(waypointRouteCache)

        for (routeViewModel in routeViewModels) {
            val holder = routeCache.remove(routeViewModel.id)

            if (holder == null) {
                changes.add(0, RouteChange.Create(routeViewModel))
            } else if ((!holder.route.hasSelectedLocationChange(
                    routeViewModel
                )) && !holder.route.hasLocationAnnotationChange(routeViewModel)
            ) {
                changes.add(RouteChange.None(holder))
            } else {
                changes.add(0, RouteChange.ReloadHead(holder, routeViewModel))
            }
        }

        for (holderToDelete in routeCache.values) {
            changes.add(RouteChange.Remove(holderToDelete))
        }

        return changes
    }

    /**
     * The id set starts empty here, unlike the tracking pass. The result replaces
     * waypointStyleLayerInstanceIds, and a new cache is built from every change except Remove.
     */
    private fun drawWaypointRouteAnnotations(routeChanges: List<RouteChange>) {
        val style = style ?: return
        val routeCache = hashMapOf<String, RouteAnnotationHolder>()
        val styleLayerInstanceIds: MutableSet<String> = mutableSetOf()

        for (routeChange in routeChanges) {
            when (routeChange) {
                is RouteChange.None -> {
                    val info = routeChange.routeInfo
                    routeCache[info.route.id] = info
                }
                is RouteChange.Create -> {
                    val route = routeChange.route
                    val types = getPointTypes(route) ?: return
                    styleLayerInstanceIds.add(style.addWaypoint(route, types))
                    style.addHeadPointSendingLabelToWaypoint(route)
                    routeCache[route.id] = RouteAnnotationHolder(route, emptyList(), null)
                }
                is RouteChange.ReloadHead -> {
                    val route = routeChange.newestRoute
                    val types = getPointTypes(route) ?: return
                    // A reload removes the waypoint and its sending label and then adds both again
                    // from the newest route model.
                    styleLayerInstanceIds.remove(style.removeWaypoint(route))
                    style.removeHeadPointSendingLabel(route)
                    styleLayerInstanceIds.add(style.addWaypoint(route, types))
                    style.addHeadPointSendingLabelToWaypoint(route)
                    routeCache[route.id] = RouteAnnotationHolder(route, emptyList(), null)
                }
                is RouteChange.ReloadAll -> { }
                is RouteChange.Remove -> {
                    val previousRouteInfo = routeChange.previousRouteInfo
                    val route = previousRouteInfo.route
                    styleLayerInstanceIds.remove(style.removeWaypoint(route))
                    style.removeHeadPointSendingLabel(route)
                }
            }
        }

        waypointStyleLayerInstanceIds = styleLayerInstanceIds
        waypointRouteCache = routeCache
    }

    /**
     * The trail may be empty. The end point is null when only the head is drawn, as for a
     * collapsed route or one with a single location.
     */
    data class RoutePointTypes(val headPoint: LocationViewModel, val trailPoints: List<LocationViewModel>, val endPoint: LocationViewModel?)
}

/**
 * Returns an empty list for collapsed or uninitialized routes and for routes with at most one
 * location. Other routes get a single polyline. A self route is cut wherever the delivered state
 * changes, and the boundary location belongs to both neighbouring parts so the lines meet. For
 * example, statuses D, D, P, P, D give the parts [D, D, P], [P, P, D] and [D].
 */
fun RouteViewModel.buildPolylines(): List<RoutePolyline> {
    val polylines: MutableList<RoutePolyline> = mutableListOf()
    if (expansionState == RouteExpansionState.Collapsed ||
        expansionState == RouteExpansionState.Uninitialized ||
        locations.size <= 1) return polylines

    val routeLocations = if (ExpansionStateCalculator.allowsPartialToFullExpansion(expansionState, locations)) {
        ExpansionStateCalculator.locationsVisibleInPartialExpandState(locations)
    } else {
        locations
    }

    if (!isSelfRoute) polylines.add(buildPolyline(routeLocations))
    else {
        // Split the self route into parts of consecutive locations sharing the same delivered state
        var currentRoutePart: MutableList<LocationViewModel> = mutableListOf()
        var currentRoutePartIsDelivered: Boolean? = null

        routeLocations.forEach { location ->
            val isDelivered = location.status == TrackingLocationStatus.Delivered

            if (currentRoutePartIsDelivered == null) {
                currentRoutePartIsDelivered = isDelivered
                currentRoutePart.add(location)
                return@forEach
            }

            currentRoutePart.add(location)

            if (isDelivered != currentRoutePartIsDelivered) {
                polylines.add(buildPolyline(currentRoutePart))
                currentRoutePart = mutableListOf()
                currentRoutePart.add(location)
                currentRoutePartIsDelivered = isDelivered
            }
        }

        polylines.add(buildPolyline(currentRoutePart))
    }

    return polylines
}

/**
 * Copies the route's id, mute, focus and recency values. The status comes from the part's first
 * location, so a self-route part is styled by the state it began with, not by its boundary
 * location.
 */
private fun RouteViewModel.buildPolyline(locations: List<LocationViewModel>): RoutePolyline {
    return RoutePolyline(
        this.id,
        locations,
        isMuted,
        isInFocus,
        recency,
        locations.first().status
    )
}
