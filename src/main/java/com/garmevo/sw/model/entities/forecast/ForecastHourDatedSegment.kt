/*
 * Lets hour readings and sun markers share one list, each exposing its timestamp.
 */
package com.garmevo.sw.model.entities.forecast

import org.threeten.bp.LocalDateTime

interface ForecastHourDatedSegment {
    val hourDateTime: LocalDateTime
}
