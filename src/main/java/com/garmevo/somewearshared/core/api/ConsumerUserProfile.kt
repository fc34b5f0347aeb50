/*
 * Fixed user profile with a 30-minute tracking interval and auto-tracking, no-sleep and encryption
 * all switched off.
 */
package com.garmevo.somewearshared.core.api

import kotlin.time.Duration.Companion.minutes

object ConsumerUserProfile : UserProfile {

    /**
     * 30 minutes becomes 1800 seconds, which is passed as both TrackingFrequency arguments.
     */
    private val DEFAULT_INTERVAL = 30.minutes.inWholeSeconds.toInt()

    override val defaultTrackingFrequency: TrackingFrequency =
        TrackingFrequency(DEFAULT_INTERVAL, DEFAULT_INTERVAL)

    override val autoTrackingOn: Boolean = false
    override val noSleep: Boolean = false
    override val encryptionEnabled: Boolean = false

}
