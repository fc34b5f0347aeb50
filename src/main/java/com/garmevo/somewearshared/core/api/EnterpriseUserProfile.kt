/*
 * Fixed profile settings: tracking on automatically, encryption enabled and sleep turned off.
 */
package com.garmevo.somewearshared.core.api

internal object EnterpriseUserProfile : UserProfile {
    override val autoTrackingOn = true
    override val defaultTrackingFrequency = TrackingFrequency(30, 60)
    override val encryptionEnabled = true
    override val noSleep = true
}
