/*
 * Builds a changed RouteRelationships by copying route view models step by step. You construct it
 * from an existing relationship, chain the apply… calls, then call apply() to get a new
 * RouteRelationships. Steps run in call order, and each one replaces the held copy, so a later
 * step on the same property wins.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.RouteViewModel
import com.garmevo.sw.utils.RouteExpansionState

class RouteRelationshipsTransformer(routeRelationships: RouteRelationships) {
    private var targetRoute: RouteViewModel = routeRelationships.targetRoute
    private var otherRoutes: List<RouteViewModel> = routeRelationships.otherRoutes

    /**
     * These methods use Kotlin's apply scope function, which returns this transformer for
     * chaining. The no-argument apply() at the end is the member that builds the result.
     */
    fun applyExpansionStateToTargetRoute(expansionState: RouteExpansionState) = apply {
        this.targetRoute = targetRoute.copy(expansionState=expansionState)
    }

    fun applyIsMutedToTargetRoute(isMuted: Boolean) = apply {
        // Muting fades the route, and unmuting restores it.
        this.targetRoute = targetRoute.copy(isMuted=isMuted)
    }

    fun applyIsMutedToOtherRoutes(isMuted: Boolean) = apply {
        this.otherRoutes = otherRoutes.map { it.copy(isMuted=isMuted) }
    }

    /**
     * Selecting a location on the target clears the selection on every other route, so only the
     * target holds a selected location.
     */
    fun applyLocationSelectionToTargetRoute(location: LocationViewModel) = apply {
        this.targetRoute = targetRoute.selectLocation(location)
        this.otherRoutes = otherRoutes.map { it.selectLocation(null) }
    }

    fun apply(): RouteRelationships {
        return RouteRelationships(this.targetRoute, this.otherRoutes)
    }
}
