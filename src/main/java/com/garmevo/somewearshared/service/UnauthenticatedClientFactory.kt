/*
 * Builds a unary delegate for an environment, which the build extension then wraps in
 * SharedUnauthenticatedClient.
 */
package com.garmevo.somewearshared.service

interface UnauthenticatedClientFactory {
    fun buildUnauthenticated(environment: SharedEnvironmentInfo): UnaryGrpcDelegate
}
