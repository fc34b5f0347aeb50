/*
 * An image view that draws a battery icon and scales one of its layers horizontally to show a
 * charge percentage from 0 to 100.
 */
package com.garmevo.somewearui.internal.ui.device

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.garmevo.somewearui.R

class OverlayBatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.swui_battery_white))
    }

    fun setBatteryLevel(batteryLevel: Int) {
        // Expects the icon to be a layer list; if the batteryLevelItem layer is not already a
        // ScaleDrawable, it is wrapped in one anchored at the start, and the negative height scale
        // leaves the height unscaled.
        val layerDrawable = drawable as LayerDrawable
        val levelItem: ScaleDrawable = (layerDrawable.findDrawableByLayerId(R.id.batteryLevelItem) as? ScaleDrawable) ?: ScaleDrawable(
                layerDrawable.findDrawableByLayerId(R.id.batteryLevelItem),
                Gravity.START,
                1f, // scaleWidth
                -1f // scaleHeight
        )
        // Drawable levels run from 0 to 10000, so 42 becomes 4200, which is about 42 percent of
        // the width, and 150 is clamped to 100, which gives 10000.
        levelItem.level = (batteryLevel.coerceIn(0..100) * 100)
        layerDrawable.setDrawableByLayerId(R.id.batteryLevelItem, levelItem)
        invalidate()
    }
}
