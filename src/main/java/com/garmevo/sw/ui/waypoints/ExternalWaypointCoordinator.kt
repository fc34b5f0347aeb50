/*
 * Turns an external-waypoint notification into waypoint info and shows the viewer picker for it.
 */
package com.garmevo.sw.ui.waypoints

import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.model.mappers.NotificationInfo
import com.garmevo.sw.model.mappers.toWaypointInfo
import com.garmevo.sw.ui.viewerpicker.ViewerPickerCoordinator

class ExternalWaypointCoordinator(
    private val externalWaypoint: NotificationInfo.ExternalWaypoint
) {
    /**
     * Suspends until the picker flow ends, so the caller resumes only after the user is done.
     */
    suspend fun present(from: Context) {
        val resources = from.resources
        val waypoint = externalWaypoint.toWaypointInfo()

        // The context's resources are passed to the picker, and the same context is what it
        // presents from.
        ViewerPickerCoordinator(resources, waypoint)
            .presentUntilFinished(from)
    }

    companion object : Log()
}
