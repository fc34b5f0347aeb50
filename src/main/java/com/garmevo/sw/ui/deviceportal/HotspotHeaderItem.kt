package com.garmevo.sw.ui.deviceportal

/**
 * Model representing the Hotspot Header on the device settings page
 */
data class HotspotHeaderItem(
    val titleRes: Int,
    val hotspotCount: Int
)
