/*
 * Section header that holds only a resource id for its title.
 */
package com.garmevo.sw.ui.component

class BaseSectionHeaderItem(
    val titleRes: Int,
)
