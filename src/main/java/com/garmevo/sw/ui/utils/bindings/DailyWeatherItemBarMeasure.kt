/*
 * Works out pixel widths for the precipitation and temperature bars of a daily forecast row from
 * dimension resources and the screen width. All sizes are read once, in the constructor, so a
 * later change in screen width needs a new instance. The width left after the row's fixed parts is
 * split evenly between the two bars. Both public methods pass through countBarWidth, which scales
 * that space by a multiplier and never returns less than the minimum bar width.
 */
package com.garmevo.sw.ui.utils.bindings

import android.content.res.Resources
import com.garmevo.sw.R
import kotlin.math.max

internal class DailyWeatherItemBarMeasure(resources: Resources) {
    private val minDailyItemBarWidthPixels: Int = resources.getDimensionPixelSize(R.dimen.min_daily_item_bar_width)
    private val weatherIconWidthPixels: Int = resources.getDimensionPixelSize(R.dimen.item_forecast_daily_weather_icon_width)
    private val dayTextWidthPixels: Int = resources.getDimensionPixelSize(R.dimen.item_forecast_daily_day_text_width)
    private val dayTextMarginStartPixels: Int = resources.getDimensionPixelSize(R.dimen.margin_tiny)
    private val itemMarginPixels: Int = resources.getDimensionPixelSize(R.dimen.daily_weather_item_margin)
    private val recyclerPaddingPixels: Int = resources.getDimensionPixelSize(R.dimen.margin_small)
    private val rainProbabilityBarMarginEndPixels: Int = resources.getDimensionPixelSize(R.dimen.margin_small)
    private val temperatureBarMarginStartPixels: Int = resources.getDimensionPixelSize(R.dimen.margin_small)
    private val minTemperatureBarWidthPixels: Int = resources.getDimensionPixelSize(R.dimen.item_forecast_daily_low_temperature_width)

    private val screenWidthPixels: Int = resources.displayMetrics.widthPixels

    /**
     * Fixed parts of the row: item margins and recycler padding count twice, once for each side.
     */
    private val viewWidthComplement: Int = weatherIconWidthPixels + dayTextWidthPixels + dayTextMarginStartPixels + (itemMarginPixels * 2) + (recyclerPaddingPixels * 2) + rainProbabilityBarMarginEndPixels + temperatureBarMarginStartPixels
    /**
     * Example: a 1080 px screen with a 480 px complement leaves (1080 - 480) / 2 = 300 px for the
     * precipitation bar.
     */
    private val availablePlaceForPrecipitationBarPixels: Int = (screenWidthPixels - viewWidthComplement) / 2
    /**
     * Continuing the example, a 60 px low-temperature width leaves 300 - 60 = 240 px.
     */
    private val availablePlaceForTemperatureBarPixels: Int = availablePlaceForPrecipitationBarPixels - minTemperatureBarWidthPixels

    fun countPrecipitationBarWidth(multiplier: Double) = countBarWidth(multiplier, availablePlaceForPrecipitationBarPixels)
    fun countTemperatureBarWidth(multiplier: Double) = countBarWidth(multiplier, availablePlaceForTemperatureBarPixels)

    /**
     * With 300 px available, 0.5 and 50 both give 150 px, and 1 gives the full 300. toInt
     * truncates, and a width that is too small or negative is raised to
     * minDailyItemBarWidthPixels.
     */
    fun countBarWidth(multiplier: Double, availablePlacePixels: Int): Int {
        // Multipliers above 1 are treated as percentages
        val widthInPixels = (availablePlacePixels * (if (multiplier > 1) multiplier / 100 else multiplier)).toInt()
        return max(minDailyItemBarWidthPixels, widthInPixels)
    }

}

