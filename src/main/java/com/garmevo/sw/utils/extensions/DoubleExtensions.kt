package com.garmevo.sw.utils.extensions

import android.content.res.Resources
import kotlin.math.round

fun Int.toPx(): Int {
    // Uses the display density scale factor of the density bucket. For example, a density of
    // 2 maps 10 to 20.
    val nonZeroDensity = Resources.getSystem().displayMetrics.density
    return round(this * nonZeroDensity).toInt()
}


fun Float.toPx(): Int {
    // Same scaling as the Int version, rounded to whole pixels.
    val nonZeroDensity = Resources.getSystem().displayMetrics.density
    return round(this * nonZeroDensity).toInt()
}
