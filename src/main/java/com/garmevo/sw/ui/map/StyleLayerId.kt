/*
 * Builds the string ids for map layers, sources and images, mostly by joining a fixed prefix with
 * a route or point value. All members sit in the companion object, so they are used without an
 * instance and share no state. Per-route ids come from functions and shared ids from constants,
 * and each trail point name exists both bare and with a route suffix.
 */
package com.garmevo.sw.ui.map

import com.garmevo.sw.model.sources.MeshDistance

@Suppress("SpellCheckingInspection")
class StyleLayerId {

    companion object {

        /**
         * The index lets one route value yield many distinct line and stroke ids, e.g. "r1" and 2
         * give "line_r1_2".
         */
        fun lineIdForRoute(rawValue: String, index: Int) = "line_${rawValue}_$index"
        fun lineStrokeIdForRoute(rawValue: String, index: Int) = "line_stroke_${rawValue}_$index"

        fun headPointLabelIdForRoute(rawValue: String) = "head_label_$rawValue"
        fun headPointDirectionLabelIdForRoute(rawValue: String) = "head_direction_label_$rawValue"
        fun trailIdForRoute(routeId: String) = "trail_$routeId"
        fun trailWithIssueIdForRoute(routeId: String) = "trail_issue_$routeId"
        fun trailSelectedIdForRoute(routeId: String) = "trailselect_$routeId"
        fun trailSelectedWithIssueIdForRoute(routeId: String) = "trailselect_issue_$routeId"
        fun headIdForRoute(rawValue: String) = "head_$rawValue"

        /**
         * Each combination of title, active flag and mesh distance gets its own id; a null
         * distance, or any value not listed, leaves the mesh part empty. Example: "A", true, Close
         * gives "pin_A_active_mesh-close", while "A", false, null gives "pin_A_inactive_".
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

        fun idForCourseIndicator(direction: LocationViewModel.Direction) = "course_indicator_$direction"

        /**
         * A null temperature is written as the text "null", and each new reading gives a new id.
         */
        fun healthLabelImageId(name: String, coreTemperatureInFahrenheit: Float?) = "health_${name}_$coreTemperatureInFahrenheit"
        fun healthLabelLayerId(rawValue: String) = "health_$rawValue"

        fun endPointIdForRoute(rawValue: String) = "end_$rawValue"

        fun sendingLabelIdForHeadPoint(rawValue: String) = "sending_head_$rawValue"
        fun sendingLabelIdForTrailPoints(rawValue: String) = "sending_trail_$rawValue"
        fun waypointId(rawValue: String) = "waypoint_$rawValue"
        const val headPointSourceId = "headPoints"
        const val allHeadPointsLayerId = "allHeadPoints"

        const val clusterLayerId = "clustered"
        const val clusterTextLayerId = "clusterText"

        /**
         * These are property names Mapbox sets on clustered features, not ids defined by this app.
         */
        const val mapboxClusterIndicator = "cluster"
        const val mapboxPointsInCluster = "point_count"

        // Trail points
        val selectedActiveTranslucent = "selectedActiveTranslucent"

        /**
         * Appends an underscore and the route value, e.g. "r1" gives
         * "selectedActiveTranslucent_r1"; the other trail names below follow the same pattern.
         */
        fun selectedActiveTranslucentForRoute(rawValue: String) = "${selectedActiveTranslucent}_$rawValue"

        val selectedActive = "selectedActive"

        fun selectedActiveForRoute(rawValue: String) = "${selectedActive}_$rawValue"

        val activeTranslucent = "activeTranslucent"

        fun activeTranslucentForRoute(rawValue: String) = "${activeTranslucent}_$rawValue"

        val active = "active"

        fun activeForRoute(rawValue: String) = "${active}_$rawValue"

        val selectedInactiveTranslucent = "selectedInactiveTranslucent"

        fun selectedInactiveTranslucentForRoute(rawValue: String) = "${selectedInactiveTranslucent}_$rawValue"

        val selectedInactive = "selectedInactive"

        fun selectedInactiveForRoute(rawValue: String) = "${selectedInactive}_$rawValue"

        val inactiveTranslucent = "inactiveTranslucent"

        fun inactiveTranslucentForRoute(rawValue: String) = "${inactiveTranslucent}_$rawValue"

        val inactive = "inactive"

        fun inactiveForRoute(rawValue: String) = "${inactive}_$rawValue"

        /**
         * Holds only the eight bare names, with selected before unselected inside the active group
         * and then the inactive group, never the per-route forms.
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
