package com.garmevo.somewearcore.internal.service

import io.grpc.CallCredentials
import io.grpc.Metadata
import io.grpc.Status
import java.util.concurrent.Executor

/**
 * A CallCredentials implementation that adds the specified authorization header to every
 * gRPC request. The scheme is expected to be part of the header value itself.
 */
class AuthHeaderCredentials(
    private val header: String,
): CallCredentials() {
    override fun thisUsesUnstableApi() {}

    override fun applyRequestMetadata(
        requestInfo: RequestInfo,
        appExecutor: Executor,
        applier: MetadataApplier
    ) {
        try {
            val headers = Metadata()
            // The same header value is attached to every request made with these credentials.
            headers.put(AuthorizationHeaderKey, header)
            applier.apply(headers)
        } catch (e: Throwable) {
            // Any failure fails the call with UNAUTHENTICATED, with the cause attached, instead of
            // throwing.
            applier.fail(Status.UNAUTHENTICATED.withCause(e))
        }
    }

    companion object {
        /**
         * Metadata.Key.of lowercases the name, so this goes out as "authorization".
         */
        private val AuthorizationHeaderKey: Metadata.Key<String> = Metadata.Key.of(
            "Authorization", Metadata.ASCII_STRING_MARSHALLER)
    }
}
