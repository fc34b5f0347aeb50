/*
 * Wraps gRPC unary and server-streaming calls to the backend as suspend functions that return
 * GrpcResult, and as Flows. After start, it keeps a plain channel and a retrying channel for the
 * current environment, and rebuilds both when the environment changes or the app turns Active
 * again. Each unary call goes from a public method to makeCall, which switches to callContext,
 * then to makeCallInternal and prepareCallReq. prepareCallReq adds the trace id, credentials,
 * account header and deadline and picks the channel. An observer then resumes the suspended caller
 * with success or error. The channels, currentEnvironment and the requestsById registry are shared
 * by all calls, and start must run before any call because the channels are lateinit.
 */
package com.garmevo.somewearcore.internal.service

import android.content.Context
import com.aldanex.api.v1.CheckDeviceRequest
import com.aldanex.api.v1.CheckDeviceResponse
import com.aldanex.api.v1.ClientGrpc
import com.aldanex.api.v1.ConfirmDeliveryRequest
import com.aldanex.api.v1.CreateResourceAccountRequest
import com.aldanex.api.v1.CreateResourceAccountResponse
import com.aldanex.api.v1.CreateWorkspaceRequest
import com.aldanex.api.v1.DeviceGrpc
import com.aldanex.api.v1.ExternalTokenRequest
import com.aldanex.api.v1.ExternalTokenResponse
import com.aldanex.api.v1.FeatureServiceGrpc
import com.aldanex.api.v1.FileServiceGrpc
import com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlRequest
import com.aldanex.api.v1.FileServiceProto.GetSingleFileUrlResponse
import com.aldanex.api.v1.FileServiceProto.GetUploadUrlRequest
import com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse
import com.aldanex.api.v1.GetActiveDeviceRequest
import com.aldanex.api.v1.GetAssetsRequest
import com.aldanex.api.v1.GetAssetsResponse
import com.aldanex.api.v1.GetFeaturesRequest
import com.aldanex.api.v1.GetFeaturesResponse
import com.aldanex.api.v1.GetWorkspaceAccountsRequest
import com.aldanex.api.v1.GetWorkspaceDevicesRequest
import com.aldanex.api.v1.GetWorkspacesRequest
import com.aldanex.api.v1.GetWorkspacesResponse
import com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest
import com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse
import com.aldanex.api.v1.JoinWorkspaceByInviteRequest
import com.aldanex.api.v1.JoinWorkspaceByInviteResponse
import com.aldanex.api.v1.JoinWorkspaceRequest
import com.aldanex.api.v1.PackageServiceGrpc
import com.aldanex.api.v1.RefreshAccessTokenRequest
import com.aldanex.api.v1.RegisterClientRequest
import com.aldanex.api.v1.SendMetricEventsResponse
import com.aldanex.api.v1.SendPackageResponse
import com.aldanex.api.v1.SignOutRequest
import com.aldanex.api.v1.AldanexGrpc
import com.aldanex.api.v1.SystemGrpc
import com.aldanex.api.v1.SystemStatusRequest
import com.aldanex.api.v1.SystemStatusResponse
import com.aldanex.api.v1.UnregisterDeviceRequest
import com.aldanex.api.v1.UploadLogFileResponse
import com.aldanex.api.v1.UserGrpc
import com.aldanex.api.v1.WorkspaceGrpc
import com.aldanex.gen.ClientProto.Client
import com.aldanex.gen.DeviceProto.DeviceDto
import com.aldanex.gen.DeviceProto.DeviceList
import com.aldanex.gen.DeviceRecordProto.DeviceRecord
import com.aldanex.gen.LogEventProto.LogFileList
import com.aldanex.gen.MetricEventProto.MetricEventList
import com.aldanex.gen.PackageProto.Package
import com.aldanex.gen.UserProto.SignInRequest
import com.aldanex.gen.UserProto.SignInResponse
import com.aldanex.gen.UserProto.SignUpRequest
import com.aldanex.gen.UserProto.UserResponseList
import com.aldanex.gen.UserProto.WorkspaceResponse
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.AldanexGrpcClient
import com.garmevo.somewearcore.util.GroupDisposable
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.core.api.AppStateProvider
import com.garmevo.somewearshared.core.api.ApplicationState
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.util.HasEnvironmentUtil
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.service.SharedGrpcDelegate
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import io.grpc.CallCredentials
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.ProducerScope

