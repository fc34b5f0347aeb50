/*
 * Groups one target route with the other routes currently shown. Callers can then change the
 * target and its peers separately and rebuild the full list with the target first.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.map.RouteViewModel

data class RouteRelationships(val targetRoute: RouteViewModel, val otherRoutes: List<RouteViewModel>) {
    fun allRoutes(): List<RouteViewModel> = listOf(targetRoute) + otherRoutes

    companion object {
        /**
         * Returns null when no current route shares the target's id. Otherwise it drops that entry
         * and keeps the rest in order. For example, current [A, B, C] with target B' (B's id)
         * gives otherRoutes [A, C] and allRoutes [B', A, C].
         */
        fun create(targetRoute: RouteViewModel, currentRoutes: List<RouteViewModel>): RouteRelationships? {
            val copyOfCurrentRoutes = currentRoutes.toMutableList()
            val existingRoute = copyOfCurrentRoutes.firstOrNull() { it.id == targetRoute.id } ?: return null
            copyOfCurrentRoutes.remove(existingRoute)
            return RouteRelationships(targetRoute, copyOfCurrentRoutes)
        }
    }
}
