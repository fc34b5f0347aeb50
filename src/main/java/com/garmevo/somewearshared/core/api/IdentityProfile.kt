/*
 * Builds the wire UserProfile for an identity profile. A single when picks both the wire profile
 * type and the matching defaults object. That object's tracking, interval, encryption and no-sleep
 * settings are then copied into the message.
 */
package com.garmevo.somewearshared.core.api

import com.aldanex.wire.UserProfile
import com.aldanex.wire.UserProfile.UserProfileType
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.core.internal.util.toOptionalBool

// Converts an identity profile to the wire user profile, filled from the
// default settings of the matching profile.
fun IdentityProfile.toUserProfile(): UserProfile {
    // The when has no else branch, so it compiles only while it covers every IdentityProfile case,
    // and each new case needs its own pair here.
    val (type, profile) =
        when (this) {
            IdentityProfile.Consumer -> UserProfileType.UserProfileTypeConsumer to ConsumerUserProfile
            IdentityProfile.Enterprise -> UserProfileType.UserProfileTypeEnterprise to EnterpriseUserProfile
            IdentityProfile.Stealth -> UserProfileType.UserProfileTypeStealth to StealthUserProfile
            IdentityProfile.AtakDefault -> UserProfileType.UserProfileTypeAtakDefault to AtakDefaultUserProfile
        }
    // Boolean settings pass through toOptionalBool into the optional wire fields. Both intervals
    // come from the default tracking frequency, in seconds.
    return UserProfile(
        type = type,
        automatic_tracking = profile.autoTrackingOn.toOptionalBool(),
        default_gps_interval = profile.defaultTrackingFrequency.gpsSeconds,
        default_send_interval = profile.defaultTrackingFrequency.sendingSeconds,
        encryption_enabled = profile.encryptionEnabled.toOptionalBool(),
        no_sleep = profile.noSleep.toOptionalBool(),
    )
}
