/*
 * Supplies the current time in epoch milliseconds through a settable singleton provider. now() is
 * derived from nowInMillis().
 */
package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.util.Singleton
import kotlinx.datetime.Instant

/**
 * Provides access to the current time.
 */
interface TimeUtil {
    fun now(): Instant = Instant.fromEpochMilliseconds(nowInMillis())
    fun nowInMillis(): Long

    companion object : Singleton<TimeUtil>() {
        override lateinit var instanceProvider: () -> TimeUtil
    }
}
