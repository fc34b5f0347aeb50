/*
 * A section of interval rows with an optional header and footer, which the adapter receives
 * through `sections`. `empty()` builds one with neither a header nor a footer and no rows, and
 * `isEmpty` reports true for it.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.Section
import com.garmevo.sw.ui.component.SectionHeaderItem

data class DetailedTrackingIntervalSection(
    override val header: SectionHeaderItem?,
    override val footer: Item?,
    override var items: List<DetailedTrackingIntervalItem>
) : Section {

    //region Companion

    companion object {
        fun empty(): DetailedTrackingIntervalSection {
            return DetailedTrackingIntervalSection(
                header = null,
                footer = null,
                items = listOf()
            )
        }
    }

    //endregion

    //region Lifecycle

    fun isEmpty(): Boolean {
        // A section with only a header, or only a footer, is not empty.
        return this.header == null && this.footer == null && this.items.isEmpty()
    }

    //endregion
}
