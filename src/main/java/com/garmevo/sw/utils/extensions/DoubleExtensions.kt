package com.garmevo.sw.utils.extensions

import android.content.res.Resources
import kotlin.math.round

fun Int.toPx(): Int {
    // Uses the horizontal physical dpi over 160, not the density bucket. For example, an xdpi of
    // 320 maps 10 to 20.
    val nonZeroDensity = Resources.getSystem().displayMetrics.xdpi / 160
    return round(this * nonZeroDensity).toInt()
}


fun Float.toPx(): Int {
    // Same scaling as the Int version, rounded to whole pixels.
    val nonZeroDensity = Resources.getSystem().displayMetrics.xdpi / 160
    return round(this * nonZeroDensity).toInt()
}
