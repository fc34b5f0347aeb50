/*
 * Flat item list with indexes of section starts and footers.
 */
package com.garmevo.sw.ui.component

data class ListAdapterData(
	val sectionFirstPositions: Set<Int>,
	val footerPositions: Set<Int>,
	val items: List<Item>
)
