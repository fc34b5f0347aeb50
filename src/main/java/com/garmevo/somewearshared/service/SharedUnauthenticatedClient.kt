/*
 * Gives typed access to gRPC calls made without a signed-in user: sign-in, sign-up, token refresh,
 * external token creation and a system status check. Each method hands makeCall a service name, a
 * method name and the Wire adapter for decoding the response. All but the status check also pass
 * the Wire-encoded request. The build extension creates the client from a factory for a given
 * environment.
 */
package com.garmevo.somewearshared.service

import com.aldanex.api.v1.wire.ExternalTokenRequest
import com.aldanex.api.v1.wire.ExternalTokenResponse
import com.aldanex.api.v1.wire.RefreshAccessTokenRequest
import com.aldanex.api.v1.wire.SystemStatusResponse
import com.aldanex.wire.SignInRequest
import com.aldanex.wire.SignInResponse
import com.aldanex.wire.SignUpRequest

/**
 * Implementing UnaryGrpcDelegate by delegation means unaryCall goes straight to grpc, so this
 * client can stand in wherever a raw delegate is expected.
 */
class SharedUnauthenticatedClient(val grpc: UnaryGrpcDelegate): UnaryGrpcDelegate by grpc {

    suspend fun signIn(
        request: SignInRequest
    ): GrpcResult<SignInResponse> = grpc.makeCall(
        "User", "SignIn", SignInResponse.ADAPTER, request.encode()
    )

    /**
     * Sign-up decodes the same SignInResponse type as sign-in.
     */
    suspend fun signUp(
        request: SignUpRequest
    ): GrpcResult<SignInResponse> = grpc.makeCall(
        "User", "SignUp", SignInResponse.ADAPTER, request.encode()
    )

    suspend fun refreshAccessToken(
        refreshAccessTokenRequest: RefreshAccessTokenRequest,
    ): GrpcResult<SignInResponse> = grpc.makeCall(
        service = "User",
        method = "RefreshAccessToken",
        responseAdapter = SignInResponse.ADAPTER,
        body = refreshAccessTokenRequest.encode()
    )

    suspend fun createExternalAccessToken(
        externalAccessTokenRequest: ExternalTokenRequest
    ): GrpcResult<ExternalTokenResponse> = grpc.makeCall(
        "User", "CreateExternalToken", ExternalTokenResponse.ADAPTER, externalAccessTokenRequest.encode()
    )

    /**
     * Targets the Aldanex service rather than User and passes no request body argument.
     */
    suspend fun checkSystemStatus(): GrpcResult<SystemStatusResponse> {
        return grpc.makeCall("Aldanex", "CheckSystemStatus", SystemStatusResponse.ADAPTER)
    }
}

/**
 * The delegate that the factory builds for this environment backs both the typed calls and the
 * forwarded unaryCall.
 */
fun UnauthenticatedClientFactory.build(environment: SharedEnvironmentInfo): SharedUnauthenticatedClient {
    return SharedUnauthenticatedClient(buildUnauthenticated(environment))
}
