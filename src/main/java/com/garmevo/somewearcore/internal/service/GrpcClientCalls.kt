/*
 * Starts gRPC calls that send one request message and deliver responses to a
 * MetadataStreamObserver. Both public entry points share asyncUnaryRequestCall, which wraps the
 * observer in a ClientCall.Listener adapter, starts the call with the request metadata, asks for
 * inbound messages, then sends the body and half-closes. The adapter forwards headers, messages
 * and the closing status. It also drives flow control: streaming calls receive one message at a
 * time, while unary calls treat a second message as an error.
 */
package com.garmevo.somewearcore.internal.service

import com.garmevo.somewearshared.service.SharedEnvironmentInfo

import io.grpc.ClientCall
import io.grpc.Metadata
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException

internal object GrpcClientCalls {
    fun <ReqT, RespT> asyncUnaryCall(callReq: CallRequest<ReqT, RespT>, responseObserver: MetadataStreamObserver<RespT>) {
        asyncUnaryRequestCall(callReq, responseObserver, streamingResponse = false)
    }

    fun <ReqT, RespT> asyncServerStreamingCall(callReq: CallRequest<ReqT, RespT>, responseObserver: MetadataStreamObserver<RespT>) {
        asyncUnaryRequestCall(callReq, responseObserver, streamingResponse = true)
    }

    private fun <ReqT, RespT> asyncUnaryRequestCall(callReq: CallRequest<ReqT, RespT>, responseObserver: MetadataStreamObserver<RespT>, streamingResponse: Boolean) {
        val call = callReq.call
        val adaptedObserver = MetadataStreamObserverToCallListenerAdapter(responseObserver, call, streamingResponse)

        call.start(adaptedObserver, callReq.requestMetadata)
        if (streamingResponse) {
            call.request(1) // Request just one message for streaming calls
        } else {
            call.request(2) // Request two messages for unary calls - detect extra mis-behaving messages
        }
        // If sending or half-closing throws, the call is cancelled with the exception as its
        // cause, so the failure reaches the observer through onClose instead of escaping to the
        // caller.
        try {
            call.sendMessage(callReq.requestBody)
            call.halfClose()
        } catch (e: RuntimeException) {
            call.cancel(null, e)
        } catch (e: java.lang.Error) {
            call.cancel(null, e)
        }
    }

    /**
     * Extracts the Status from either of gRPC's status exception types; any other throwable gives
     * null.
     */
    fun statusFromThrowable(throwable: Throwable): Status? {
        if (throwable is StatusRuntimeException) {
            return throwable.status
        } else if (throwable is StatusException) {
            return throwable.status
        }
        return null
    }

    /**
     * Bundles a call that has not been started yet with its single request body and the metadata
     * sent at start.
     */
    data class CallRequest<ReqT, RespT>(
            val call: ClientCall<ReqT, RespT>,
            val requestBody: ReqT,
            val requestMetadata: Metadata,
            val authHeader: String?,
            val environmentInfo: SharedEnvironmentInfo,
            val traceId: String
    )

    private class MetadataStreamObserverToCallListenerAdapter<ReqT, RespT>(
            private val observer: MetadataStreamObserver<RespT>, private val call: ClientCall<ReqT, RespT>, private val streamingResponse: Boolean
    ) : ClientCall.Listener<RespT>() {

        /**
         * Set by the first message, so that a later message on a non-streaming call can be
         * detected.
         */
        private var firstResponseReceived: Boolean = false

        override fun onHeaders(headers: Metadata) {
            observer.onHeaders(headers)
        }

        override
        fun onMessage(message: RespT) {
            // For example, a unary call requested two messages; when the second arrives, the flag
            // is already true and an INTERNAL status exception is thrown.
            if (firstResponseReceived && !streamingResponse) {
                val e = Status.INTERNAL.withDescription("More than one responses received for unary or client-streaming call").asRuntimeException()
                throw e
            }
            firstResponseReceived = true
            observer.onNext(message)

            if (streamingResponse) { // Request delivery of the next inbound message
                call.request(1)
            }
        }

        override
        fun onClose(status: Status, trailers: Metadata) {
            // A non-OK status becomes a StatusRuntimeException that carries the trailers, so
            // statusFromThrowable can recover the status later.
            if (status.isOk) {
                observer.onCompleted()
            } else {
                observer.onError(status.asRuntimeException(trailers))
            }
        }

        override
        /**
         * Readiness is not tracked because the single request is sent right after start, without
         * waiting for the call to become ready.
         */
        fun onReady() {
            // Don't care
        }
    }
}
