/*
 * Groups the offline map list entries into one BaseSection, passing null and a
 * ScrollPaddingFooterItem along with them.
 */
package com.garmevo.sw.ui.offlinemaps

import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.ScrollPaddingFooterItem

data class OfflineMapsSection(override val items: List<Any>) : BaseSection(
    null, ScrollPaddingFooterItem(), items
)
