package com.garmevo.sw.ui.deviceportal

import com.garmevo.sw.ui.component.Item

/**
 * Model representing a Hotspot on the device settings page
 */
data class HotspotItem(
    val id: String,
    override val title: String,
    val peripheralViewModel: PeripheralViewModel
) :
    Item
