/*
 * Section header that carries only its non-null title.
 */
package com.garmevo.sw.ui.component

class SimpleSectionHeaderItem(override val title: String) : SectionHeaderItem
