/*
 * The actions the add-waypoint scene can emit: copying a coordinate, jumping to the user's
 * location, or moving on.
 */
package com.garmevo.sw.ui.waypoints

import com.garmevo.somewearshared.core.common.Coordinate

sealed class AddWaypointSceneAction {
    data class DidSelectCopyCoordinate(val coordinate: Coordinate) : AddWaypointSceneAction()
    object DidSelectUserLocationButton : AddWaypointSceneAction()
    object DidSelectNext : AddWaypointSceneAction()
}
