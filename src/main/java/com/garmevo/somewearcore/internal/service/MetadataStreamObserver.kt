package com.garmevo.somewearcore.internal.service

import io.grpc.Metadata
import io.grpc.stub.StreamObserver

/**
 * Headers come through the call listener before any onNext, so observers can read them before the
 * contents.
 */
internal interface MetadataStreamObserver<V> : StreamObserver<V> {
    /**
     * Allows receiving headers (metadata) when the call starts.
     *
     * @param headers metadata received before any contents.
     */
    fun onHeaders(headers: Metadata)
}
