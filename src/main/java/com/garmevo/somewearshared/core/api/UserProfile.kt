/*
 * Read-only user settings for encryption, auto-tracking, default tracking frequency and no-sleep.
 */
package com.garmevo.somewearshared.core.api

interface UserProfile {
    val encryptionEnabled: Boolean
    val autoTrackingOn: Boolean
    val defaultTrackingFrequency: TrackingFrequency
    val noSleep: Boolean
}
