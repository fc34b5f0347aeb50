/*
 * Renders a drawable into an ARGB_8888 bitmap at its intrinsic size, and recolors a bitmap in
 * place by drawing it onto itself through an SRC_IN filter.
 */
package com.garmevo.sw.utils.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

fun Drawable.toBitmapDrawable(res: Resources): BitmapDrawable {
    val bitmap =
        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val originalBounds = bounds
    bounds = Rect(0, 0, canvas.width, canvas.height)
    draw(canvas)
    // Restores the caller's bounds so the drawable keeps its layout after being rasterized.
    bounds = originalBounds
    return BitmapDrawable(res, bitmap)
}

fun Bitmap.tint(@ColorInt color: Int) {
    val paint = Paint()
    paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    // Canvas needs a mutable bitmap; SRC_IN keeps each pixel's alpha and replaces its color.
    val canvas = Canvas(this)
    canvas.drawBitmap(this, 0f, 0f, paint)
}
