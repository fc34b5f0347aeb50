/*
 * Holds the text and click callback that a MultilineCard displays and invokes.
 */
package com.garmevo.sw.ui.tracking

data class MultilineCardItem(
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
)
