/*
 * Builds the hourly forecast chart model. Each hour segment gets a temperature ratio scaled
 * between the lowest and highest temperatures in the list, and sun segments are added without a
 * ratio. The tallest temperature bar and the tallest precipitation bar set the overall height.
 * Child view models keep the input order. isOnlySunSegments stays true unless an hour segment
 * appears, so an empty list also reports true.
 */
package com.garmevo.sw.viewmodels.weather

import com.garmevo.sw.model.entities.forecast.Forecast
import com.garmevo.sw.model.entities.forecast.ForecastHourDatedSegment
import kotlin.math.max
import kotlin.math.min

data class HourForecastViewModel(
    val segmentViewModels: List<HourSegmentViewModel>,
    val maxHeight: Double = 0.0,
    val maxTempBarHeight: Double = 0.0,
    val isOnlySunSegments: Boolean
) {
    fun isEmpty(): Boolean = segmentViewModels.isEmpty()

    companion object {
        fun buildDefault(): HourForecastViewModel = build(listOf())

        fun build(segments: List<ForecastHourDatedSegment>): HourForecastViewModel {
            val children = mutableListOf<HourSegmentViewModel>()
            var maxHeightSoFar: Double = 0.0
            var maxPrecipBarHeight: Double = 0.0
            var showSunSegmentsOnly: Boolean = true

            // Only hour segments with a non-null temperature count toward the range.
            val temps = segments.mapNotNull { (it as? Forecast.HourSegment)?.temp }
            // The range starts at the first temperature, or at (1000, 0) when there are none
            val (loTemp, hiTemp) = temps.fold(Pair(temps.firstOrNull() ?: 1000, temps.firstOrNull() ?: 0)) { range, temp ->
                Pair(min(range.first, temp), max(range.second, temp))
            }
            val tempRange = hiTemp - loTemp

            for (segment in segments) {
                // Segments of any other type are skipped and add no child view model.
                when (segment) {
                    is Forecast.HourSegment -> {
                        val tempRatio = if (null != segment.temp) {
                            // Example: with temperatures from 10 to 20, a 15 gives 0.5. When all
                            // temperatures are equal the range is 0 and every ratio is 1, and a
                            // null temperature gives 0.
                            if (0 < tempRange) (segment.temp - loTemp).toDouble() / tempRange else 1
                        } else {
                            0
                        }
                        val childViewModel = HourSegmentViewModel.build(segment, tempRatio.toDouble())
                        children.add(childViewModel)
                        maxHeightSoFar = max(maxHeightSoFar, childViewModel.tempBarHeight)
                        maxPrecipBarHeight = max(maxPrecipBarHeight, childViewModel.precipBarHeight)
                        showSunSegmentsOnly = false
                    }
                    is Forecast.SunSegment -> children.add(HourSegmentViewModel.build(segment))
                }
            }

            // The height adds the tallest temperature bar and the tallest precipitation bar to the
            // fixed title and icon heights, then scales the sum by 1.3. With no hour segments,
            // only the fixed heights are scaled.
            return HourForecastViewModel(
                segmentViewModels = children,
                maxHeight = (maxHeightSoFar + maxPrecipBarHeight + HourSegmentViewModel.titleLabelHeight + HourSegmentViewModel.iconImageHeight) * 1.3,
                maxTempBarHeight = maxHeightSoFar,
                isOnlySunSegments = showSunSegmentsOnly
            )
        }
    }
}
