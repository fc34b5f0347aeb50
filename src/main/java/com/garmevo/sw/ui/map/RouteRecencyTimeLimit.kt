package com.garmevo.sw.ui.map

import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withInt

import java.util.concurrent.TimeUnit

/**
 * Both thresholds are app preferences; the defaults below apply when none is stored.
 */
object RouteRecencyTimeLimit {

    /**
     * The amount of time that can elapse since the Active route element's timestamp, before it
     * is considered "Stale" instead.
     */
    val activeToStaleTimeLimitSeconds: AppPreference<Int> =
        AppPreference.withInt("RouteRecencyTimeLimit.activeToStale").defaultValue {
            activeToStaleTimeLimitSecondsDefault.toInt()
        }

    /**
     * The amount of time that can elapse since the Stale route element's timestamp, before it
     * is considered "Old" instead.
     */
    val staleToOldTimeLimitSeconds: AppPreference<Int> =
        AppPreference.withInt("RouteRecencyTimeLimit.staleToOld").defaultValue {
            staleToOldTimeLimitSecondsDefault.toInt()
        }

    /**
     * 10 minutes = 600 seconds, a Long narrowed with toInt for the Int preference.
     */
    private val activeToStaleTimeLimitSecondsDefault = TimeUnit.SECONDS.convert(10, TimeUnit.MINUTES)
    /**
     * 50 minutes = 3000 seconds.
     */
    private val staleToOldTimeLimitSecondsDefault = TimeUnit.SECONDS.convert(50, TimeUnit.MINUTES)

    /**
     * Age in seconds beyond which routes are considered invisible.
     */
    val invisibleTimeLimitSeconds: Long = TimeUnit.SECONDS.convert(1, TimeUnit.DAYS)
}
