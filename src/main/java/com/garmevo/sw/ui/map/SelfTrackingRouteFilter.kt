/*
 * A predicate that accepts a route only when its type is Tracking and isSelfRoute is true.
 */
package com.garmevo.sw.ui.map

import com.garmevo.sw.model.entities.RouteType

object SelfTrackingRouteFilter : (RouteViewModel) -> Boolean {
    override fun invoke(it: RouteViewModel): Boolean {
        return it.type == RouteType.Tracking && it.isSelfRoute
    }
}
