/*
 * Narrows the base section to follower items. Header, footer and items pass straight to
 * BaseSection, and typed code reads items as TrackingFollowerItem.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.BaseSectionHeaderItem
import com.garmevo.sw.ui.component.SimpleSectionFooterItem

class TrackingFollowerSection(override val header: BaseSectionHeaderItem?, override val footer: SimpleSectionFooterItem?, override val items: List<TrackingFollowerItem>): BaseSection(
    header = header,
    footer = footer,
    items = items
)
