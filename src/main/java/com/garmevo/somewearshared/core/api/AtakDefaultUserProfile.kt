/*
 * Fixed user profile with a 30, 30 tracking frequency and auto-tracking, no-sleep and encryption
 * all switched on.
 */
package com.garmevo.somewearshared.core.api

object AtakDefaultUserProfile : UserProfile {

    override val defaultTrackingFrequency: TrackingFrequency = TrackingFrequency(30, 30)
    override val autoTrackingOn: Boolean = true
    override val noSleep: Boolean = true
    override val encryptionEnabled: Boolean = true

}
