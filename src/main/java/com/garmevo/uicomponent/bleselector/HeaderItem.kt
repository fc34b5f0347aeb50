package com.garmevo.uicomponent.bleselector

/**
 * A section title in the selector's list, shown above the devices that follow it.
 */
data class HeaderItem(
    val title: String
)
