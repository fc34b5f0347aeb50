/*
 * Immutable row for the interval list. Its title fulfils Item.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.component.Item

data class DetailedTrackingIntervalItem(
    val id: Int,
    override val title: String?,
    val subtitle: CharSequence,
    val isSelected: Boolean
) : Item
