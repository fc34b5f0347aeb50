/*
 * Holds the data for one waypoint: name, time, position, viewer ids, workspace sharing flag and
 * optional notes. Only coordinate and viewerIds can be changed after creation.
 */
package com.garmevo.sw.ui.waypoints

import android.content.res.Resources

import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.R
import com.garmevo.sw.utils.DateFormatter

import java.util.Date

data class WaypointInfo(
        val name: String,
        val timestamp: Date,
        var coordinate: Coordinate,
        var viewerIds: List<String>,
        val isSharedWithWorkspace: Boolean,
        val notes: String?
) {
    /**
     * Places the formatted timestamp into the format string from resources. isWorkspaceIdentity is
     * passed unchanged to the date formatter.
     */
    fun defaultNameFromTimestamp(resources: Resources, isWorkspaceIdentity: Boolean): String {
        return String.format(
                resources.getString(R.string.default_waypoint_name), DateFormatter.formatDateTimeWaypoint(timestamp, isWorkspaceIdentity)
        )
    }
}
