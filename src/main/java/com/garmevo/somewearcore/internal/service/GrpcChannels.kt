/*
 * Prepares gRPC channel builders for a configured environment. builder reads host, port and
 * plaintext from SharedEnvironmentInfo and sets up an interceptor that carries the API key, app
 * version, build version and platform headers. It then chooses plaintext or TLS on a base builder.
 * It can also install a socket factory backed by UserPermittingTrustManager. The result is wrapped
 * in an AndroidChannelBuilder bound to the given Context, and callers still build the channel
 * themselves. The Metadata extension helpers turn string pairs into ASCII header keys for that
 * interceptor.
 */
package com.garmevo.somewearcore.internal.service

import android.content.Context
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import io.grpc.ClientInterceptor
import io.grpc.ManagedChannelBuilder
import io.grpc.Metadata
import io.grpc.android.AndroidChannelBuilder
import io.grpc.okhttp.OkHttpChannelBuilder
import io.grpc.stub.MetadataUtils
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

object GrpcChannels {
    private val log: Logger = LogModule.logger(GrpcChannels.javaClass)

    /**
     * Builds a gRPC channel builder for the given environment with the API metadata headers
     * attached, wrapped in an AndroidChannelBuilder.
     */
    fun builder(
        context: Context,
        environmentInfo: SharedEnvironmentInfo,
        apiKey: String,
        appVersion: String,
        buildVersion: String,
        allowUserDefinedCerts: Boolean,
    ): AndroidChannelBuilder {
        val host = environmentInfo.grpcHost
        val port = environmentInfo.grpcPort
        val plaintext = environmentInfo.plaintext
        LoggerModule.provider(GrpcChannels::class.simpleName ?: "")
            .debug("channelBuilder: start; host=$host; port=$port; plaintext=$plaintext")

        // The interceptor created below attaches these four headers to every call made on the
        // resulting channel.
        val metadataHeaders = Metadata()
        metadataHeaders.putAll(
            "x-api-key" to apiKey,
            "x-app-version" to appVersion,
            "x-build-version" to buildVersion,
            "x-platform" to "Android"
        )
        val metadataInterceptor: ClientInterceptor = MetadataUtils.newAttachHeadersInterceptor(metadataHeaders)

        // forAddress uses whichever transport provider is available at runtime, which is why the
        // OkHttp case below needs a type check.
        var baseChannelBuilder: ManagedChannelBuilder<*> = ManagedChannelBuilder.forAddress(host, port)
        if (plaintext) {
            baseChannelBuilder = baseChannelBuilder.usePlaintext()
        }

        // Add user-defined certificate trust support when using OkHttp transport
        if (!plaintext && allowUserDefinedCerts && baseChannelBuilder is OkHttpChannelBuilder) {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager?>(UserPermittingTrustManager.withDefaults()), null)
            baseChannelBuilder.sslSocketFactory(sslContext.socketFactory)
        }

        // Wrap with AndroidChannelBuilder and attach the metadata headers
        val androidChannelBuilder = AndroidChannelBuilder.usingBuilder(baseChannelBuilder)
            .context(context)
            .intercept(metadataInterceptor)

        // The Android wrapper uses the Context to follow network connectivity changes for the
        // channel.
        return androidChannelBuilder
    }
}

/**
 * Metadata allows repeated keys, so passing the same name twice adds a second value rather than
 * replacing the first.
 */
internal fun Metadata.putAll(vararg entries: Pair<String, String>) {
    entries.forEach { (name, value) -> put(name, value) }
}

/**
 * A new ASCII key is built on every call; gRPC lowercases the name and rejects names ending in
 * -bin, a suffix reserved for binary values.
 */
private fun Metadata.put(name: String, value: String) {
    val metaKey = Metadata.Key.of(
        name, Metadata.ASCII_STRING_MARSHALLER
    )
    put(metaKey, value)
}
