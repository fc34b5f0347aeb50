/*
 * Holds the registration fields carried by an update; a null property means the update gave no
 * value for it, and every property defaults to null.
 */
package com.garmevo.somewearshared.core.internal.extension

import com.aldanex.wire.UserProfile

data class RegistrationDiff(
    val newIdentityId: Long? = null,
    val newUserProfileType: UserProfile.UserProfileType? = null,
    val newIntervalSeconds: Int? = null,
    val newAutoTracking: Boolean? = null,
    val newEncryptionEnabled: Boolean? = null,
    val newNoSleep: Boolean? = null,
)
