/*
 * A group of list items with an optional header and footer.
 */
package com.garmevo.sw.ui.component

interface Section {
    val header: SectionHeaderItem?
    val footer: Item?
    val items: List<Item>
}
