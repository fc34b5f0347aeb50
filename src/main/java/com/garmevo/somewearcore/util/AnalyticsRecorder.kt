/*
 * Defines a sink for analytics events and non-fatal exceptions, reached through a singleton
 * companion whose provider yields null until setup installs a recorder.
 */
package com.garmevo.somewearcore.util

interface AnalyticsRecorder {
    fun emitEvent(event: AnalyticEvent)

    fun emitNonFatalException(exception: Exception)

    companion object : Singleton<AnalyticsRecorder?>() {
        override var instanceProvider: () -> AnalyticsRecorder? = { null }

        fun setup(analyticsRecorder: AnalyticsRecorder) {
            instanceProvider = { analyticsRecorder }
        }
    }
}
