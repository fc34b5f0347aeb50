package com.garmevo.sw.ui.map

/**
 * Describes how the routes shown on the map changed.
 */
sealed class RouteChange {
    // A new route was added.
    data class Create(
        val route: RouteViewModel
    ) : RouteChange()

    // The head of an existing route was updated.
    data class ReloadHead(
        val previousRouteInfo: RouteAnnotationHolder,
        val newestRoute: RouteViewModel
    ) : RouteChange()

    // The whole route has to be reloaded.
    data class ReloadAll(
        val previousRouteInfo: RouteAnnotationHolder,
        val newestRoute: RouteViewModel
    ) : RouteChange()

    // The route was removed.
    data class Remove(
        val previousRouteInfo: RouteAnnotationHolder
    ) : RouteChange()

    // Nothing changed for the route.
    data class None(
        val routeInfo: RouteAnnotationHolder
    ) : RouteChange()
}
