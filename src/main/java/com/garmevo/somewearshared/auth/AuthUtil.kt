/*
 * Extends AuthProvider with the active user, an environment state flow and asynchronous sign-out.
 * The shared instance comes from the companion's lateinit instanceProvider, which must be assigned
 * before it is read.
 */
package com.garmevo.somewearshared.auth

import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Singleton

interface AuthUtil : AuthProvider {

    companion object : Singleton<AuthUtil>() {
        override lateinit var instanceProvider: () -> AuthUtil
    }

    val activeUser: AuthProvider.User?

    val environmentInfo: CommonStateFlow<SharedEnvironmentInfo>

    fun signOutAsync(isUserInitiated: Boolean)
}
