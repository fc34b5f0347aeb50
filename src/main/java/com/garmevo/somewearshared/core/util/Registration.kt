package com.garmevo.somewearshared.core.util

/**
 * Holds an identity id and a user account id, each null when not set.
 */
data class Registration(
    val identityId: Long? = null,
    val userAccountId: Long? = null,
)
