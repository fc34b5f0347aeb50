package com.garmevo.sw.ui.offlinemaps

/**
 * Represents the item to add at the end of the maps list to allow creating map.
 */
object CreateNewMapItem
