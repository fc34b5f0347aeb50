package com.garmevo.sw.utils.extensions

import com.aldanex.gen.TimestampProto
import com.garmevo.somewearcore.extension.secondsFrom
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.abs
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoField

/**
 * [Instant]'s to [Date]
 */
fun Instant.toDate(): Date =
    Date(toEpochMilli())

/**
 * [Date] to [Instant]
 */
fun Date.toBpInstant(): Instant =
    Instant.ofEpochMilli(time)

/**
 * [Calendar] to [Instant]
 */
fun Calendar.toBpInstant(): Instant =
    Instant.ofEpochMilli(timeInMillis)

/**
 * Threeteen instance -> Protobuf Timestamp
 */
fun Instant.toTimestamp(): TimestampProto.Timestamp =
    TimestampProto.Timestamp.newBuilder()
        .setSeconds(epochSecond)
        .setNanos(nano)
        .build()

/**
 * Protobuf timestamp -> Threeteen instance
 */
fun TimestampProto.Timestamp.toInstant(): Instant = Instant.ofEpochSecond(seconds, nanos.toLong())

/**
 * [Int] to an [Instant] where seconds are set using [this]
 */
fun Int.toInstant(): Instant =
    Instant.ofEpochSecond(toLong(), 0)

/**
 * [Long] to an [Instant] where seconds are set using [this]
 */
fun Long.toInstant(): Instant =
    Instant.ofEpochSecond(this, 0)

/**
 * [Instant] to a [LocalDate].
 */
fun Instant.toLocalDate(): LocalDate =
    atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * [Instant] to a [LocalDateTime].
 */
fun Instant.toLocalDateTime(): LocalDateTime =
    atZone(ZoneId.systemDefault()).toLocalDateTime()

/**
 * [ZonedDateTime] to a [Calendar].
 */
fun ZonedDateTime.toCalendar(): Calendar = GregorianCalendar(TimeZone.getTimeZone(this.zone.id)).also {
    // Makes the calendar Gregorian for all dates, matching threeten, whose dates before 1582 are
    // Gregorian too.
    it.gregorianChange = Date(Long.MIN_VALUE)
    // Monday start and four minimal days give ISO-8601 week numbering.
    it.firstDayOfWeek = Calendar.MONDAY
    it.minimalDaysInFirstWeek = 4
    // Milliseconds are rebuilt from epoch seconds plus milli-of-second. For example, 10 s and 250
    // ms gives 10250.
    it.timeInMillis = (toEpochSecond() * 1000) + get(ChronoField.MILLI_OF_SECOND)
}

/**
 * [LocalDate] to a [Calendar].
 */
fun LocalDate.toCalendar(): Calendar = this.atStartOfDay().toCalendar()

/**
 * [LocalDateTime] to a [Calendar].
 */
fun LocalDateTime.toCalendar(): Calendar = this.atZone(ZoneId.systemDefault()).toCalendar()

/**
 * [Calendar] to a [LocalDateTime].
 */
fun Calendar.toLocalDateTime() = Instant.ofEpochMilli(timeInMillis).toLocalDateTime()

/**
 * Gets the duration between the instance and the current moment. This either positive or negative.
 * @return the duration between the instance and the current moment.
 */
fun Instant.durationFromNow() = Duration.between(Instant.now(), this)

/**
 * Returns true if the instance is within [seconds] of the [otherDate] date.
 * @param otherDate the reference date.
 * @param seconds the number of seconds.
 * @return true if the instance is within [seconds] of the [otherDate] date.
 */
fun Date.withinSecondsOf(otherDate: Date, seconds: Long) =
    abs(this.secondsFrom(otherDate)) < seconds

/**
 * Precision below a millisecond is dropped.
 */
fun kotlinx.datetime.Instant.toDate() = Date(this.toEpochMilliseconds())

/**
 * Date.toString omits milliseconds, so the raw epoch millis are appended to show the exact
 * instant.
 */
val Date.verbose get() = "${toString()} - (${time})"
