/*
 * Defines how an AuthProvider gets built from its dependencies. Callers fill a ProviderInfo with
 * the app context, environment info, scope provider, an unauthenticated client and a function that
 * yields the authenticated client, then pass it to build.
 */
package com.garmevo.somewearshared.auth

import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.service.SharedUnauthenticatedClient
import com.garmevo.somewearshared.util.AppContext

interface AuthProviderFactory {

    class ProviderInfo(
        val context: AppContext,
        val environmentInfo: SharedEnvironmentInfo,
        val scopeProvider: ScopeProvider,

        /**
         * Client for calls that do not require authentication.
         */
        val unauthenticatedClient: SharedUnauthenticatedClient,

        /**
         * Lazy accessor to an authenticated client.
         */
        val authenticatedClientProvider: () -> SharedGrpcClient
    )

    fun build(info: ProviderInfo): AuthProvider
}
