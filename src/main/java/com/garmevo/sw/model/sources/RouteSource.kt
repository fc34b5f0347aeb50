/*
 * Declares route lookup, sync, resend, deletion and waypoint-route sending. Its events stream
 * tells observers when a sync is needed.
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.Route
import com.garmevo.sw.ui.waypoints.WaypointInfo
import io.reactivex.Observable

interface RouteSource {

    val events: Observable<Event>

    fun findRouteById(id: String): Route?
    fun findRouteByRouteId(routeId: String): Route?

    suspend fun syncRoutes()
    fun resendRoute(id: String)
    fun deleteRouteLocally(id: String)
    fun deleteRoute(realmId: String)
    fun sendWaypointRouteFromInfo(waypointInfo: WaypointInfo)
    fun start()

    /**
     * SyncRequired is the only event value.
     */
    enum class Event {
        SyncRequired,
    }
}
