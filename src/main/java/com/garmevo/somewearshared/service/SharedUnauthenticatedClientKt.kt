package com.garmevo.somewearshared.service

/**
 * Wraps the factory's delegate for this environment in the typed client.
 */
fun UnauthenticatedClientFactory.build(environment: SharedEnvironmentInfo): SharedUnauthenticatedClient {
    return SharedUnauthenticatedClient(buildUnauthenticated(environment))
}
