/*
 * Same shape as ListAdapterData, but items may be any type.
 */
package com.garmevo.sw.ui.component

data class ListSectionData(
	val sectionFirstPositions: Set<Int>,
	val footerPositions: Set<Int>,
	val items: List<Any>
)
