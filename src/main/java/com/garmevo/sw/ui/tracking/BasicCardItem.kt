/*
 * Describes one row for BasicPointInfoCard: optional tinted icon, title with optional color, link
 * arrow flag and click callback.
 */
package com.garmevo.sw.ui.tracking

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.garmevo.sw.R

data class BasicCardItem(
    @DrawableRes val imageRes: Int? = null,
    @ColorRes val imageColorRes: Int? = R.color.secondaryOnSurface,
    val title: String,
    @ColorRes val titleColorRes: Int? = null,
    val isLink: Boolean = false,
    val onClick: () -> Unit,
)
