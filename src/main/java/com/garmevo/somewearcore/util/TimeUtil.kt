package com.garmevo.somewearcore.util

import android.content.Context
import java.util.Date

/**
 * Utility responsible for providing the current time and managing
 * time-related lifecycle operations such as starting and stopping.
 */
interface TimeUtil {
    /**
     * Returns the current local time as a [Date] object.
     */
    fun now(): Date

    /**
     * Initializes or starts the time provider.
     */
    fun start()

    /**
     * Cleans up resources and stops the time provider.
     */
    fun destroy()

    /**
     * Companion object that manages the singleton instance of [TimeUtil].
     *
     */
    companion object : Singleton<TimeUtil>() {
        // Must be assigned, normally by setup, before instance or build is read, or lateinit
        // throws.
        override lateinit var instanceProvider: () -> TimeUtil

        /**
         * Installs a provider that creates a [TimeUtilImpl] for the given context
         * and starts the resulting instance.
         *
         * @param context The Android context passed to the implementation.
         */
        fun setup(context: Context) {
            instanceProvider = { TimeUtilImpl(context) }
            // Because instance is lazy and cached, a later setup swaps the provider but starts the
            // first-created instance again.
            instance.start()
        }
    }
}
