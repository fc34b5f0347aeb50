/*
 * Turns dates into display strings. The relative formatters test a date against the current clock
 * in a fixed order (just now, last hour, today, yesterday, this week), and the first match wins. A
 * date matching none of these gets the locale's default date format. The fixed-pattern helpers all
 * go through formatDate, and several of them choose a 12- or 24-hour pattern from the device
 * setting.
 */
package com.garmevo.sw.utils

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils

import com.garmevo.sw.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val MILLIS_PER_MINUTE = 60 * 1000 // (sec/min) * (ms/sec)
private const val MINUTES_PER_HOUR = 60

object DateFormatter {

    /**
     * A date later today also matches isToday, so a future time today reads "today".
     */
    fun formatMessage(context: Context, date: Date): String {
        return when {
            DateUtils.isToday(date.time) -> {
                context.getString(R.string.today)
            }
            isYesterday(date.time) -> {
                context.getString(R.string.yesterday)
            }
            isCurrentWeek(date.time) -> {
                // "EEEE" gives the full weekday name, such as "Monday".
                formatDate("EEEE", date)
            }
            else -> {
                SimpleDateFormat.getDateInstance().format(date)
            }
        }
    }

    private fun isFuture(time: Long): Boolean {
        return System.currentTimeMillis() < time
    }

    fun formatConversation(context: Context, date: Date): String {
        return when {
            // This is also true for any future date, because now minus dateMillis is then
            // negative.
            isJustNow(date.time)
            -> {
                context.getString(R.string.just_now)
            }
            // e.g. a message sent at 10:58 and read at 11:03 shows "5 min".
            isCurrentHour(date.time) && !isFuture(date.time)
            -> getLastMinutes(date).toString() + " " + context.getString(R.string.min)
            DateUtils.isToday(date.time)
            -> {
                DateFormat.getTimeFormat(context).format(date)
            }
            isYesterday(date.time)
            -> {
                context.getString(R.string.yesterday)
            }
            isCurrentWeek(date.time)
            -> {
                formatDate("E", date)
            }
            else -> {
                SimpleDateFormat.getDateInstance().format(date)
            }
        }
    }

    fun formatLastWeatherUpdate(context: Context, date: Date): String {
        // The device-format time and a weekday/date string are placed into a string resource, and
        // the result is uppercased in the default locale.
        return context.getString(
            R.string.weathed_update_date,
            DateFormat.getTimeFormat(context).format(date),
            formatDate("E | MMMM d, yyyy", date)
        ).uppercase(Locale.getDefault())
    }


    @Suppress("UnusedPrivateMember", "MagicNumber")
    fun formatDateInfo(context: Context, date: Date): String {
        // DAY_IN_MILLIS makes the phrase day-level, such as "Yesterday", and the device-format
        // time is appended after it.
        val day = DateUtils.getRelativeTimeSpanString(date.time, Date().time, DateUtils.DAY_IN_MILLIS)
        return day.toString() + ", " + DateFormat.getTimeFormat(context).format(date)
    }

    /**
     * With workspace permission the pattern has a four-digit year and zero padding. Without it,
     * the short pattern is used.
     */
    fun formatDateTimeWaypoint(date: Date, hasWorkspacePermission: Boolean) =
        if (hasWorkspacePermission) formatDate("yyyy/MM/dd | H:mm", date) else formatDateTimeShort(date)

    fun formatDateTimeShort(date: Date) = formatDate("M/d/yy | H:mm", date)

    /**
     * Workspace permission adds seconds. The device's 24-hour setting chooses H, or h with a
     * marker.
     */
    fun formatDateTimeMedium(context: Context, date: Date, hasWorkspacePermission: Boolean) =
        if (DateFormat.is24HourFormat(context)) {
            if (hasWorkspacePermission) {
                formatDate("M/d/yy | H:mm:ss", date)
            } else {
                formatDate("M/d/yy | H:mm", date)
            }
        } else {
            if (hasWorkspacePermission) {
                formatDate("M/d/yy | h:mm:ss aa", date)
            } else {
                formatDate("M/d/yy | h:mm aa", date)
            }
        }

    fun formatDateOnly(date: Date) = formatDate("MM/dd/yy", date)

    fun formatTimeShortened(context: Context, date: Date) =
        if (DateFormat.is24HourFormat(context)) {
            formatDate("H:mm", date)
        } else {
            formatDate("h:mm aa", date)
        }

    fun formatTimeWithSeconds(context: Context, date: Date) =
        if (DateFormat.is24HourFormat(context)) {
            formatDate("H:mm:ss", date)
        } else {
            formatDate("h:mm:ss aa", date)
        }

    private fun getLastMinutes(date: Date): Int {
        val messageTime = Calendar.getInstance()
        messageTime.time = date
        val currentTime = Calendar.getInstance()
        // Only the minute fields are compared. This gives the elapsed minutes while the date is
        // under an hour old, which isCurrentHour checks first.
        val diff = currentTime.get(Calendar.MINUTE) - messageTime.get(Calendar.MINUTE)
        // A minute field that wrapped past the hour goes negative: :58 to :03 gives 3 - 58 = -55,
        // and -55 + 60 = 5.
        return if (diff < 0) {
            diff + MINUTES_PER_HOUR
        } else diff
    }

    private fun isJustNow(dateMillis: Long): Boolean {
        val now = System.currentTimeMillis()
        return (now - dateMillis) < MILLIS_PER_MINUTE
    }

    private fun isCurrentHour(dateMillis: Long): Boolean {
        val pastHour = Calendar.getInstance()
        // The cutoff is one hour before now. The isToday check also drops the part of that hour
        // that falls on the previous day, e.g. at 00:20 a message from 23:50 fails.
        pastHour.add(Calendar.HOUR_OF_DAY, -1)
        return dateMillis > pastHour.timeInMillis && DateUtils.isToday(dateMillis)
    }

    private fun isYesterday(dateMillis: Long): Boolean {
        val tomorrow = Calendar.getInstance()
        tomorrow.timeInMillis = dateMillis
        // The date is moved one day forward, and it counts as yesterday if that lands today.
        // Calendar.add rolls the year over at year end.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)
        return DateUtils.isToday(tomorrow.timeInMillis)
    }

    private fun isCurrentWeek(dateMillis: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateMillis
        val messageYear = calendar.get(Calendar.YEAR)
        val messageWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        calendar.timeInMillis = System.currentTimeMillis()
        // Both the year and the week must match. Week boundaries follow the default locale's
        // Calendar settings, such as a Sunday or Monday start.
        return calendar.get(Calendar.YEAR) == messageYear && calendar.get(Calendar.WEEK_OF_YEAR) == messageWeek
    }

    fun formatDate(pattern: String, date: Date): String =
        date.let {
            // A new instance per call means no formatter state is shared between calls or threads.
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            sdf.format(it)
        }
}
