package com.garmevo.sw.utils

import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.RouteViewModel

/**
 * Computes the expansion state of a route and the locations visible in it:
 * - [RouteExpansionState.Collapsed] - Only show the route's first location.
 * - [RouteExpansionState.Partial] - Show the route's first [partialExpandNumLocations] locations.
 * - [RouteExpansionState.Full] - Show all of the route's locations.
 * - [RouteExpansionState.Uninitialized] - The expansion state is not known yet.
 */
object ExpansionStateCalculator {

    // === Constants === //
    var partialExpandCutoffIndex: Int = 5

    /** The number of visible location boxes in partial expand (the current default). */
    var partialExpandNumLocations: Int = partialExpandCutoffIndex + 1

    /**
     * Size classes are ordered One < Short < Long; isLessThanOrEqualTo compares by that order.
     */
    private enum class SizeClass {
        One, // One location
        Short, // Between 2 and partialExpandNumLocations - 1 locations
        Long; // partialExpandNumLocations or more locations

        /**
         * Returns true if [this] is not a larger size class than [other].
         */
        fun isLessThanOrEqualTo(other: SizeClass): Boolean {
            if (this == other) return true
            if (this == One && (other == Short || other == Long)) return true
            if (this == Short && other == Long) return true
            return false
        }

        companion object {
            /**
             * With the default of 6, count 1 is One, 2 to 5 is Short, and 6 or more is Long. A
             * count of 0 also falls into Short, not One.
             */
            fun fromLocationCount(count: Int): SizeClass = when {
                count == 1 -> One
                count < partialExpandNumLocations -> Short
                else -> Long
            }
        }
    }

    /**
     * Adjust the expansion state for new locations.
     *
     * Specifically, collapse if the user has one location.
     */
    fun adjustExpansionStateForNewLocations(
        oldExpansionState: RouteExpansionState,
        oldLocationCount: Int,
        newLocationCount: Int,
        forceSelfRouteExpanded: Boolean
    ): RouteExpansionState {
        // Both size classes are computed before the forced check, but they are only used after it.
        val oldSizeClass = SizeClass.fromLocationCount(oldLocationCount)
        val newSizeClass = SizeClass.fromLocationCount(newLocationCount)

        // The self route can be forced to stay fully expanded.
        if (forceSelfRouteExpanded) return RouteExpansionState.Full

        // First sizing, with a default of 6: 1 location is Collapsed, 2 to 5 is Full, and 6 or
        // more is Partial.
        if (oldExpansionState == RouteExpansionState.Uninitialized) {
            if (newSizeClass == SizeClass.One) return RouteExpansionState.Collapsed
            if (newSizeClass == SizeClass.Short) return RouteExpansionState.Full
            return RouteExpansionState.Partial
        } else {
            // A drop to one location always collapses, whatever the previous state.
            if (newSizeClass == SizeClass.One) return RouteExpansionState.Collapsed
        }

        // If the route did not shrink to a smaller size class, keep the old state.
        if (oldSizeClass.isLessThanOrEqualTo(newSizeClass)) {
            // Growth keeps the chosen state, so a Full route that goes from 4 to 8 locations stays
            // Full.
            return oldExpansionState
        }

        // Shrinking from Long to Short means every location fits, so the route shows all of them.
        if (oldSizeClass == SizeClass.Long && newSizeClass == SizeClass.Short) {
            return RouteExpansionState.Full
        }

        return RouteExpansionState.Full
    }

    /**
     * Determines the next expansion state after a location was tapped.
     */
    fun nextExpansionState(
        locationTapped: LocationViewModel,
        currentState: RouteExpansionState,
        locations: List<LocationViewModel>,
        isSelfRoute: Boolean,
        isTrackingInPersonalWorkspace: Boolean
    ): RouteExpansionState {
        // General rules
        // 1. If the expansion state is uninitialized, return uninitialized.
        // 2. If this is the self route and we are tracking in the personal workspace,
        //    then force full expansion.
        // 3. If there is one location, then we should be collapsed.
        if (currentState == RouteExpansionState.Uninitialized) return RouteExpansionState.Uninitialized
        // This check comes before the Collapsed rules, so a one-location self route is still Full
        // here.
        if (isSelfRoute && isTrackingInPersonalWorkspace) return RouteExpansionState.Full
        // A Collapsed route with zero locations skips this and becomes Full below.
        if (currentState == RouteExpansionState.Collapsed && locations.size == 1)
            return RouteExpansionState.Collapsed

        // Specific rules
        if (currentState == RouteExpansionState.Collapsed
            && locations.size < partialExpandNumLocations
        ) return RouteExpansionState.Full

        if (currentState == RouteExpansionState.Collapsed
            && locations.size >= partialExpandNumLocations
        ) return RouteExpansionState.Partial

        // Only a tap on index partialExpandCutoffIndex of a Partial route expands it. Other taps
        // keep the current state.
        if (isPartialExpandPoint(locationTapped, locations, currentState))
            return RouteExpansionState.Full

        // Otherwise the state does not change
        return currentState
    }

    /**
     * Returns true if the tapped location is the location at [partialExpandCutoffIndex],
     * i.e. the last location shown in the partial expanded state, and the route can
     * go from partial to full expansion.
     */
    fun isPartialExpandPoint(
        locationTapped: LocationViewModel,
        locations: List<LocationViewModel>,
        currentExpansionState: RouteExpansionState,
    ): Boolean = when {
        !allowsPartialToFullExpansion(currentExpansionState, locations) -> false

        // This indexing relies on the check above: the size is at least partialExpandNumLocations
        // (6), so index 5 exists.
        locationTapped.locationId == locations[partialExpandCutoffIndex].locationId -> true

        // Any other tapped location does nothing.
        else -> false
    }

    /**
     * Returns true if the route is partially expanded and has at least
     * [partialExpandNumLocations] locations.
     */
    fun allowsPartialToFullExpansion(
        currentExpansionState: RouteExpansionState,
        allRouteLocations: List<LocationViewModel>
    ): Boolean = when {
        currentExpansionState != RouteExpansionState.Partial -> false
        allRouteLocations.size < partialExpandNumLocations -> false
        else -> true
    }

    /**
     * The first [partialExpandNumLocations] locations of the route.
     */
    fun locationsVisibleInPartialExpandState(
        allRouteLocations: List<LocationViewModel>
    ): List<LocationViewModel> =
        allRouteLocations.subList(0, partialExpandNumLocations)

    /**
     * Determine the visible locations.
     */
    fun visibleLocations(
        location: LocationViewModel,
        route: RouteViewModel,
        isTrackingInPersonalWorkspace: Boolean
    ): List<LocationViewModel> {
        // The visible list follows the state this tap would produce, not route.expansionState.
        val newExpansionState = nextExpansionState(
            locationTapped = location,
            currentState = route.expansionState,
            locations = route.locations,
            isSelfRoute = route.isSelfRoute,
            isTrackingInPersonalWorkspace = isTrackingInPersonalWorkspace
        )

        return when (newExpansionState) {
            // An empty route yields an empty list instead of failing.
            RouteExpansionState.Uninitialized, RouteExpansionState.Collapsed ->
                route.locations
                    .firstOrNull()
                    ?.let { listOf(it) }
                    ?: emptyList()

            RouteExpansionState.Partial ->
                if (route.locations.size >= partialExpandNumLocations) {
                    // subList needs at least partialExpandNumLocations elements, so this branch is
                    // guarded. Shorter Partial routes show every location.
                    locationsVisibleInPartialExpandState(route.locations)
                } else {
                    route.locations
                }

            else -> route.locations
        }
    }
}
