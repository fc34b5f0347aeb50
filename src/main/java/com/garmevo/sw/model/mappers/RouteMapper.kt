/*
 * Converts between route and waypoint models: a Route of waypoint type becomes an
 * ExternalWaypoint, an ExternalWaypoint becomes a WaypointInfo for display, and a Workspace
 * becomes its view model. The Route conversion can fail, and it logs a warning through the shared
 * RouteMapper logger before returning null.
 */
package com.garmevo.sw.model.mappers

import org.slf4j.LoggerFactory
import com.garmevo.sw.model.entities.Route
import com.garmevo.sw.model.entities.RouteType
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.mappers.NotificationInfo.ExternalWaypoint
import com.garmevo.sw.ui.map.WorkspaceViewModel
import com.garmevo.sw.ui.waypoints.WaypointInfo
import com.garmevo.sw.utils.extensions.toBpInstant
import com.garmevo.sw.utils.extensions.toDate

internal object RouteMapper {

    val log = LoggerFactory.getLogger(this::class.java)
}

/**
 * The result has no viewers and is not shared with the workspace, whatever the source waypoint
 * held.
 */
fun ExternalWaypoint.toWaypointInfo(): WaypointInfo {
    return WaypointInfo(
        name = name,
        timestamp = timestamp.toDate(),
        coordinate = coordinate,
        viewerIds = emptyList(),
        isSharedWithWorkspace = false,
        notes = notesDto
    )
}

fun Route.toExternalWaypoint(): ExternalWaypoint? {
    if (type != RouteType.Waypoint) {
        RouteMapper.log.warn("toExternalWaypoint: skip - non-waypoint type; id=${id}; routeId=${routeId}")
        return null
    }

    // Only the first location is used; an empty location list gives a null coordinate and the
    // route is skipped.
    val location = locations.firstOrNull()

    val coordinate = location?.coordinate

    if (coordinate == null) {
        RouteMapper.log.warn("toExternalWaypoint: skip – missing location; id=${id}; routeId=${routeId}")
        return null
    }
    // The prefix is stripped only if the notes begin with it; otherwise the notes pass through
    // unchanged.
    val notesDto = notes.removePrefix(ExternalWaypoint.onxNotesPrefix)

    return ExternalWaypoint(
        name = name,
        timestamp = location.timestamp.toBpInstant(),
        coordinate = coordinate,
        notes = notesDto,
        application = "com.garmevo"
    )
}

fun Workspace.toViewModel(): WorkspaceViewModel {
    return WorkspaceViewModel(
        identifier = id,
        name = name
    )
}
