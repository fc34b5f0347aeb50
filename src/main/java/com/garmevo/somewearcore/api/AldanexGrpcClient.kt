/*
 * Defines the contract for a client that makes Aldanex gRPC calls. Each network call is a suspend
 * function that returns its response wrapped in a GrpcResult, so callers branch on success or
 * failure rather than catching exceptions. The companion object is both the singleton holder and
 * the factory for unauthenticated clients. setup must run before either is used, because it is the
 * only code here that assigns the two lateinit providers. The okData extension unwraps a result to
 * its data, or to null for anything other than Success.
 */
package com.garmevo.somewearcore.api

import com.aldanex.api.v1.CheckDeviceResponse
import com.aldanex.api.v1.ConfirmDeliveryRequest
import com.aldanex.api.v1.CreateResourceAccountRequest
import com.aldanex.api.v1.CreateResourceAccountResponse
import com.aldanex.api.v1.CreateWorkspaceRequest
import com.aldanex.api.v1.ExternalTokenRequest
import com.aldanex.api.v1.ExternalTokenResponse
import com.aldanex.api.v1.FileServiceProto
import com.aldanex.api.v1.GetAssetsResponse
import com.aldanex.api.v1.GetFeaturesResponse
import com.aldanex.api.v1.GetWorkspaceAccountsRequest
import com.aldanex.api.v1.GetWorkspacesRequest
import com.aldanex.api.v1.GetWorkspacesResponse
import com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest
import com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse
import com.aldanex.api.v1.JoinWorkspaceByInviteRequest
import com.aldanex.api.v1.JoinWorkspaceByInviteResponse
import com.aldanex.api.v1.JoinWorkspaceRequest
import com.aldanex.api.v1.RefreshAccessTokenRequest
import com.aldanex.api.v1.RegisterClientRequest
import com.aldanex.api.v1.SendMetricEventsResponse
import com.aldanex.api.v1.SendPackageResponse
import com.aldanex.api.v1.SignOutRequest
import com.aldanex.api.v1.SystemStatusResponse
import com.aldanex.api.v1.UploadLogFileResponse
import com.aldanex.gen.ClientProto
import com.aldanex.gen.DeviceProto
import com.aldanex.gen.DeviceRecordProto
import com.aldanex.gen.LogEventProto
import com.aldanex.gen.MetricEventProto
import com.aldanex.gen.PackageProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.internal.service.AldanexGrpcClientImpl
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.somewearcore.util.UnauthenticatedGrpcClient
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.core.api.AppStateProvider
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.service.SharedGrpcDelegate
import com.garmevo.somewearshared.service.UnaryGrpcDelegate
import com.garmevo.somewearshared.service.UnauthenticatedClientFactory
import com.garmevo.somewearshared.util.Scopes

/**
 * The public API for the Aldanex gRPC client.
 */
interface AldanexGrpcClient : SharedGrpcDelegate {

    /**
     * Calls with no parameters take everything they need from state the implementation holds; none
     * of that state is passed in here.
     */
    suspend fun getFeatures(): GrpcResult<GetFeaturesResponse>
    suspend fun checkSystemStatus(): GrpcResult<SystemStatusResponse>
    suspend fun getWorkspaceAssets(): GrpcResult<GetAssetsResponse>
    suspend fun getActiveDevice(): GrpcResult<DeviceProto.DeviceDto>
    suspend fun getWorkspaceDevices(): GrpcResult<DeviceProto.DeviceList>
    suspend fun unregisterDevice(): GrpcResult<DeviceProto.DeviceList>
    suspend fun sendMetricEvents(events: MetricEventProto.MetricEventList): GrpcResult<SendMetricEventsResponse>
    /**
     * requestId defaults to null, so callers that do not track the request can leave it out;
     * userAccountId must still be given explicitly, even when it is null.
     */
    suspend fun sendPackage(
        request: PackageProto.Package,
        userAccountId: String?,
        requestId: Int? = null
    ): GrpcResult<SendPackageResponse>
    suspend fun checkDevice(device: DeviceRecordProto.DeviceRecord): GrpcResult<CheckDeviceResponse>
    suspend fun uploadLogFiles(files: LogEventProto.LogFileList): GrpcResult<UploadLogFileResponse>

