package com.garmevo.sw.ui.map

/**
 * UserFilterHeaderItem data class
 *
 */
data class UserFilterHeaderItem(val isSelected: Boolean)
