/*
 * Groups help items into a section with an optional header and footer. empty() returns one with no
 * header, footer or items, which the view model uses as its starting value.
 */
package com.garmevo.sw.ui.blesettings

import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.Section
import com.garmevo.sw.ui.component.SectionHeaderItem

data class BleDeviceHelpSection(
    override val header: SectionHeaderItem?,
    override val footer: Item?,
    override val items: List<Item>)
    : Section{
    companion object {
        fun empty() = BleDeviceHelpSection(
            header = null,
            footer = null,
            items = emptyList()
        )
    }
}
