/*
 * Holds the current-conditions values for the weather screen. buildDefault supplies a placeholder,
 * and tempText formats the temperature only when it is present.
 */
package com.garmevo.sw.viewmodels.weather

import com.aldanex.gen.ForecastProto
import com.garmevo.sw.utils.TemperatureUtil
import org.threeten.bp.LocalDateTime

data class PresentForecastViewModel(
        val dateTime: LocalDateTime,
        val temperature: Int?,
        val icon: ForecastProto.ForecastIconDto?,
        val precipitationProbability: Int?
) {
    companion object {
        fun buildDefault(): PresentForecastViewModel {
            return PresentForecastViewModel(
                    dateTime = LocalDateTime.now(),
                    temperature = null,
                    icon = null,
                    precipitationProbability = 0
            )
        }
    }

    /**
     * Only the temperature and icon decide emptiness, so the default, with both null, counts as
     * empty even though its precipitation is 0.
     */
    fun isEmpty(): Boolean {
        return temperature == null && icon == null
    }

    val tempText: String get() = temperature?.let { TemperatureUtil.roundedStringFrom(it.toFloat()) } ?: ""
}
