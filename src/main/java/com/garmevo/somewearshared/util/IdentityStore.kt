package com.garmevo.somewearshared.util

import com.garmevo.somewearshared.auth.AuthUtil

/**
 * Persistent store bound to the currently logged in user.
 */
open class IdentityStore<V>(
    name: String,
    mapper: SettingsMapper<V>,
    val authUtil: AuthUtil = AuthUtil.instance,
) : GlobalStore<V>(name, mapper) {

    /**
     * Override namePrefix to use the current authenticated user's UID.
     */
    override fun namePrefix(): String {
        val uid = authUtil.authState.value.signedInUser()?.uid

        // A null and an empty uid both map to "default.", so they share values; uid "abc" gives
        // "abc.".
        return (if (uid.isNullOrEmpty()) "default" else uid) + "."
    }

    companion object
}
