/*
 * Pairs a recency filter category with whether it is currently selected.
 */
package com.garmevo.sw.ui.map

data class RouteRecencyFilterItem(
    val type: RouteRecencyFilterCategory,
    val isSelected: Boolean
)
