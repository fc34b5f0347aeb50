package com.garmevo.sw.ui.map

import com.garmevo.sw.model.sources.MeshDistance

@Suppress("SpellCheckingInspection")
class StyleLayerId {

    /**
     * Layer ids must be unique within a Mapbox style, so every per-route id embeds the routeId
     * after a prefix.
     */
    companion object {

        /**
         * Route "r1" with index 2 gives "line_r1_2" and "line_stroke_r1_2". The index tells apart
         * several lines drawn for one route.
         */
        fun lineIdForRoute(routeId: String, index: Int) = "line_${routeId}_$index"
        fun lineStrokeIdForRoute(routeId: String, index: Int) = "line_stroke_${routeId}_$index"

        fun headPointLabelIdForRoute(routeId: String) = "head_label_$routeId"
        fun headPointDirectionLabelIdForRoute(routeId: String) = "head_direction_label_$routeId"
        fun trailIdForRoute(routeId: String) = "trail_$routeId"
        fun trailWithIssueIdForRoute(routeId: String) = "trail_issue_$routeId"
        fun trailSelectedIdForRoute(routeId: String) = "trailselect_$routeId"
        fun trailSelectedWithIssueIdForRoute(routeId: String) = "trailselect_issue_$routeId"
        fun headIdForRoute(routeId: String) = "head_$routeId"

        /**
         * Each title, active and mesh combination gets its own id. A null or unlisted mesh
         * distance leaves an empty suffix, so "A" inactive gives "pin_A_inactive_" with a trailing
         * underscore.
         */
        fun idForNameLabelState(title: String, isRouteActive: Boolean, meshDistance: MeshDistance?): String {
            val activeState = if (isRouteActive) "active" else "inactive"
            val meshState = when (meshDistance) {
                MeshDistance.Close -> "mesh-close"
                MeshDistance.SomewhatClose -> "mesh-some-close"
                MeshDistance.Far -> "mesh-far"
                else -> ""
            }
            return "pin_${title}_${activeState}_$meshState"
        }

        /**
         * The id depends on Direction's toString form, so renaming a direction changes the id.
         */
        fun idForCourseIndicator(direction: LocationViewModel.Direction) = "course_indicator_$direction"

        /**
         * A null temperature is interpolated as "null", giving "health_A_null". A value of 37.5
         * gives "health_A_37.5".
         */
        fun healthLabelImageId(title: String, coreTemperature: Float?) = "health_${title}_$coreTemperature"
        fun healthLabelLayerId(routeId: String) = "health_$routeId"

        fun endPointIdForRoute(routeId: String) = "end_$routeId"

        fun sendingLabelIdForHeadPoint(routeId: String) = "sending_head_$routeId"
        fun sendingLabelIdForTrailPoints(routeId: String) = "sending_trail_$routeId"
        fun waypointId(routeId: String) = "waypoint_$routeId"
        const val headPointSourceId = "headPoints"
        const val allHeadPointsLayerId = "allHeadPoints"

        const val clusterLayerId = "clustered"
        const val clusterTextLayerId = "clusterText"

        /**
         * These are the property names Mapbox GeoJSON clustering adds to cluster features. They
         * must match the library exactly.
         */
        const val mapboxClusterIndicator = "cluster"
        const val mapboxPointsInCluster = "point_count"

        // Trail points
        val selectedActiveTranslucent = "selectedActiveTranslucent"

        /**
         * Route ids here are the base name plus "_" and the routeId, e.g. "active_r1".
         */
        fun selectedActiveTranslucentForRoute(routeId: String) = "${selectedActiveTranslucent}_$routeId"

        val selectedActive = "selectedActive"

        fun selectedActiveForRoute(routeId: String) = "${selectedActive}_$routeId"

        val activeTranslucent = "activeTranslucent"

        fun activeTranslucentForRoute(routeId: String) = "${activeTranslucent}_$routeId"

        val active = "active"

        fun activeForRoute(routeId: String) = "${active}_$routeId"

        val selectedInactiveTranslucent = "selectedInactiveTranslucent"

        fun selectedInactiveTranslucentForRoute(routeId: String) = "${selectedInactiveTranslucent}_$routeId"

        val selectedInactive = "selectedInactive"

        fun selectedInactiveForRoute(routeId: String) = "${selectedInactive}_$routeId"

        val inactiveTranslucent = "inactiveTranslucent"

        fun inactiveTranslucentForRoute(routeId: String) = "${inactiveTranslucent}_$routeId"

        val inactive = "inactive"

        fun inactiveForRoute(routeId: String) = "${inactive}_$routeId"

        /**
         * This holds the base names only, not the per-route ids built from them. The order matches
         * the declarations above.
         */
        val trailPointLayerIds = arrayOf(
            selectedActiveTranslucent,
            selectedActive,
            activeTranslucent,
            active,
            selectedInactiveTranslucent,
            selectedInactive,
            inactiveTranslucent,
            inactive
        )
    }
}
