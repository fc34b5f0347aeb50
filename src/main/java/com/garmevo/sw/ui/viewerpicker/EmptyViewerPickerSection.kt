/*
 * A ViewerPickerSection with no header or footer, no items and empty id sets.
 */
package com.garmevo.sw.ui.viewerpicker

class EmptyViewerPickerSection : ViewerPickerSection(
    header = null,
    footer = null,
    items = listOf(),
    selectedItemIds = setOf(),
    unselectedItemIds = setOf()
)
