/*
 * An image view that draws a battery icon whose fill layer is scaled horizontally to show a charge
 * percentage.
 */
package com.garmevo.somewearui.internal.ui.device

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatImageView

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.R

import kotlin.ranges.coerceIn

class BatteryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object : Log()

    init {
        this.setImageDrawable(context.getDrawable(R.drawable.swui_battery))
    }

    fun setBatteryLevel(batteryLevel: Int) {
        // Requires the current drawable to still be the LayerDrawable that init sets.
        val layerDrawable = drawable as LayerDrawable
        val batteryLevelDrawable = layerDrawable.findDrawableByLayerId(R.id
                .batteryLevelItem)
                .let {
                    // A layer that is not already a ScaleDrawable is wrapped in one that scales
                    // only its width (height -1 means no scaling), anchored at the start edge.
                    it as? ScaleDrawable ?: ScaleDrawable(it, Gravity.START, 1f, -1f)
                }
        // drawable levels run from 0 to 10000
        batteryLevelDrawable.level = batteryLevel.coerceIn(0..100) * 100
        // Putting the layer back keeps a newly made wrapper in place. For example, 42 gives level
        // 4200, and 150 is clamped to 100, giving 10000, which is full width.
        layerDrawable.setDrawableByLayerId(R.id.batteryLevelItem, batteryLevelDrawable)
        invalidate()
    }
}
