package com.garmevo.sw.ui.map

/**
 * Destination for a newly received waypoint.
 */
internal data class ReceivedNewWaypoint(
	override val destinationId: String
) : MapSceneDestination
