package com.garmevo.sw.metrics

import android.app.Application
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.util.AnalyticEvent
import com.garmevo.somewearcore.util.AnalyticsRecorder

/**
 * The app's analytics recorder: events and non-fatal exceptions go to the app log, which the log
 * upload carries off the device.
 */
class AppAnalyticsRecorder(application: Application) : AnalyticsRecorder {
    private val log = LogModule.logger("AppAnalyticsRecorder")

    override fun emitEvent(event: AnalyticEvent) {
        log.info("event ${event.key}" + (event.properties?.let { "; properties=$it" } ?: ""))
    }

    override fun emitNonFatalException(exception: Exception) {
        log.error("non-fatal exception", exception)
    }
}
