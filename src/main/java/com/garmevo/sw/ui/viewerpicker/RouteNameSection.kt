/*
 * A Section whose items and footer are fixed at construction.
 */
package com.garmevo.sw.ui.viewerpicker

import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.Section
import com.garmevo.sw.ui.component.SectionHeaderItem

internal class RouteNameSection(
    items: List<Item>,
    footer: Item?
) : Section {
    /**
     * The header starts null and is the only member that can be reassigned later.
     */
    override var header: SectionHeaderItem? = null
    override val footer: Item? = footer
    override val items: List<Item> = items
}
