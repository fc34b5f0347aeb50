// Stand-in for the Datadog Android SDK core (served by no registry), written from its caller
// somewearcore/api/AldanexCoreConfig.kt. Remote logging is a service: this stand-in is plain,
// sends nothing anywhere and keeps nothing.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    fun initialize(context: Context, configuration: Configuration, trackingConsent: TrackingConsent) {}

    fun setVerbosity(level: Int) {}
}

enum class DatadogSite { US5 }
