package com.garmevo.sw.ui.map

/**
 * Holds a route view model, its resolved map annotations, and the previous route view model.
 *
 * @property[route] the route that is represented by the shown map annotations.
 * @property[polylines] the map annotations representing the route.
 * @property[previousRoute] the previously set route, if it exists.
 */
data class RouteAnnotationHolder(
	val route: RouteViewModel,
	val polylines: List<RoutePolyline>,
	val previousRoute: RouteViewModel?
)
