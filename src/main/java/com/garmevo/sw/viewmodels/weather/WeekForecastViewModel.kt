package com.garmevo.sw.viewmodels.weather

import com.garmevo.sw.model.entities.forecast.Forecast

data class WeekForecastViewModel(
    val segmentViewModels: List<DaySegmentViewModel>,
    private val segments: List<Forecast.DaySegment>,
) {

    /**
     * Reflects whether available data was found
     *
     */
    fun isEmpty() = segmentViewModels.isEmpty()

    companion object{
        fun buildDefault(): WeekForecastViewModel = build(listOf())

        /**
         * Interpreted week forecast view state
         *
         * @param segments
         */
        fun build(segments: List<Forecast.DaySegment>): WeekForecastViewModel {

            val segmentViewModels = mutableListOf<DaySegmentViewModel>()

            // The fold starts at (1000, -1000), beyond any real high. Example: highs 50, 70 and
            // 90 give min 50 and range 40, so 70 maps to 0.5.
            val (minTemp, maxTemp) = (segments.mapNotNull { it.highTemp }
                .fold(Pair(1000, -1000)) { (min, max), next ->
                    Pair(kotlin.math.min(min, next), kotlin.math.max(max, next))
                })
            val rangeTemps = maxTemp - minTemp

            // A day with no high temperature gets 0.0. When all highs are equal, the range is 0
            // and every day gets 1.0.
            segments.forEach { segment ->
                val normalizedTemp: Double = segment.highTemp?.let { temperature ->
                    (if (rangeTemps > 0) (temperature.toDouble()-minTemp)/rangeTemps else 1.0)
                } ?: 0.0
                segmentViewModels.add(DaySegmentViewModel.build(segment, normalizedTemp))
            }
            return WeekForecastViewModel(segmentViewModels, segments)
        }
    }

}
