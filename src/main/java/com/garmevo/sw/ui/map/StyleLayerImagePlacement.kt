package com.garmevo.sw.ui.map

import androidx.annotation.DrawableRes

/**
 * StyleLayerImagePlacement is a data class representing an individual waypoint image used in the view
 *
 * @property image R.drawable preloaded image
 * @property imageLayerId Layer id in JSON object
 * @property offsetFromCenter pair of x and y offsets of the image from the center of the placed waypoint
 */
data class StyleLayerImagePlacement(
    @DrawableRes val image: Int,
    val imageLayerId: String,
    val offsetFromCenter: Pair<Float, Float>
)
