/*
 * Holds one forecast snapshot: when it was taken, an optional present reading, an hourly list that
 * mixes hour readings with sunrise or sunset markers through a shared interface, and daily
 * summaries.
 */
package com.garmevo.sw.model.entities.forecast

import com.aldanex.gen.ForecastProto
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class Forecast(
    val dateTime: LocalDateTime,
    val present: PresentSegment?,
    val hours: List<ForecastHourDatedSegment>,
    val days: List<DaySegment>,
) {
    /**
     * Only the three content parts are checked; dateTime is ignored, so a forecast from buildEmpty
     * is empty.
     */
    fun isEmpty() = present == null && hours.isEmpty() && days.isEmpty()

    data class PresentSegment(
        val temperature: Int?,
        val icon: ForecastProto.ForecastIconDto?,
        val precipitationProbability: Int?,
    )

    data class HourSegment(
        override val hourDateTime: LocalDateTime,
        val temp: Int?,
        val precipProbability: Int?,
        val icon: ForecastProto.ForecastIconDto,
    ) : ForecastHourDatedSegment

    /**
     * isSunrise is a var, so it can change after construction.
     */
    data class SunSegment(override val hourDateTime: LocalDateTime, var isSunrise: Boolean) :
        ForecastHourDatedSegment

    data class DaySegment(
        val dayDate: LocalDate,
        val lowTemp: Int?,
        val highTemp: Int?,
        val precipitationProbability: Int?,
        val icon: ForecastProto.ForecastIconDto,
    )

    companion object {
        /**
         * Stamps the current local time, so two empty forecasts built at different moments are not
         * equal.
         */
        fun buildEmpty() = Forecast(
            dateTime = LocalDateTime.now(),
            present = null,
            hours = emptyList(),
            days = emptyList(),
        )
    }
}
