/*
 * Turns a compact forecast DTO into a Forecast entity made of a present reading, hourly segments
 * and daily segments. forecastFromDto walks the hourly list and then the daily list in order. Each
 * entry is decoded against the previous one through the private helpers, where a zero code or a
 * Repeat icon means "repeat or advance from the prior entry", so entries must be processed in list
 * order. When a coordinate is given, sunrise and sunset are computed in the default time zone and
 * interleaved into the hourly list as SunSegments. Entries earlier than the current time or date
 * are decoded but not emitted.
 */
package com.garmevo.sw.model.mappers

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.luckycatlabs.sunrisesunset.dto.Location
import com.aldanex.gen.ForecastProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.entities.forecast.Forecast
import com.garmevo.sw.model.entities.forecast.ForecastHourDatedSegment
import com.garmevo.sw.utils.extensions.toCalendar
import com.garmevo.sw.utils.extensions.toInstant
import com.garmevo.sw.utils.extensions.toLocalDateTime
import java.util.TimeZone
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

object ForecastMapper : Log() {

    // region DTO Mapping

    private const val TemperatureRepeat = 0
    /**
     * Shared by hour and day offsets: an offset of zero means one step after the previous entry.
     */
    private const val TimeOffsetNext = 0
    /**
     * Sentinel temperature codes checked before the reference offset is applied; see
     * tempFromTempDto.
     */
    private const val TemperatureNone = 127
    private const val TemperatureZero = 126
    /**
     * Substituted when the DTO's referenceTemp is zero.
     */
    private const val DefaultReferenceTemp = 10
    private const val PrecipRepeat = 0
    private const val PrecipNone = 127