    suspend fun getWorkspaces(request: GetWorkspacesRequest): GrpcResult<GetWorkspacesResponse>
    /**
     * userAccountId is nullable, so a caller may leave the target account unset and send only the
     * request message.
     */
    suspend fun getWorkspaceAccounts(
        request: GetWorkspaceAccountsRequest,
        userAccountId: String?
    ): GrpcResult<UserProto.UserResponseList>
    suspend fun createWorkspace(request: CreateWorkspaceRequest): GrpcResult<UserProto.WorkspaceResponse>
    suspend fun joinWorkspace(request: JoinWorkspaceRequest): GrpcResult<UserProto.WorkspaceResponse>
    suspend fun issueWorkspaceInviteToken(request: IssueWorkspaceInviteTokenRequest): GrpcResult<IssueWorkspaceInviteTokenResponse>
    suspend fun joinWorkspaceByInvite(request: JoinWorkspaceByInviteRequest): GrpcResult<JoinWorkspaceByInviteResponse>
    suspend fun confirmPackageDelivery(request: ConfirmDeliveryRequest): GrpcResult<ConfirmDeliveryRequest>
    suspend fun signIn(request: UserProto.SignInRequest): GrpcResult<UserProto.SignInResponse>
    suspend fun signUp(request: UserProto.SignUpRequest): GrpcResult<UserProto.SignInResponse>
    suspend fun signOut(request: SignOutRequest): GrpcResult<SignOutRequest>
    suspend fun refreshAccessToken(request: RefreshAccessTokenRequest): GrpcResult<UserProto.SignInResponse>
    /**
     * Takes a ClientProto.Client rather than a request message, and its result is typed as a
     * RegisterClientRequest.
     */
    suspend fun registerClient(client: ClientProto.Client): GrpcResult<RegisterClientRequest>
    suspend fun createResourceAccount(
        request: CreateResourceAccountRequest
    ): GrpcResult<CreateResourceAccountResponse>
    suspend fun createExternalToken(request: ExternalTokenRequest): GrpcResult<ExternalTokenResponse>

    // ── File Service ──────────────────────────────────────────────────────────
    suspend fun getSingleFileUrl(
        request: FileServiceProto.GetSingleFileUrlRequest
    ): GrpcResult<FileServiceProto.GetSingleFileUrlResponse>
    /**
     * Obtains a URL for uploading; the file transfer itself is not part of this interface.
     */
    suspend fun getFileUploadUrl(
        request: FileServiceProto.GetUploadUrlRequest
    ): GrpcResult<FileServiceProto.GetUploadUrlResponse>

    // ── Cleanup ───────────────────────────────────────────────────────────────
    fun cancelRequest(requestId: Int)
    /**
     * Unlike the calls above, the cleanup methods are not suspend functions, so they can be called
     * from non-coroutine code such as lifecycle callbacks.
     */
    fun disconnect()
    /**
     * Declared separately from disconnect, so an implementation can treat ending the connection
     * and tearing the client down as different steps.
     */
    fun destroy()

    // ── Factory / companion ───────────────────────────────────────────────────
    companion object : Singleton<AldanexGrpcClient>(), UnauthenticatedClientFactory {
        // The lateinit instance factory that the Singleton base uses; setup is the only place it
        // is assigned. Reading it before setup throws UninitializedPropertyAccessException.
        override lateinit var instanceProvider: () -> AldanexGrpcClient

        /** Wires the unauthenticated-client factory + the authenticated-client
         *  factory from the supplied [properties]. Must be called before
         *  [buildUnauthenticated] or the instance is used. */
        fun setup(properties: AldanexProperties) {
            // A null API key becomes an empty string, so both client types always receive a
            // non-null key. For example, apiKey = null is passed on to both constructors as "".
            val apiKey = properties.apiKey ?: ""
            // The lambda captures properties and apiKey. Each call to it builds a new
            // UnauthenticatedGrpcClient for the environment it is given, so two environments give
            // two separate clients.
            unauthenticatedProvider = { envInfo ->
                UnauthenticatedGrpcClient(
                    context = properties.context,
                    apiKey = apiKey,
                    appVersion = properties.appVersion,
                    buildVersion = properties.buildVersion,
                    environmentInfo = envInfo
                )
            }
            // The impl is built only when this lambda is invoked, not during setup.
            // AppStateProvider.instance runs at that moment. Auth and user context are passed
            // as lambdas, so the client looks them up on each use rather than holding one captured
            // instance.
            instanceProvider = {
                AldanexGrpcClientImpl(
                    context = properties.context,
                    apiKey = apiKey,
                    appVersion = properties.appVersion,
                    buildVersion = properties.buildVersion,
                    authUtilProvider = { AuthUtil.instance },
                    userContextUtilProvider = { UserContextUtil.instance },
                    appStateProvider = AppStateProvider.instance,
                    scopeProvider = Scopes,
                )
            }
        }

        // Private and lateinit, it is set only by setup. If buildUnauthenticated is called before
        // setup, reading this property throws UninitializedPropertyAccessException.
        private lateinit var unauthenticatedProvider:
            (SharedEnvironmentInfo) -> UnauthenticatedGrpcClient

        // Implements UnauthenticatedClientFactory by delegating to the provider that setup stored.
        // It builds a new client on every call and exposes it only as a UnaryGrpcDelegate.
        override fun buildUnauthenticated(
            environment: SharedEnvironmentInfo
        ): UnaryGrpcDelegate {
            return unauthenticatedProvider.invoke(environment)
        }
    }
}

// ── Convenience extensions on GrpcResult ─────────────────────────────────────

/** Returns the data if Success, null otherwise. */
fun <V> GrpcResult<V>.okData(): V? = (this as? GrpcResult.Success<V>)?.data
