/*
 * Data for one offline map row; the adapter shows a sizeBytes of zero as unknown size.
 */
package com.garmevo.sw.ui.offlinemaps

import com.garmevo.sw.ui.tracking.MapStyle

data class MapItem(
    val id: String,
    val mapName: String,
    val mapStyle: MapStyle,
    val sizeBytes: Int
)
