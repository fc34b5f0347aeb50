package com.garmevo.sw.ui.map

import android.graphics.PointF
import com.garmevo.somewearshared.core.common.Coordinate

sealed class MapAnnotationAction {
    /**
     * Cuts at the first "(", so DidTapLocationCluster(clusterCoordinate=..., ...) yields
     * DidTapLocationCluster. After that cut, only the text after the last "$" is kept,
     * minus any "@" suffix, so DidEmptyTapMap yields DidEmptyTapMap.
     */
    fun getDescription(): String {
        return toString().split("(", ignoreCase = true)[0]
            .split("$", ignoreCase = true).last()
            .split("@", ignoreCase = true)[0]
    }

    data class DidTapTrackingLocationAnnotation(
        val location: LocationViewModel,
        val route: RouteViewModel,
        val touchScreenLocation: PointF,
    ) : MapAnnotationAction()

    data class DidTapWaypointAnnotation(
        val location: LocationViewModel,
        val route: RouteViewModel,
        val touchScreenLocation: PointF,
    ) : MapAnnotationAction()

    data class DidTapLocationCluster(
        val clusterCoordinate: Coordinate,
        val clusterExpansionZoom: Int,
    ) : MapAnnotationAction()

    object DidEmptyTapMap : MapAnnotationAction()
}
