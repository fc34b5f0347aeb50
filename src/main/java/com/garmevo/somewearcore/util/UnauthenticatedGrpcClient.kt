/*
 * Makes unauthenticated unary gRPC calls with byte-array payloads over one channel built at
 * construction from the given environment. unaryCall turns the package, service and method into a
 * MethodDescriptor and hands it to makeCall. makeCall adds a fresh trace ID and a 10-second
 * deadline, then suspends until the observer resumes it with either a success or an error code.
 * close() and disconnect() shut the channel down immediately. The channel is built only in init,
 * so later calls go to the closed channel.
 */
package com.garmevo.somewearcore.util

import android.content.Context
import com.garmevo.somewearcore.internal.service.ByteArrayMarshaller
import com.garmevo.somewearcore.internal.service.GrpcChannels
import com.garmevo.somewearcore.internal.service.GrpcClientCalls
import com.garmevo.somewearcore.internal.service.MetadataStreamObserver
import com.garmevo.somewearcore.internal.service.AldanexGrpcClientImpl
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.service.SharedGrpcDelegate
import com.garmevo.somewearshared.service.UnaryGrpcDelegate
import com.garmevo.somewearshared.util.LoggerModule
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import java.io.Closeable
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class UnauthenticatedGrpcClient(
    private val context: Context,
    private val apiKey: String,
    private val appVersion: String,
    private val buildVersion: String,
    private val environmentInfo: SharedEnvironmentInfo
): Closeable, UnaryGrpcDelegate {
    private lateinit var channel: ManagedChannel

    init {
        setupChannels(environmentInfo)
    }

    fun disconnect() {
        LoggerModule.provider(UnauthenticatedGrpcClient::class.simpleName ?: "").debug("disconnect: will disconnect")
        shutdownChannels()
    }

    override fun close() {
        disconnect()
    }

    override suspend fun unaryCall(
        servicePackage: String,
        service: String,
        method: String,
        request: ByteArray,
        metadata: SharedGrpcDelegate.Metadata?
    ): GrpcResult<ByteArray> {
        // The full method name has the form "package.Service/Method". Both marshallers pass raw
        // bytes through, so callers encode and decode the protobuf themselves.
        val descriptor = MethodDescriptor.newBuilder<ByteArray, ByteArray>()
            .setType(MethodDescriptor.MethodType.UNARY)
            .setFullMethodName("$servicePackage.$service/$method")
            .setSampledToLocalTracing(true)
            .setRequestMarshaller(ByteArrayMarshaller())
            .setResponseMarshaller(ByteArrayMarshaller())
            .build()

        val res = makeCall(descriptor, request)
        // The environment fields are copied from the result, which always carries this client's
        // own environmentInfo from prepareCallReq.
        val info = SharedEnvironmentInfo(
            grpcHost = res.environmentInfo.grpcHost,
            grpcPort = res.environmentInfo.grpcPort,
            restUrl = res.environmentInfo.restUrl,
            plaintext = res.environmentInfo.plaintext
        )
        // An error keeps only its status code, and a success keeps the payload and any user
        // account ID taken from the response headers.
        return when (res) {
            is GrpcResult.Success -> GrpcResult.Success(res.data, res.userAccountId, info)
            is GrpcResult.Error -> GrpcResult.Error(res.status!!.code, info)
        }
    }

    private fun <Req, Res> prepareCallReq(
        methodDescriptor: MethodDescriptor<Req, Res>,
        requestBody: Req,
        deadlineInMills: Long?,
    ): GrpcClientCalls.CallRequest<Req, Res> {
        val metadata = Metadata()

        val traceId = createTraceId()
        metadata.put(AldanexGrpcClientImpl.TraceIdKey, traceId)

        var callOptions = CallOptions.DEFAULT
        if (deadlineInMills != null)
            // With the 10_000 passed by makeCall, a call with no reply within 10 s is ended by
            // gRPC with a deadline error and arrives in onError.
            callOptions = callOptions.withDeadlineAfter(deadlineInMills, TimeUnit.MILLISECONDS)
        val call = channel.newCall(
            methodDescriptor,
            callOptions
        )

        return GrpcClientCalls.CallRequest(
            call = call,
            requestBody = requestBody,
            requestMetadata = metadata,
            authHeader = null,
            environmentInfo = environmentInfo,
            traceId = traceId
        )
    }

    private suspend fun <Req, Res> makeCall(
        methodDescriptor: MethodDescriptor<Req, Res>,
        requestBody: Req
    ): GrpcResult<Res> {
        val request = prepareCallReq(methodDescriptor, requestBody, 10_000)

        LoggerModule.provider(UnauthenticatedGrpcClient::class.simpleName ?: "")
            .debug("${methodDescriptor.fullMethodName}: start; traceId=${request.traceId}; host=${environmentInfo}")

        // The coroutine resumes exactly once, from onNext on success or from onError on failure.
        // onCompleted is left empty because the unary reply has already been delivered by onNext.
        return suspendCancellableCoroutine cont@{ cont ->
            try {
                GrpcClientCalls.asyncUnaryCall(request, object : MetadataStreamObserver<Res> {
                    private var responseUserAccountId: String? = null

                    override fun onHeaders(headers: Metadata) {
                        // The header value from the response takes precedence. Otherwise the value
                        // falls back to the request metadata, which here holds only the trace ID
                        // key.
                        responseUserAccountId = headers[AldanexGrpcClientImpl.UserAccountIdKey]
                            ?: request.requestMetadata[AldanexGrpcClientImpl.UserAccountIdKey]
                    }

                    override fun onNext(value: Res) {
                        LoggerModule.provider(this::class.simpleName ?: "")
                            .debug("${methodDescriptor.fullMethodName}: OK; traceId=${request.traceId}")
                        cont.resume(GrpcResult.Success(
                            value,
                            responseUserAccountId,
                            request.environmentInfo
                        ))
                    }

                    override fun onError(t: Throwable?) {
                        LoggerModule.provider(this::class.simpleName ?: "")
                            .debug("${methodDescriptor.fullMethodName}: failed; ${t?.message}; traceId=${request.traceId}")
                        // A null throwable maps to UNKNOWN. A AldanexCancellation cause maps to
                        // CANCELLED. Otherwise the status comes from the throwable, defaulting to
                        // UNKNOWN.
                        val status = when {
                            t == null -> Status.UNKNOWN
                            (t.cause is AldanexGrpcClientImpl.AldanexCancellation) -> Status.CANCELLED
                            else -> GrpcClientCalls.statusFromThrowable(t) ?: Status.UNKNOWN
                        }
                        // The result carries the integer gRPC status code, for example 1 for
                        // CANCELLED and 2 for UNKNOWN.
                        cont.resume(GrpcResult.Error(status.code.value(), request.environmentInfo))
                    }

                    override fun onCompleted() {
                    }
                })
            } catch (e: Throwable) {
                // An exception thrown while starting the call is turned into an UNKNOWN result
                // rather than escaping the suspend function.
                LoggerModule.provider(UnauthenticatedGrpcClient::class.simpleName ?: "")
                    .debug("makeCall: failed; ${e.message}; methodDescriptor=${methodDescriptor.fullMethodName}")
                cont.resume(GrpcResult.Error(Status.UNKNOWN.code.value(), request.environmentInfo))
            }
        }
    }

    private fun createTraceId(): String {
        val guid = UUID.randomUUID()
        // Each 64-bit half is printed as unsigned hex without zero padding, so the ID has at most
        // 32 characters and can be shorter. For example, halves 0x1 and 0x10 give "110".
        return "${guid.mostSignificantBits.toULong().toString(16)}${guid.leastSignificantBits.toULong().toString(16)}"
    }

    private fun shutdownChannels() {
        try {
            // shutdownNow cancels any in-flight calls, which then resolve through onError. Any
            // exception it throws is only logged.
            channel.shutdownNow()
        } catch (e: Throwable) {
            LoggerModule.provider(UnauthenticatedGrpcClient::class.simpleName ?: "")
                .debug("shutdownChannel: shutdown interrupted; error=${e.message}")
        }
    }

    private fun setupChannels(environmentInfo: SharedEnvironmentInfo) {
        channel = GrpcChannels.builder(
            context = context,
            environmentInfo = environmentInfo,
            apiKey = apiKey,
            appVersion = appVersion,
            buildVersion = buildVersion,
            allowUserDefinedCerts = environmentInfo.isDefault().not()
        ).build()
    }
}
