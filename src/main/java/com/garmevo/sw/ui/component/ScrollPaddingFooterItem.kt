/*
 * List item for padding at the end of a scrolling list.
 */
package com.garmevo.sw.ui.component

data class ScrollPaddingFooterItem(override val title: String? = null) : Item
