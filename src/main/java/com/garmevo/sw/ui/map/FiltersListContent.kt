/*
 * Fills a lazy list from a fixed list of filter items, handing each index to a header or row
 * composable on the activity.
 */
package com.garmevo.sw.ui.map

import androidx.compose.foundation.lazy.LazyListScope
import com.garmevo.sw.R

// The lazy-list content: one row per filter item, chosen by the item's type.
internal class FiltersListContent(
    private val itemsValue: List<Any>,
    private val activity: FiltersActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // With no key, rows are identified by their position, and the content-type lambda returns
        // null for every item, so all rows share one type.
        lazyColumn.items(
            count = itemsValue.size,
            key = null,
            contentType = FiltersItemContentType({ null }, itemsValue),
        ) { index ->
            when (val item = itemsValue[index]) {
                is RecencyFilterHeaderItem -> activity.Header(R.string.filters_status)
                is RouteRecencyFilterItem -> activity.RecencyFilterRow(item)
                is AssetsHeaderItem -> activity.Header(R.string.filters_assets)
                is UserFilterHeaderItem -> activity.UserFilterHeaderRow(item)
                is UserFilterItem -> activity.UserFilterRow(item)
                else -> {}
            }
        }
    }
}