    fun forecastFromDto(
        forecast: ForecastProto.ForecastDto,
        coordinate: Coordinate?,
        requestDateTime: LocalDateTime?
    ): Forecast {
        // Hour offsets count from this local date-time, and day offsets count from its date.
        val baseDateTime = forecast.timestamp.toInstant().toLocalDateTime()
        val baseDate = baseDateTime.toLocalDate()
        val now = LocalDateTime.now()
        val nowDate = now.toLocalDate()
        // The sun calculator is fed today's date, not the forecast's base date.
        val nowCalendar = nowDate.toCalendar()

        // Sunrise-sunset
        var sunrise: LocalDateTime? = null
        var sunset: LocalDateTime? = null
        if (coordinate != null) {
            val location = sunLocationFromCoordinate(coordinate)
            // Uses the device's default time zone, not one derived from the coordinate.
            val timeZone = TimeZone.getDefault()

            val calculator = SunriseSunsetCalculator(location, timeZone)
            sunrise = calculator.getOfficialSunriseCalendarForDate(nowCalendar)?.toLocalDateTime()
            // Keeps sunrise only if it is still ahead; a null or past value is cleared so the
            // next-day fallback below can fill it.
            if (sunrise?.isAfter(now) != true) { sunrise = null }
            sunset = calculator.getOfficialSunsetCalendarForDate(nowCalendar)?.toLocalDateTime()
            if (sunset?.isAfter(now) != true) { sunset = null }

            // Fall back to the next day's sunrise/sunset when today's has already passed
            if (sunrise == null || sunset == null) {
                val nextDate = nowDate.plusDays(1)
                val nextCalendar = nextDate.toCalendar()
                if (sunrise == null) {
                    sunrise = calculator
                        .getOfficialSunriseCalendarForDate(nextCalendar)
                        ?.toLocalDateTime()
                }
                if (sunset == null) {
                    sunset = calculator
                        .getOfficialSunsetCalendarForDate(nextCalendar)
                        ?.toLocalDateTime()
                }
            }
        }

        // Hourly forecast
        var includedSunrise = false
        var includedSunset = false

        val forecastSegments = mutableListOf<ForecastHourDatedSegment>()

        var startTemp: Int? = null
        var startIcon: ForecastProto.ForecastIconDto? = null
        var precipProbability: Int? = null
        // The request time wins; otherwise the first decoded hour becomes the forecast's dateTime,
        // even if that hour is in the past.
        var referenceDate: LocalDateTime? = requestDateTime
        var lastForecastDate: LocalDateTime? = null
        var lastTemp: Int? = null
        var lastPrecipProbability: Int? = null
        var lastIcon: ForecastProto.ForecastIconDto? = null

        // Every field is decoded before the past-hour check, so a dropped past hour still seeds
        // the repeat values for later entries.
        forecast.hourlyList.forEach { hourForecastDto ->
            lastTemp = tempFromTempDto(
                tempDto = hourForecastDto.temperature,
                referenceTemp = forecast.referenceTemp,
                prevTemp = lastTemp
            )
            lastPrecipProbability = precipFromPrecipDto(
                precipDto = hourForecastDto.precipProbability,
                prevPrecip = lastPrecipProbability
            )
            lastForecastDate = dateTimeForHourOffset(
                hourOffset = hourForecastDto.hourOffset,
                hourDateTime = lastForecastDate,
                referenceDateTime = baseDateTime
            )
            lastIcon = iconFromIconDto(
                iconDto = hourForecastDto.icon,
                prevIcon = lastIcon
            )

            if (referenceDate == null) { referenceDate = lastForecastDate }

            lastForecastDate?.let { lastHourDateTime ->
                if (lastHourDateTime.isAfter(now)) {
                    // A sun event is inserted once, just before the first emitted hour that comes
                    // after it; for example, a 18:40 sunset goes in ahead of the 19:00 hour
                    // segment.
                    if (
                        !includedSunrise &&
                        sunrise != null &&
                        sunrise?.isBefore(lastHourDateTime) == true
                    ) {
                        forecastSegments.add(Forecast.SunSegment(
                            hourDateTime = sunrise!!,
                            isSunrise = true
                        ))
                        includedSunrise = true
                    }
                    if (
                        !includedSunset &&
                        sunset != null &&
                        sunset?.isBefore(lastHourDateTime) == true
                    ) {
                        forecastSegments.add(Forecast.SunSegment(
                            hourDateTime = sunset!!,
                            isSunrise = false
                        ))
                        includedSunset = true
                    }

                    // The first emitted hour supplies the present temperature and precipitation;
                    // if its temperature decodes to null, a later hour overwrites both.
                    if (startTemp == null) {
                        startTemp = lastTemp
                        precipProbability = lastPrecipProbability
                    }

                    if (startIcon == null) { startIcon = lastIcon }

                    forecastSegments.add(Forecast.HourSegment(
                        hourDateTime = lastHourDateTime,
                        temp = lastTemp,
                        precipProbability = lastPrecipProbability,
                        icon = lastIcon
                    ))
                }
            }
        }

        // Sun events later than every emitted hour, or with no hours at all, are appended after
        // the hours, sunrise first.
        if (!includedSunrise && sunrise != null) {
            forecastSegments.add(Forecast.SunSegment(
                hourDateTime = sunrise!!,
                isSunrise = true
            ))
        }
        if (!includedSunset && sunset != null) {
            forecastSegments.add(Forecast.SunSegment(
                hourDateTime = sunset!!,
                isSunrise = false
            ))
        }

        // Daily forecast
        val dailySegments = mutableListOf<Forecast.DaySegment>()

        var lastLowTemp: Int? = null
        var lastHighTemp: Int? = null
        var lastDate: LocalDate? = null
        var avgPrecipProbability: Int? = null
        var referenceLowTemp: Int? = null
        var referenceHighTemp: Int? = null
        var precipIcons: ForecastProto.ForecastIconDto? = null

        // Days decode like hours: a zero offset means the day after the previous entry, and the
        // first entry with offset zero falls on baseDate.
        forecast.dailyList.forEach { dayForecastDto ->
            lastDate = dateForDayOffset(
                dayOffset = dayForecastDto.dayOffset,
                dateTime = lastDate,
                referenceDateTime = baseDate
            )
            lastLowTemp = tempFromTempDto(
                tempDto = dayForecastDto.temperatureLow,
                referenceTemp = forecast.referenceTemp,
                prevTemp = lastLowTemp
            )
            lastHighTemp = tempFromTempDto(
                tempDto = dayForecastDto.temperatureHigh,
                referenceTemp = forecast.referenceTemp,
                prevTemp = lastHighTemp
            )
            avgPrecipProbability = precipFromPrecipDto(
                precipDto = dayForecastDto.precipProbability,
                prevPrecip = avgPrecipProbability
            )
            precipIcons = iconFromIconDto(
                iconDto = dayForecastDto.icon,
                prevIcon = precipIcons
            )

            // Keeps today and later days; past days still updated the repeat values above.
            if ((lastDate?.isBefore(nowDate)) == false) {
                if (referenceLowTemp == null) { referenceLowTemp = lastLowTemp }
                if (referenceHighTemp == null) { referenceHighTemp = lastHighTemp }

                dailySegments.add(Forecast.DaySegment(
                    dayDate = lastDate!!,
                    lowTemp = lastLowTemp,
                    highTemp = lastHighTemp,
                    precipitationProbability = avgPrecipProbability,
                    icon = precipIcons
                ))
            }
        }

        val presentSegment = Forecast.PresentSegment(
            temperature = startTemp,
            icon = startIcon,
            precipitationProbability = precipProbability
        )

        val hourlySegments = forecastSegments

        return Forecast(
            dateTime = referenceDate ?: baseDateTime,
            present = presentSegment,
            hours = hourlySegments,
            days = dailySegments
        )
    }

