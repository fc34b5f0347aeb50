/*
 * Holds one route's locations with display flags, recency and tracking status, as one map
 * polyline.
 */
package com.garmevo.sw.ui.map

import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus

data class RoutePolyline(
    val routeId: String,
    val locations: List<LocationViewModel>,
    val isMuted: Boolean,
    val isInFocus: Boolean,
    val recency: RouteRecency,
    val status: TrackingLocationStatus
)
