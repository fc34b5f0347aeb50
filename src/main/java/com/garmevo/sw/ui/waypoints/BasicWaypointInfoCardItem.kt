/*
 * Data for one card row: icon drawable, title, error styling flag and tap callback.
 */
package com.garmevo.sw.ui.waypoints

import androidx.annotation.DrawableRes

data class BasicWaypointInfoCardItem(
    @DrawableRes val imageRes: Int,
    val title: String,
    val isErrorState: Boolean = false,
    val action: () -> Unit
)
