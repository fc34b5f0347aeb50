/*
 * Builds sections of device rows. Bonded devices go under "My Devices" and discovered ones under
 * "Other Devices", each with a simple footer. A set of device ids travels alongside the rows.
 * empty() returns the headerless, footerless placeholder that the view model's subjects start
 * with.
 */
package com.garmevo.sw.ui.blesettings

import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.Section
import com.garmevo.sw.ui.component.SectionHeaderItem
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.SimpleSectionHeaderItem

data class BleDeviceSection(override val header: SectionHeaderItem?,
                            override val footer: Item?,
                            override val items:List<BleDeviceViewItem>,
                            val itemIds: Set<String>)
    : Section{
    companion object {

        fun buildBondedDeviceSection(items: List<BleDeviceViewItem>, itemIds: Set<String>) = BleDeviceSection(
            header = SimpleSectionHeaderItem("My Devices"),
            footer = SimpleSectionFooterItem(),
            items = items,
            itemIds = itemIds
        )

        fun buildDiscoveredSection(items: List<BleDeviceViewItem>, itemIds: Set<String>) = BleDeviceSection(
            header = SimpleSectionHeaderItem("Other Devices"),
            footer = SimpleSectionFooterItem(),
            items = items,
            itemIds = itemIds
        )

        fun empty() = BleDeviceSection(
            header = null,
            footer = null,
            items = emptyList(),
            itemIds = emptySet()
        )
    }
}
