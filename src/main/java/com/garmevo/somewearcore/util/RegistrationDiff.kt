/*
 * Holds registration settings in one value object; each field is nullable and defaults to null, so
 * callers set only some.
 */
package com.garmevo.somewearcore.util

import com.aldanex.gen.CommandProto

data class RegistrationDiff(
    val userAccountId: Long? = null,
    val newIdentityId: Long? = null,
    val newUserProfileType: CommandProto.UserProfile.UserProfileType? = null,
    val newIntervalSeconds: Int? = null,
    val newAutoTracking: Boolean? = null,
    val newEncryptionEnabled: Boolean? = null,
    val newNoSleep: Boolean? = null,
)
