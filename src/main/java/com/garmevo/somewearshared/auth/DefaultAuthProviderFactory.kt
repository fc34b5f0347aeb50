package com.garmevo.somewearshared.auth

class DefaultAuthProviderFactory : AuthProviderFactory {
    /**
     * Each call builds a new AldanexAuthProvider, so callers should keep the result.
     */
    override fun build(info: AuthProviderFactory.ProviderInfo): AuthProvider =
        AldanexAuthProvider(info)
}
