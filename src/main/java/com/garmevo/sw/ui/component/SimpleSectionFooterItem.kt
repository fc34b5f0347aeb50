/*
 * Footer item whose only data is an optional title.
 */
package com.garmevo.sw.ui.component

data class SimpleSectionFooterItem(override val title: String? = null) : Item
