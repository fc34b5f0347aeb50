/*
 * Shows a battery icon whose fill layer is drawn to match a charge percentage.
 */
package com.garmevo.uicomponent.ui.battery

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView

import com.garmevo.somewearcore.api.Log
import com.garmevo.uicomponent.R

class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    init {
        setImageDrawable(context.getDrawable(R.drawable.swui_battery))
    }

    fun setBatteryLevel(batteryLevel: Int) {
        val drawable = (drawable as LayerDrawable)
        val  batteryFillDrawable = drawable.findDrawableByLayerId(R.id.batteryLevelItem)
        // A plain fill layer is wrapped so that only its height scales (-1 leaves width alone),
        // and the fill stays anchored at the bottom.
        val scaleDrawable = (batteryFillDrawable as? ScaleDrawable) ?: ScaleDrawable(batteryFillDrawable, Gravity.BOTTOM,  -1f, 1f)
        // Drawable levels run from 0 to 10000, so the percentage is clamped and then multiplied.
        // For example, 42 becomes 4200 and 150 becomes 10000.
        scaleDrawable.level = batteryLevel.coerceIn(0..100) * 100
        drawable.setDrawableByLayerId(R.id.batteryLevelItem, scaleDrawable)
        invalidate()
    }

    companion object: Log()
}
