@file:JvmName("HourSegmentAdapterKt")

package com.garmevo.sw.ui.weather

import android.view.View
import android.view.ViewGroup
import com.garmevo.sw.utils.extensions.pixelsFromDp

/**
 * The layout params must be MarginLayoutParams, or the cast throws. Only the top margin changes.
 */
internal fun View.setBarTopMargin(topMargin: Double) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(
            leftMargin,
            resources.pixelsFromDp(topMargin).toInt(),
            rightMargin,
            bottomMargin
        )
        // Reassigning layoutParams makes the view request a new layout.
        layoutParams = this
    }
}

internal fun View.setMaxBarHeight(height: Double) {
    // The height is truncated, not rounded. At a 2.0 scale, 32dp becomes 64px.
    layoutParams.height = resources.pixelsFromDp(height).toInt()
}
