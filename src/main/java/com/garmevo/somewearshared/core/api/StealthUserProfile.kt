/*
 * Fixed profile with a tracking frequency of 30 and 30, auto tracking off, encryption on and
 * noSleep set.
 */
package com.garmevo.somewearshared.core.api

internal object StealthUserProfile : UserProfile {
    override val defaultTrackingFrequency = TrackingFrequency(30, 30)
    override val autoTrackingOn = false
    override val encryptionEnabled = true
    override val noSleep = true
}
