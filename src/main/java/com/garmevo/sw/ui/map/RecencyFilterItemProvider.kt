/*
 * Feeds Compose previews a sample route recency filter item.
 */
package com.garmevo.sw.ui.map

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class RecencyFilterItemProvider : PreviewParameterProvider<RouteRecencyFilterItem> {

	/**
	 * Single Active entry, marked selected.
	 */
	override val values: Sequence<RouteRecencyFilterItem> = listOf(
		RouteRecencyFilterItem(
			type = RouteRecencyFilterCategory.Active,
			isSelected = true
		)
	).asSequence()
}
