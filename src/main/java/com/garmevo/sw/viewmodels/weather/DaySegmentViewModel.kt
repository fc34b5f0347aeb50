/*
 * Turns one forecast day segment into display values: a short weekday label, high and low
 * temperatures, and precipitation and high-temperature bar sizes, each split into a constant and a
 * multiplier on an 80 scale. build derives everything from the segment plus a ratio the caller
 * supplies, and buildEmpty runs build on today's date with zero values and an Unknown icon.
 */
package com.garmevo.sw.viewmodels.weather

import com.aldanex.gen.ForecastProto
import com.garmevo.sw.model.entities.forecast.Forecast
import com.garmevo.sw.utils.TemperatureUtil
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import java.util.Locale

data class DaySegmentViewModel (
    val dayText: String,
    val icon: ForecastProto.ForecastIconDto,
    val highTemp: Int,
    val lowTemp: Int,
    val highTempRatio: Double,
    val precipBarText: String,
    val precipBarVisible: Boolean,
    val precipBarWidthConstant: Double,
    val precipBarWidthMultiplier: Double,
    val highTempBarWidthConstant: Double,
    val highTempBarWidthMultiplier: Double
) {
    companion object {
        const val minBarWidth = 40.0

        fun buildEmpty(): DaySegmentViewModel = build(
            Forecast.DaySegment(LocalDate.now(), 0, 0, 0, ForecastProto.ForecastIconDto.Unknown),
            0.0
        )

        fun build(segment: Forecast.DaySegment, highTempRatio: Double): DaySegmentViewModel {
            // A null or non-positive probability becomes 0, which hides the precipitation bar and
            // leaves its text empty.
            val pop = segment.precipitationProbability?.takeIf { it > 0 } ?: 0
            // Example: a probability of 50 gives 0.5 − 40/760 ≈ 0.447, so the constant becomes 80
            // − 0.447 × 80 ≈ 44.2. A probability of 0 gives a width of 0 and a constant of 80.
            val precipBarWidth: Double = if (pop > 0) (pop / 100.0) - (minBarWidth / 760.0) else 0.0

            return DaySegmentViewModel(
                dayText = segment.dayDate.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                icon = segment.icon,
                highTemp = segment.highTemp ?: 0,
                lowTemp = segment.lowTemp ?: 0,
                highTempRatio = highTempRatio,
                precipBarText = if (pop > 0) "${segment.precipitationProbability}%" else "",
                precipBarVisible = pop > 0,
                precipBarWidthConstant = 80.0 - (precipBarWidth * 80.0),
                precipBarWidthMultiplier = precipBarWidth,
                highTempBarWidthConstant = 80.0 - (highTempRatio * 80.0),
                highTempBarWidthMultiplier = highTempRatio
            )
        }
    }

    fun getLowTempText(): String {
        // Null temperatures were already stored as 0, so this text is empty only when the
        // formatter itself returns null.
        return TemperatureUtil.roundedStringFrom(this.lowTemp.toFloat()) ?: ""
    }

    fun getHighTempText(): String {
        return TemperatureUtil.roundedStringFrom(this.highTemp.toFloat()) ?: ""
    }
}
