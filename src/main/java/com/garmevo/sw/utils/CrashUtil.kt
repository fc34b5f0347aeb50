/*
 * Tags Crashlytics reports with the signed-in user's uid. start collects the auth state flow on a
 * serial scope and skips states that have no signed-in user.
 */
package com.garmevo.sw.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.utils.auth.HasAuthUtil

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CrashUtil(scopeProvider: ScopeProvider = Scopes) : HasAuthUtil {
    private val isEnabled = true
    private val scope = scopeProvider.serial()

    fun setup() {
    }

    fun start() {
        if (!isEnabled) return

        // Each call launches another collector that runs for as long as the scope lives.
        authUtil.authState.onEach { authState ->
            val user = authState.signedInUser() ?: return@onEach
            FirebaseCrashlytics.getInstance().setUserId(user.uid)
        }.launchIn(scope)
    }
}
