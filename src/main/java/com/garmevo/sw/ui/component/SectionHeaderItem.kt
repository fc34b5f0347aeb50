/*
 * Header item whose title, unlike a plain Item's, is never null.
 */
package com.garmevo.sw.ui.component

interface SectionHeaderItem : Item {
    override val title: String
}