    private fun sunLocationFromCoordinate(coordinate: Coordinate): Location =
        Location(
            coordinate.latitude,
            coordinate.longitude
        )

    /**
     * Zero repeats prevTemp and TemperatureNone gives null; every other code has the reference
     * subtracted, plus 2 more from TemperatureNone + 1 up to 999. With referenceTemp 0 (so 10 is
     * used): code 50 gives 40, 130 gives 118, and 126 gives -10.
     */
    private fun tempFromTempDto(tempDto: Int, referenceTemp: Int, prevTemp: Int?): Int? =
        if (tempDto == TemperatureRepeat) {
            prevTemp
        } else {
            var reference = referenceTemp
            if (reference == 0) {
                reference = DefaultReferenceTemp
            }

            when {
                tempDto == TemperatureNone -> null
                tempDto == TemperatureZero -> 0 - reference
                TemperatureNone + 1 <= tempDto && tempDto < 1000 -> tempDto - reference - 2
                else -> tempDto - reference
            }
        }


    /**
     * Zero repeats prevPrecip and PrecipNone gives null; any other code is shifted down by one, so
     * 41 gives 40.
     */
    private fun precipFromPrecipDto(precipDto: Int, prevPrecip: Int?): Int? =
        if (precipDto == PrecipRepeat) {
            prevPrecip
        } else {
            when (precipDto) {
                PrecipNone -> null
                else -> precipDto - 1
            }
        }

    /**
     * Repeat copies the previous icon, or Unknown if there is none; UNRECOGNIZED proto values also
     * map to Unknown.
     */
    private fun iconFromIconDto(
        iconDto: ForecastProto.ForecastIconDto,
        prevIcon: ForecastProto.ForecastIconDto?
    ) =
        when (iconDto) {
            ForecastProto.ForecastIconDto.UNRECOGNIZED -> ForecastProto.ForecastIconDto.Unknown
            ForecastProto.ForecastIconDto.Repeat -> prevIcon ?: ForecastProto.ForecastIconDto.Unknown
            else -> iconDto
        }

    /**
     * Offset zero advances one hour from the previous entry, or uses the reference for the first
     * entry. Any other offset is absolute minus one: offset 3 gives the reference plus 2 hours.
     */
    private fun dateTimeForHourOffset(
        hourOffset: Int,
        hourDateTime: LocalDateTime?,
        referenceDateTime: LocalDateTime
    ): LocalDateTime =
        when (hourOffset) {
            TimeOffsetNext -> if (hourDateTime != null) hourDateTime.plusHours(1) else referenceDateTime
            else           -> referenceDateTime.plusHours(hourOffset - 1L)
        }

    /**
     * Same scheme in days: offset 1 gives baseDate, and a following offset 0 gives the next day.
     */
    private fun dateForDayOffset(
        dayOffset: Int,
        dateTime: LocalDate?,
        referenceDateTime: LocalDate
    ): LocalDate =
        when (dayOffset) {
            TimeOffsetNext -> if (dateTime != null) dateTime.plusDays(1) else referenceDateTime
            else           -> referenceDateTime.plusDays(dayOffset - 1L)
        }

    // endregion DTO Mapping
}