/**
 * Holds two channels built from one builder and routes every request through prepareCallReq, so
 * auth, account header, trace id and deadline are set in one place. It relies on environmentUtil
 * for the environment info and its change flow, and on appStateProvider for foreground changes.
 */
@Suppress("TooManyFunctions")
internal class AldanexGrpcClientImpl constructor(
    private val context: Context,
    private val apiKey: String,
    private val appVersion: String,
    private val buildVersion: String,
    authUtilProvider: () -> AuthUtil,
    userContextUtilProvider: () -> UserContextUtil,
    private val appStateProvider: AppStateProvider,
    scopeProvider: ScopeProvider
) : AldanexGrpcClient, HasEnvironmentUtil {

    /**
     * Keeps a second start from building channels and collectors again. disconnect and destroy
     * reset it so start can set everything up anew.
     */
    private var didStart: Boolean = false
    /**
     * disconnect clears this group and destroy disposes it, and the two teardown paths differ only
     * in this step.
     */
    private val disposable = GroupDisposable()
    /**
     * Jobs of the two collectors launched in start. They are cancelled and emptied on teardown so
     * a later start does not leave duplicate collectors reloading the channels.
     */
    private val collectorJobs = mutableListOf<Job>()
    /**
     * Every unary call, and the building of each stream, switches to this context before touching
     * the channels or preparing the request.
     */
    private val callContext = scopeProvider.serialThreadContext

    /**
     * Lazy, so the provider runs only when a call first needs auth. Calls with requiresAuth =
     * false never resolve it, because the sign-out path also requires a sent auth header.
     */
    private val authUtil by lazy { authUtilProvider() }
    private val userContextUtil by lazy { userContextUtilProvider() }

    /**
     * Set by setupChannels. Reading it before start throws UninitializedPropertyAccessException
     * from prepareCallReq, which is outside makeCallInternal's try block.
     */
    private lateinit var channel: ManagedChannel
    /**
     * Built from the same builder as channel after enableRetry. Calls with retry = true, the
     * default in makeCall, go here.
     */
    private lateinit var retryingChannel: ManagedChannel
    /**
     * Snapshot of the environment the channels were built for. Each request copies it, so a result
     * reports the environment it was prepared against, even if a reload happens later.
     */
    private lateinit var currentEnvironment: SharedEnvironmentInfo

    /**
     * Header keys shared by request preparation and by response header reading.
     */
    companion object : Log() {
        /**
         * Sent on authenticated requests when an account id is known, and read back from response
         * headers to fill GrpcResult.Success.
         */
        val UserAccountIdKey: Metadata.Key<String> =
            Metadata.Key.of("x-user-account-id", Metadata.ASCII_STRING_MARSHALLER)

        /**
         * Carries the random id from createTraceId on every request, and the same id appears in
         * every log line about that call.
         */
        val TraceIdKey: Metadata.Key<String> =
            Metadata.Key.of("x-b3-traceid", Metadata.ASCII_STRING_MARSHALLER)
    }

    // In-flight unary calls registered under a caller-supplied id, so they can be cancelled
    private val requestsById: HashMap<Int, GrpcClientCalls.CallRequest<*, *>> = HashMap()

    /**
     * The debug log comes before the guard, so a repeated start still logs but changes nothing.
     */
    override fun start() {
        LoggerModule.provider(this::class.simpleName.orEmpty())
            .debug("start: starting...")

        if (didStart) return
        didStart = true

        // Channels are built before the collectors launch, so a reload never runs against lateinit
        // channels that are not yet set.
        setupChannels(environmentUtil.environmentInfo)

        // drop(1) skips the environment that is current at subscription, because setupChannels has
        // just used it. Only later changes reload.
        collectorJobs += environmentUtil.environment
            .drop(1)
            .onEach {
                reloadChannels()
            }.launchIn(Scopes.network())

        // drop(1) skips the current state, and distinctUntilChanged passes only real changes. For
        // example, Background then Active reloads once, while a repeated Active does nothing.
        collectorJobs += appStateProvider.state
            .drop(1)
            .distinctUntilChanged()
            .onEach {
                // Only a change to Active reloads the channels, and every other state is ignored.
                when(it) {
                    ApplicationState.Active -> {
                        LoggerModule.provider(this::class.simpleName.orEmpty())
                            .debug("appStateDidChange: app is active, will reload channels")

                        reloadChannels()
                    }
                    else -> {}
                }

            }.launchIn(Scopes.network())
    }

    /**
     * Collectors are cancelled before the shutdown so no environment or state event can rebuild
     * channels right after they close. The lateinit channels stay assigned, now shut down, until
     * start builds new ones.
     */
    override fun disconnect() {
        LoggerModule.provider(this::class.simpleName.orEmpty())
            .debug("disconnect: will disconnect")

        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
        disposable.clear()
        shutdownChannels()

        didStart = false
    }

    /**
     * Looks the id up under the registry lock. An unknown id, or the id of a call that already
     * finished, does nothing because completion removes the entry. This method does not remove the
     * entry; the cancelled call's onError does that.
     */
    override fun cancelRequest(requestId: Int) {
        synchronized(requestsById) {
            requestsById[requestId]?.let { req ->
                LoggerModule.provider(this::class.simpleName.orEmpty())
                    .debug("canceling request By ID: $requestsById")
                // AldanexCancellation as the cause is what lets makeCallInternal's onError report
                // CANCELLED rather than a status taken from the throwable.
                req.call.cancel("Canceling request by id", AldanexCancellation())
            }
        }
    }

    /**
     * Unauthenticated: no credentials and no account header are attached. An UNAUTHENTICATED reply
     * therefore never triggers sign-out.
     */
    override suspend fun signIn(request: SignInRequest): GrpcResult<SignInResponse> {
        return makeCall(
            UserGrpc.getSignInMethod(),
            request,
            requiresAuth = false
        )
    }

    override suspend fun signUp(request: SignUpRequest): GrpcResult<SignInResponse> {
        return makeCall(
            UserGrpc.getSignUpMethod(),
            request,
            requiresAuth = false
        )
    }

    /**
     * Also sent without auth, so refreshing works when the stored access token is no longer
     * accepted.
     */
    override suspend fun refreshAccessToken(request: RefreshAccessTokenRequest): GrpcResult<SignInResponse> {
        return makeCall(
            UserGrpc.getRefreshAccessTokenMethod(),
            request,
            requiresAuth = false
        )
    }

    /**
     * Uses the defaults: auth header and the active user's account id, over the retrying channel.
     */
    override suspend fun signOut(request: SignOutRequest): GrpcResult<SignOutRequest> {
        return makeCall(UserGrpc.getSignOutMethod(), request)
    }

    override suspend fun createResourceAccount(request: CreateResourceAccountRequest): GrpcResult<CreateResourceAccountResponse> {
        return makeCall(WorkspaceGrpc.getCreateResourceAccountMethod(), request)
    }

    override suspend fun createExternalToken(request: ExternalTokenRequest): GrpcResult<ExternalTokenResponse> {
        return makeCall(
            UserGrpc.getCreateExternalTokenMethod(),
            request,
            requiresAuth = false
        )
    }

    /**
     * An empty override is non-null, so prepareCallReq skips the active-user lookup, and it is
     * empty, so no account header is sent. The call carries auth but no account id. The same
     * applies to every method below that passes an empty override.
     */
    override suspend fun createWorkspace(request: CreateWorkspaceRequest): GrpcResult<WorkspaceResponse> {
        return makeCall(
            UserGrpc.getCreateWorkspaceMethod(), request,
            userAccountIdOverride = ""
        )
    }

    override suspend fun getWorkspaces(request: GetWorkspacesRequest): GrpcResult<GetWorkspacesResponse> {
        return makeCall(
            UserGrpc.getGetWorkspacesMethod(), request,
            userAccountIdOverride = ""
        )
    }

    /**
     * A null userAccountId falls back to the active user's account header, and an empty or "0"
     * value sends none.
     */
    override suspend fun getWorkspaceAccounts(
        request: GetWorkspaceAccountsRequest,
        userAccountId: String?
    ): GrpcResult<UserResponseList> {
        return makeCall(
            UserGrpc.getGetWorkspaceAccountsMethod(),
            request,
            userAccountId
        )
    }

    /**
     * The request has no fields, so the default instance is sent, and the account comes from the
     * active user.
     */
    override suspend fun getWorkspaceDevices(): GrpcResult<DeviceList> {
        return makeCall(
            UserGrpc.getGetWorkspaceDevicesMethod(),
            GetWorkspaceDevicesRequest.getDefaultInstance()
        )
    }

    override suspend fun joinWorkspace(request: JoinWorkspaceRequest): GrpcResult<WorkspaceResponse> {
        return makeCall(
            UserGrpc.getJoinWorkspaceMethod(), request,
            userAccountIdOverride = ""
        )
    }

    override suspend fun joinWorkspaceByInvite(request: JoinWorkspaceByInviteRequest): GrpcResult<JoinWorkspaceByInviteResponse> {
        return makeCall(
            WorkspaceGrpc.getJoinWorkspaceByInviteMethod(), request,
            userAccountIdOverride = ""
        )
    }

    override suspend fun issueWorkspaceInviteToken(request: IssueWorkspaceInviteTokenRequest): GrpcResult<IssueWorkspaceInviteTokenResponse> {
        return makeCall(
            WorkspaceGrpc.getIssueWorkspaceInviteTokenMethod(),
            request,
            userAccountIdOverride = ""
        )
    }

    /**
     * A non-null requestId registers the call in requestsById so cancelRequest can cancel it while
     * in flight. The result then arrives as an Error with code CANCELLED.
     */
    override suspend fun sendPackage(
        request: Package,
        userAccountId: String?,
        requestId: Int?
    ): GrpcResult<SendPackageResponse> {
        return makeCall(
            PackageServiceGrpc.getSendPackageMethod(),
            request,
            userAccountIdOverride = userAccountId,
            requestId = requestId
        )
    }

    override suspend fun confirmPackageDelivery(request: ConfirmDeliveryRequest): GrpcResult<ConfirmDeliveryRequest> {
        return makeCall(
            PackageServiceGrpc.getConfirmDeliveryMethod(),
            request,
            userAccountIdOverride = ""
        )
    }

    override suspend fun uploadLogFiles(files: LogFileList): GrpcResult<UploadLogFileResponse> {
        return makeCall(
            SystemGrpc.getUploadLogFilesMethod(), files,
            userAccountIdOverride = ""
        )
    }

    override suspend fun sendMetricEvents(events: MetricEventList): GrpcResult<SendMetricEventsResponse> {
        return makeCall(SystemGrpc.getSendMetricEventsMethod(), events)
    }

    override suspend fun unregisterDevice(): GrpcResult<DeviceList> {
        return makeCall(
            DeviceGrpc.getUnregisterDevicesMethod(),
            UnregisterDeviceRequest.getDefaultInstance()
        )
    }

    override suspend fun getActiveDevice(): GrpcResult<DeviceDto> {
        return makeCall(
            DeviceGrpc.getGetActiveDeviceMethod(),
            GetActiveDeviceRequest.getDefaultInstance()
        )
    }

    override suspend fun getFeatures(): GrpcResult<GetFeaturesResponse> {
        return makeCall(
            FeatureServiceGrpc.getGetFeaturesMethod(),
            GetFeaturesRequest.getDefaultInstance()
        )
    }

    /**
     * Sent without auth, so the status check works whether or not a user is signed in.
     */
    override suspend fun checkSystemStatus(): GrpcResult<SystemStatusResponse> {
        return makeCall(
            AldanexGrpc.getCheckSystemStatusMethod(),
            SystemStatusRequest.getDefaultInstance(),
            requiresAuth = false
        )
    }

    /**
     * Always asks for archived assets as well.
     */
    override suspend fun getWorkspaceAssets(): GrpcResult<GetAssetsResponse> {
        return makeCall(
            UserGrpc.getGetWorkspaceAssetsMethod(),
            GetAssetsRequest.newBuilder().setIncludeArchived(true).build()
        )
    }

    /**
     * Wraps the device record in a CheckDeviceRequest, and the call uses the active user's auth
     * and account.
     */
    override suspend fun checkDevice(device: DeviceRecord): GrpcResult<CheckDeviceResponse> {
        return makeCall(
            DeviceGrpc.getCheckDeviceMethod(),
            CheckDeviceRequest.newBuilder().setDevice(device).build()
        )
    }

    override suspend fun registerClient(client: Client): GrpcResult<RegisterClientRequest> {
        return makeCall(
            ClientGrpc.getRegisterClientMethod(),
            RegisterClientRequest.newBuilder().setClient(client).build()
        )
    }

    override suspend fun getSingleFileUrl(request: GetSingleFileUrlRequest): GrpcResult<GetSingleFileUrlResponse> {
        return makeCall(FileServiceGrpc.getGetSingleFileUrlMethod(), request)
    }

    override suspend fun getFileUploadUrl(request: GetUploadUrlRequest): GrpcResult<GetUploadUrlResponse> {
        return makeCall(FileServiceGrpc.getGetUploadUrlMethod(), request)
    }

    /**
     * Runs an arbitrary unary method on raw bytes. A null metadata means auth required, the active
     * user's account and no request id.
     */
    override suspend fun unaryCall(
        servicePackage: String,
        service: String,
        method: String,
        request: ByteArray,
        metadata: SharedGrpcDelegate.Metadata?
    ): GrpcResult<ByteArray> {
        // The full name is built as package.service/method. For example, "a.b", "Svc" and "Get"
        // give "a.b.Svc/Get". Byte-array marshallers pass the payloads through unchanged.
        val methodDescriptor = MethodDescriptor.newBuilder<ByteArray, ByteArray>()
            .setType(MethodDescriptor.MethodType.UNARY)
            .setFullMethodName("$servicePackage.$service/$method")
            .setSampledToLocalTracing(true)
            .setRequestMarshaller(ByteArrayMarshaller())
            .setResponseMarshaller(ByteArrayMarshaller())
            .build()

        val callResult = makeCall(
            methodDescriptor = methodDescriptor,
            requestBody = request,
            userAccountIdOverride = metadata?.userAccountId,
            requiresAuth = metadata?.requiresAuth ?: true,
            requestId = metadata?.requestId
        )

        // Both branches rebuild the result with a fresh SharedEnvironmentInfo made from the four
        // fields of the environment the request was prepared with.
        return when (callResult) {
            is GrpcResult.Error -> GrpcResult.Error(
                callResult.status!!.code,
                SharedEnvironmentInfo(
                    callResult.environmentInfo.grpcHost,
                    callResult.environmentInfo.grpcPort,
                    callResult.environmentInfo.restUrl,
                    callResult.environmentInfo.plaintext
                )
            )
            is GrpcResult.Success -> {
                GrpcResult.Success(
                    callResult.data,
                    callResult.userAccountId,
                    SharedEnvironmentInfo(
                        callResult.environmentInfo.grpcHost,
                        callResult.environmentInfo.grpcPort,
                        callResult.environmentInfo.restUrl,
                        callResult.environmentInfo.plaintext
                    )
                )
            }
        }
    }

    /**
     * Opens a server-streaming call over the plain channel. It always requires auth, uses the
     * active user's account and has a 300 000 ms (five minute) deadline.
     */
    override suspend fun streamCall(
        servicePackage: String,
        service: String,
        method: String,
        request: ByteArray,
        metadata: SharedGrpcDelegate.Metadata?
    ): Flow<ByteArray> {

        val methodDescriptor = MethodDescriptor.newBuilder<ByteArray, ByteArray>()
            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
            .setFullMethodName("$servicePackage.$service/$method")
            .setSampledToLocalTracing(true)
            .setRequestMarshaller(ByteArrayMarshaller())
            .setResponseMarshaller(ByteArrayMarshaller())
            .build()

        // makeStreamingCall only builds the cold flow here. Its body, including prepareCallReq and
        // the call itself, runs each time the flow is collected, in the collector's context.
        return withContext(callContext) {
            makeStreamingCall(methodDescriptor, request, retry = false)
        }
    }

    /**
     * Shutting down before rebuilding means calls still running on the old channels are cancelled
     * by shutdownNow rather than left on a stale host.
     */
    private fun reloadChannels() {
        shutdownChannels()
        setupChannels(environmentUtil.environmentInfo)
    }

    /**
     * Only the retrying channel's termination is awaited, for up to 200 ms. Catching Throwable
     * also covers an interrupted wait and teardown before start has assigned the channels.
     */
    private fun shutdownChannels() {
        try {
            channel.shutdownNow()
            retryingChannel.shutdownNow()?.awaitTermination(200, TimeUnit.MILLISECONDS)
        } catch (ex: Throwable) {
            LoggerModule.provider(this::class.simpleName.orEmpty())
                .error("shutdownChannel: shutdown interrupted ", ex)
        }
    }

    /**
     * The environment is recorded first, so requests prepared afterwards report the host the new
     * channels point to. The last builder argument is whether the environment is not the default
     * one.
     */
    private fun setupChannels(environmentInfo: SharedEnvironmentInfo) {
        LoggerModule.provider(this::class.simpleName.orEmpty())
            .debug("setupChannels: starting with environment")

        currentEnvironment = environmentInfo

        val channelBuilder = GrpcChannels.builder(
            context,
            environmentInfo,
            apiKey,
            appVersion,
            buildVersion,
            !environmentInfo.isDefault()
        )

        // The plain channel is built before enableRetry is applied to the shared builder, so only
        // retryingChannel gets retry.
        channel = channelBuilder.build()
        retryingChannel = channelBuilder.enableRetry().build()
    }

    /**
     * Each call has a 10 000 ms deadline. The caller stays suspended until exactly one of onNext,
     * onError or the catch block resumes it, and each of these also removes the registry entry.
     */
    private suspend fun <Req, Res> makeCallInternal(
        methodDescriptor: MethodDescriptor<Req, Res>,
        requestBody: Req,
        userAccountIdOverride: String? = null,
        retry: Boolean = true,
        requiresAuth: Boolean = true,
        requestId: Int? = null
    ): GrpcResult<Res> {
        val request = prepareCallReq(
            methodDescriptor = methodDescriptor,
            requestBody = requestBody,
            deadlineInMills = 10_000L,
            userAccountIdOverride = userAccountIdOverride,
            retry = retry,
            requiresAuth = requiresAuth
        )

        LoggerModule.provider(this::class.simpleName.orEmpty())
            .debug("${methodDescriptor.fullMethodName}: start; traceId=${request.traceId}; host=$currentEnvironment")

        // Registered before the call starts, so cancelRequest can reach it for its whole life.
        requestId?.let { synchronized(requestsById) { requestsById[it] = request } }

        // suspendCoroutine does not react to coroutine cancellation. Cancelling the calling
        // coroutine does not cancel the gRPC call, and only cancelRequest or the deadline ends it
        // early.
        return suspendCoroutine { continuation ->
            try {
                GrpcClientCalls.asyncUnaryCall(request, object: MetadataStreamObserver<Res> {
                    private var responseUserAccountId: String? = null

                    override fun onHeaders(headers: Metadata) {
                        // Prefers the account id the server returns. If there is none, it keeps
                        // the one sent, and it stays null if neither exists.
                        responseUserAccountId = headers[UserAccountIdKey] ?: request.requestMetadata[UserAccountIdKey]
                    }

                    override fun onNext(value: Res) {
                        LoggerModule.provider(this::class.simpleName.orEmpty())
                            .debug("${methodDescriptor.fullMethodName}: OK; traceId=${request.traceId}")

                        // The environment comes from the request snapshot, not currentEnvironment,
                        // so a reload during the call does not change what is reported.
                        continuation.resume(
                            GrpcResult.Success(
                                value,
                                responseUserAccountId,
                                request.environmentInfo
                            )
                        )

                        requestId?.let { synchronized(requestsById) { requestsById.remove(requestId) } }
                    }

                    override fun onError(t: Throwable?) {
                        LoggerModule.provider(this::class.simpleName.orEmpty())
                            .debug("${methodDescriptor.fullMethodName}: failed; ${t?.message}; traceId=${request.traceId}")

                        // For example, a null throwable maps to UNKNOWN, a cancelRequest maps to
                        // CANCELLED, and a deadline overrun maps to whatever status
                        // GrpcClientCalls extracts, else UNKNOWN.
                        val status = when {
                            t == null -> Status.UNKNOWN
                            // AldanexCancellation is only set as the cause by cancelRequest, so a
                            // cancellation by id is reported as CANCELLED. Other failures get
                            // whatever status can be extracted from the throwable.
                            t.cause is AldanexCancellation -> Status.CANCELLED
                            else -> t.grpcStatus() ?: Status.UNKNOWN
                        }

                        // The error carries the numeric gRPC code, for example 16 for
                        // UNAUTHENTICATED or 1 for CANCELLED.
                        continuation.resume(
                            GrpcResult.Error<Res>(
                                status.code.value(),
                                request.environmentInfo
                            )
                        )

                        // Sign-out is triggered only when an auth header was actually sent. An
                        // UNAUTHENTICATED reply to an unauthenticated call such as signIn leaves
                        // the session alone.
                        if (status.code == Status.Code.UNAUTHENTICATED && request.authHeader != null) {
                            LoggerModule.provider(this::class.simpleName.orEmpty())
                                .debug("onError: unauthenticated response, will invalidate token; traceId=${request.traceId}")

                            authUtil.signOutAsync(false)
                        }

                        requestId?.let { synchronized(requestsById) { requestsById.remove(requestId) } }
                    }

                    // For a unary call the result has already been delivered by onNext or onError.
                    override fun onCompleted() {

                    }
                })
            } catch (t: Throwable) {
                // Covers a synchronous failure while starting the call. It resumes with UNKNOWN
                // and drops the registry entry so the caller never hangs.
                LoggerModule.provider(this::class.simpleName.orEmpty())
                    .debug("makeCallInternal: failed; ${t.message}; methodDescriptor=${methodDescriptor.fullMethodName}")

                continuation.resume(
                    GrpcResult.Error<Res>(
                        Status.UNKNOWN.code.value(),
                        request.environmentInfo
                    )
                )

                requestId?.let { synchronized(requestsById) { requestsById.remove(requestId) } }
            }
        }
    }


    /**
     * Every typed unary method goes through here. With retry defaulting to true, they all use
     * retryingChannel.
     */
    private suspend fun <Req, Res> makeCall(
        methodDescriptor: MethodDescriptor<Req, Res>,
        requestBody: Req,
        userAccountIdOverride: String? = null,
        retry: Boolean = true,
        requiresAuth: Boolean = true,
        requestId: Int? = null
    ): GrpcResult<Res> {
        return withContext(callContext) {
            makeCallInternal(
                methodDescriptor,
                requestBody,
                userAccountIdOverride,
                retry,
                requiresAuth,
                requestId
            )
        }
    }

    /**
     * Builds the call from current state: environment snapshot, trace id, optional credentials and
     * account header, deadline, and the chosen channel. The call is created but not started.
     */
    private suspend fun <Req, Res> prepareCallReq(
        methodDescriptor: MethodDescriptor<Req, Res>,
        requestBody: Req,
        deadlineInMills: Long?,
        userAccountIdOverride: String?,
        retry: Boolean,
        requiresAuth: Boolean
    ): GrpcClientCalls.CallRequest<Req, Res> {

        // Read once, so the request keeps the environment even if a reload replaces
        // currentEnvironment during the call.
        val environmentInfo = currentEnvironment

        val requestMetadata = Metadata()

        val traceId = createTraceId()

        requestMetadata.put(TraceIdKey, traceId)


        val credentials: CallCredentials?
        val authHeader: String?
        if (requiresAuth) {
            // May be null when there is no active user. The call then goes out without
            // credentials, and request.authHeader stays null so an UNAUTHENTICATED reply does not
            // sign out.
            authHeader = authUtil.authHeaderForActiveUser()
            // The override wins whenever it is non-null. Only null falls back to the active user's
            // account header.
            var userAccountId = userAccountIdOverride
            if (userAccountId == null) {
                userAccountId = userContextUtil.accountHeaderForActiveUser()
            }

            // An empty or "0" account id means no account header is sent
            if (userAccountId != null && userAccountId.isNotEmpty() && userAccountId != "0") {
                requestMetadata.put(UserAccountIdKey, userAccountId)
            }
            credentials = authHeader?.let { AuthHeaderCredentials(it) }
        } else {
            credentials = null
            authHeader = null
        }

        // A null credentials value leaves the call without per-call credentials.
        var options = CallOptions.DEFAULT
            .withCallCredentials(credentials)

        // A null deadline means none; both callers in this class pass a value.
        if (deadlineInMills != null) {
            options = options.withDeadlineAfter(deadlineInMills, TimeUnit.MILLISECONDS)
        }

        // Unary calls use retryingChannel by default, and streamCall passes retry = false for the
        // plain channel.
        val channelToUse = if (retry) retryingChannel else channel

        val call = channelToUse.newCall(
            methodDescriptor,
            options
        )
        // authHeader is kept on the request so error handling can tell whether auth was actually
        // sent.
        return GrpcClientCalls.CallRequest<Req, Res>(
            call,
            requestBody,
            requestMetadata,
            authHeader,
            environmentInfo,
            traceId = traceId
        )
    }


    /**
     * Each collection prepares and starts its own call. The flow ends normally on onCompleted and
     * with a GrpcResult.StatusException on onError.
     */
    private suspend fun <Req, Res> makeStreamingCall(
        methodDescriptor: MethodDescriptor<Req, Res>,
        requestBody: Req,
        retry: Boolean = true
    ): Flow<Res> = callbackFlow {
        val request = prepareCallReq(
            methodDescriptor, requestBody,
            deadlineInMills = 300_000L,
            userAccountIdOverride = null,
            retry = retry,
            requiresAuth = true
        )

        // Lets only the first of onError or onCompleted close the flow. It also tells awaitClose
        // whether the server ended the stream or the collector went away.
        val didTerminate = AtomicBoolean(false)

        LoggerModule.provider(ProducerScope::class.simpleName.orEmpty()).debug("${methodDescriptor.fullMethodName}: start; traceId=${request.traceId}; host=$currentEnvironment")

        GrpcClientCalls.asyncServerStreamingCall(
            request,
            object : MetadataStreamObserver<Res> {

                override fun onHeaders(headers: Metadata) {

                }

                override fun onNext(value: Res) {
                    // Null values are skipped rather than sent downstream.
                    val reply: Res = value ?: return

                    // Blocks the gRPC callback thread while the flow buffer is full, so a slow
                    // collector slows delivery. The send result is ignored, so items sent after
                    // the flow closes are dropped.
                    trySendBlocking(reply)
                }

                override fun onError(t: Throwable?) {
                    if (!didTerminate.compareAndSet(false, true)) return

                    LoggerModule.provider(this::class.simpleName.orEmpty())
                        .debug("${methodDescriptor.fullMethodName}: closed; ${t?.message}; traceId=${request.traceId}")

                    val status = t?.grpcStatus() ?: Status.UNKNOWN
                    // The collector sees this exception thrown from collect, with the throwable's
                    // message, or "Unknown exception", and the numeric status code.
                    close(GrpcResult.StatusException(
                        t?.message ?: "Unknown exception",
                        status.code.value()
                    ))

                    // As in the unary path, only a stream that was sent an auth header can trigger
                    // sign-out.
                    if (status.code == Status.Code.UNAUTHENTICATED && request.authHeader != null) {
                        LoggerModule.provider(this::class.simpleName.orEmpty())
                            .debug("onError: unauthenticated response, will invalidate token; traceId=${request.traceId}")

                        authUtil.signOutAsync(false)
                    }
                }

                override fun onCompleted() {
                    if (!didTerminate.compareAndSet(false, true)) return

                    LoggerModule.provider(this::class.simpleName.orEmpty())
                        .debug("${methodDescriptor.fullMethodName}: completed; traceId=${request.traceId}")
                    // A normal close, so the collector's collect returns without an exception.
                    close()
                }
            }
        )

        // Runs however the flow closes. If neither server callback has fired, the collector
        // cancelled or left, so the call is cancelled to stop the stream.
        awaitClose {
            if (!didTerminate.get()) {
                LoggerModule.provider(ProducerScope::class.simpleName.orEmpty())
                    .debug("makeStreamingCall: observable terminated, will cancel call; ${methodDescriptor.fullMethodName}; traceId=${request.traceId}")

                request.call.cancel("Subscription was disposed", Status.CANCELLED.asRuntimeException())
            }
        }
    }

    /**
     * Delegates to GrpcClientCalls, which may return null; callers then fall back to UNKNOWN.
     */
    private fun Throwable.grpcStatus() = GrpcClientCalls.statusFromThrowable(this)

    // Hex of both halves of a random UUID, read as unsigned
    private fun createTraceId(): String {
        // Each half is printed as unsigned hex without leading zeros, so ids are up to 32
        // characters and can be shorter. For example, a high half of 0x0fff… gives 15 digits
        // instead of 16.
        val uuid = UUID.randomUUID()
        return (
            uuid.mostSignificantBits.toULong().toString(16) +
                uuid.leastSignificantBits.toULong().toString(16)
            )
    }

    /**
     * Unlike disconnect, this disposes the group rather than clearing it, and does so before
     * cancelling the collectors. The channel shutdown and the didStart reset are the same.
     */
    override fun destroy() {
        disposable.dispose()
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()

        LoggerModule.provider(this::class.simpleName.orEmpty())
            .debug("destroy: will disconnect")

        shutdownChannels()

        didStart = false
    }

    /**
     * Marker cause passed by cancelRequest, so the unary error path can tell a cancellation by id
     * apart from other failures.
     */
    class AldanexCancellation : Throwable()
}

/**
 * Maps a gRPC Status to GrpcResult.Status through its numeric code, and the result is null when
 * fromCode has no match.
 */
private fun Status.adapt(): GrpcResult.Status? {
    return GrpcResult.Status.fromCode(code.value())
}
