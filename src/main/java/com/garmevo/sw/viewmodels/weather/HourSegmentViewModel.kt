/*
 * Builds the display data for one column of the hourly forecast strip, which is either an hourly
 * reading or a sunrise or sunset marker. The two build overloads turn forecast segments into this
 * data class, using barHeight for bar heights and the shared formatters for titles. The derived
 * properties then compute label text and layout offsets from the constructor values.
 */
package com.garmevo.sw.viewmodels.weather

import androidx.annotation.DrawableRes
import com.aldanex.gen.ForecastProto
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.forecast.Forecast
import com.garmevo.sw.utils.TemperatureUtil
import com.garmevo.sw.utils.extensions.imageId
import com.garmevo.sw.utils.extensions.toCalendar
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil
import org.threeten.bp.LocalDateTime

data class HourSegmentViewModel(
        val tempHeightRatio: Double = 0.0,
        val tempVisible: Boolean,
        val precipVisible: Boolean,
        val precipText: String,
        val tempBarHeight: Double = 0.0,
        val precipBarHeight: Double = 0.0,
        val temp: Int?,
        val titleText: String,
        @DrawableRes
        val iconImageId: Int?
) {

    val tempText: String
        get() {
            // Gives an empty string when temp is null, as it is for sun segments.
            return temp?.let { TemperatureUtil.roundedStringFrom(it.toFloat()) } ?: ""
        }

    /**
     * Sunrise and sunset icons use an offset of 84. Any other icon, including null, uses
     * titleLabelMargin (4).
     */
    val iconTitleOffset: Double =
            if (iconImageId == R.drawable.ic_forecast_sunrise || iconImageId == R.drawable.ic_forecast_sunset)
                84.0
            else
                titleLabelMargin

    /**
     * Bottom-aligns the bar within maxBarHeight. A ratio of 0.5 gives a bar of 57 and an offset of
     * 23. A ratio of 0 gives 34 and 46.
     */
    val tempBarTopOffset: Double = maxBarHeight - barHeight(tempHeightRatio)

    companion object {

        fun build(hourSegment: Forecast.HourSegment, tempHeightRatio: Double): HourSegmentViewModel {
            val precip = hourSegment.precipProbability
            // A null or zero probability hides the precipitation label and bar, which is why
            // precip!! below cannot fail. For example, 30% gives 34 + ceil(13.8) = 48.
            val precipVisible = (precip != null && precip > 0)
            val precipText = if (precipVisible) "$precip%" else ""
            return HourSegmentViewModel(
                    tempHeightRatio = tempHeightRatio,
                    tempVisible = true,
                    precipVisible = precipVisible,
                    precipText = precipText,
                    tempBarHeight = barHeight(tempHeightRatio),
                    precipBarHeight = if (precipVisible) barHeight(precip!! / 100.0) else 0.0,
                    temp = hourSegment.temp,
                    titleText = hourFormatter.format(hourSegment.hourDateTime.toCalendar().time),
                    iconImageId = hourSegment.icon.imageId()
            )
        }

        // tempHeightRatio keeps its default of 0.0, so tempBarTopOffset becomes 46, matching the
        // bar height of 34.
        fun build(sunSegment: Forecast.SunSegment): HourSegmentViewModel {
            return HourSegmentViewModel(
                    tempVisible = false,
                    precipVisible = false,
                    precipText = "",
                    precipBarHeight = 0.0,
                    tempBarHeight = barHeight(0.0),
                    temp = null,
                    iconImageId = if (sunSegment.isSunrise) R.drawable.ic_forecast_sunrise else R.drawable.ic_forecast_sunset,
                    titleText = sunFormatter.format(sunSegment.hourDateTime.toCalendar().time)
            )
        }

        // The placeholder's zero probability keeps precipitation hidden, while tempVisible stays
        // true.
        fun buildEmpty(): HourSegmentViewModel {
            return build(
                    Forecast.HourSegment(
                            hourDateTime = LocalDateTime.now(),
                            temp = 0,
                            precipProbability = 0,
                            icon = ForecastProto.ForecastIconDto.Unknown
                    ), 0.0
            )
        }

        // Titles use the default locale, read once when the companion object initialises. Hourly
        // titles look like 3PM and sun titles like 6:42.
        private val hourFormatter = SimpleDateFormat("ha", Locale.getDefault())
        private val sunFormatter = SimpleDateFormat("h:mm", Locale.getDefault())

        const val maxSegmentHeight = 221.0
        const val segmentWidth = 44.0
        const val maxBarHeight = 80.0
        const val minBarHeight = 34.0
        const val barHeightDelta = maxBarHeight - minBarHeight
        const val titleLabelHeight = 29.0
        const val titleLabelMargin = 4.0
        const val iconImageHeight = 32.0

        // For ratios from 0 to 1, the result runs from 34 to 80, with the added part rounded up.
        // The ratio is not clamped.
        fun barHeight(ratio: Double): Double {
            return minBarHeight + ceil(barHeightDelta * ratio)
        }
    }
}
