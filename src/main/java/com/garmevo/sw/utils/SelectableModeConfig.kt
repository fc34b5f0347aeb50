/*
 * Whether selectable mode is on, and how many items are selected.
 */
package com.garmevo.sw.utils

data class SelectableModeConfig(
    val isSelectableMode: Boolean,
    val selectedItemsNumber: Int
)
