/*
 * Map destination that holds a coordinate; destinationId defaults to an empty string.
 */
package com.garmevo.sw.ui.map

import com.garmevo.somewearshared.core.common.Coordinate

data class ExternalWaypointDestination(
  override val destinationId: String = "",
  val coordinate: Coordinate,
) : MapSceneDestination
