package com.garmevo.somewearshared.service

import com.squareup.wire.ProtoAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Custom delegate type provided when instantiating the [SharedGrpcClientImpl].
 */
interface SharedGrpcDelegate: UnaryGrpcDelegate, StreamGrpcDelegate {
    fun start()

    /**
     * Requests require auth unless requiresAuth is set to false.
     */
    class Metadata(
        val userAccountId: String? = null,
        val requestId: Int? = null,
        val requiresAuth: Boolean = true
    )

    companion object {
        val emptyBytes = ByteArray(0)
    }
}

suspend fun <V : Any> UnaryGrpcDelegate.makeCall(
    service: String,
    method: String,
    responseAdapter: ProtoAdapter<V>,
    body: ByteArray = SharedGrpcDelegate.emptyBytes,
    metadata: SharedGrpcDelegate.Metadata? = null,
): GrpcResult<V> {
    // The package is always aldanex.api.v1 and only service and method vary. Bytes are decoded
    // with responseAdapter once the call returns.
    return unaryCall("aldanex.api.v1", service, method, body, metadata).transform(responseAdapter::decode)
}

suspend fun <V : Any> StreamGrpcDelegate.makeStreamCall(
    service: String,
    method: String,
    responseAdapter: ProtoAdapter<V>,
    request: ByteArray = SharedGrpcDelegate.emptyBytes,
    metadata: SharedGrpcDelegate.Metadata? = null,
): Flow<V> {
    // Each streamed message is decoded on its own, so a malformed message ends the flow with the
    // decode exception.
    return this.streamCall("aldanex.api.v1", service, method, request, metadata)
        .transform { value -> emit(responseAdapter.decode(value)) }
}

// A CancellationException may wrap the StatusException; unwrap it so callers can still observe the status.
fun Throwable.sharedGrpcStatus(): GrpcResult.Status? =
    when (val unwrapped = if (this is CancellationException) cause ?: this else this) {
        is GrpcResult.StatusException -> unwrapped.status
        else -> null
    }
