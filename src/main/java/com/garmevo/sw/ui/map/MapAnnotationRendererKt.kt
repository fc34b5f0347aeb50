package com.garmevo.sw.ui.map

import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.utils.ExpansionStateCalculator
import com.garmevo.sw.utils.RouteExpansionState

fun RouteViewModel.buildPolylines(): List<RoutePolyline> {
    val polylines: MutableList<RoutePolyline> = mutableListOf()
    // A route needs at least two points to draw a line. Collapsed or uninitialized routes also
    // draw nothing and get an empty list.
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

            // The location where the delivered state changes goes into both parts, so neighbouring
            // polylines share an endpoint and leave no gap. For example, D,D,U,U gives [D,D,U] and
            // [U,U].
            currentRoutePart.add(location)

            if (isDelivered != currentRoutePartIsDelivered) {
                polylines.add(buildPolyline(currentRoutePart))
                currentRoutePart = mutableListOf()
                currentRoutePart.add(location)
                currentRoutePartIsDelivered = isDelivered
            }
        }

        // The loop never adds the final part, so it is added here.
        polylines.add(buildPolyline(currentRoutePart))
    }

    return polylines
}

/**
 * first() throws on an empty list. After a split, the first location already carries the part's
 * new state.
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
