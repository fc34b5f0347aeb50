// Stand-in for the drawablebadge library (served by no registry), written from its caller
// sw/ui/component/NavBars.kt (BackButtonWithBadge). get(count) draws the drawable with a filled
// circle in its top right corner holding the count ("99+" above a maximum of 99); a count of 0 or
// less gives the drawable alone. Top right is the one position callers ask for and the one drawn.
package com.minibugdev.drawablebadge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class DrawableBadge private constructor(
    private val context: Context,
    private val drawableResId: Int,
    private val badgeSizePx: Int,
    private val badgeColor: Int,
    private val showBorder: Boolean,
    private val maximumCounter: Int,
) {
    fun get(counter: Int): Drawable {
        val drawable = ContextCompat.getDrawable(context, drawableResId)!!
        if (counter <= 0) return drawable
        val width = maxOf(drawable.intrinsicWidth, badgeSizePx)
        val height = maxOf(drawable.intrinsicHeight, badgeSizePx)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)

        val radius = badgeSizePx / 2f
        val centerX = width - radius
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = badgeColor }
        canvas.drawCircle(centerX, radius, radius, paint)
        if (showBorder) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = radius / 5
            canvas.drawCircle(centerX, radius, radius - paint.strokeWidth / 2, paint)
        }
        val text = if (counter > maximumCounter) "$maximumCounter+" else counter.toString()
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = radius * if (text.length > 2) 0.8f else 1.1f
        }
        canvas.drawText(text, centerX, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        return BitmapDrawable(context.resources, bitmap)
    }

    class Builder(private val context: Context) {
        private var drawableResId = 0
        private var badgeSizePx = 0
        private var badgeColor = Color.RED
        private var showBorder = true
        private var maximumCounter = 99

        fun drawableResId(@DrawableRes resId: Int) = apply { drawableResId = resId }

        fun badgeSize(@DimenRes resId: Int) = apply { badgeSizePx = context.resources.getDimensionPixelSize(resId) }

        /**
         * The position is ignored here, unlike the library, which puts the badge at whichever
         * corner, or the centre, the position names.
         */
        fun badgePosition(position: BadgePosition) = this

        fun badgeColor(@ColorRes resId: Int) = apply { badgeColor = ContextCompat.getColor(context, resId) }

        fun showBorder(show: Boolean) = apply { showBorder = show }

        fun maximumCounter(maximum: Int) = apply { maximumCounter = maximum }

        fun build() = DrawableBadge(context, drawableResId, badgeSizePx, badgeColor, showBorder, maximumCounter)
    }
}

enum class BadgePosition { TOP_RIGHT }
