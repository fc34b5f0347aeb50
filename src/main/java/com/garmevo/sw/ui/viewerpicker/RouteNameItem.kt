/*
 * Value data holding an optional starting WaypointInfo and the isWorkspaceIdentity flag.
 */
package com.garmevo.sw.ui.viewerpicker

import com.garmevo.sw.ui.waypoints.WaypointInfo

data class RouteNameItem(
    val initialWaypointInfo: WaypointInfo?,
    val isWorkspaceIdentity: Boolean
)
