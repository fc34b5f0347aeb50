// Stand-in for the app's own backend, written from the app's calls: the aldanex.api.v1 gRPC
// methods that AldanexGrpcClientImpl, SharedGrpcClientImpl and SharedUnauthenticatedClient call,
// by service and method name, each decoding its request and answering from BackendStore.
package com.garmevo.backend

import com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse
import com.aldanex.api.v1.JoinWorkspaceByInviteRequest
import com.aldanex.api.v1.wire.CheckDeviceRequest
import com.aldanex.api.v1.wire.ConfirmDeliveryRequest
import com.aldanex.api.v1.wire.CreateResourceAccountRequest
import com.aldanex.api.v1.wire.CreateWorkspaceRequest
import com.aldanex.api.v1.wire.GetAssetsRequest
import com.aldanex.api.v1.wire.GetSingleFileUrlRequest
import com.aldanex.api.v1.wire.GetUploadUrlRequest
import com.aldanex.api.v1.wire.GetWorkspaceAccountsRequest
import com.aldanex.api.v1.wire.GetWorkspacesRequest
import com.aldanex.api.v1.wire.IssueWorkspaceInviteTokenRequest
import com.aldanex.api.v1.wire.RefreshAccessTokenRequest
import com.aldanex.api.v1.wire.SendMetricEventsResponse
import com.aldanex.api.v1.wire.SendPackageResponse
import com.aldanex.api.v1.wire.SignOutRequest
import com.aldanex.api.v1.wire.SystemStatusResponse
import com.aldanex.api.v1.wire.UploadLogFileResponse
import com.aldanex.wire.LogFileList
import com.aldanex.wire.MetricEventList
import com.aldanex.wire.Package
import com.aldanex.wire.SignInRequest
import com.aldanex.wire.SignUpRequest
import com.google.protobuf.MessageLite
import com.squareup.wire.Message
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.grpc.stub.ServerCallStreamObserver
import io.grpc.stub.ServerCalls
import java.io.IOException
import java.io.InputStream

internal class GrpcServices(private val store: BackendStore) {
    private val services = LinkedHashMap<String, ServerServiceDefinition.Builder>()

    private val bytes = object : MethodDescriptor.Marshaller<ByteArray> {
        override fun stream(value: ByteArray): InputStream = value.inputStream()
        override fun parse(stream: InputStream): ByteArray = stream.readBytes()
    }

    /** The request headers of the call being answered. */
    private val headers = Context.key<Metadata>("headers")

    private val keepHeaders = object : ServerInterceptor {
        override fun <Q, R> interceptCall(call: ServerCall<Q, R>, metadata: Metadata, next: ServerCallHandler<Q, R>) =
            Contexts.interceptCall(Context.current().withValue(headers, metadata), call, metadata, next)
    }

    private fun caller(): BackendStore.Caller = headers.get().let {
        store.caller(it[key("authorization")], it[key("x-user-account-id")])
    }

    private fun key(name: String) = Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER)

    private fun descriptor(service: String, method: String, type: MethodDescriptor.MethodType) =
        MethodDescriptor.newBuilder(bytes, bytes).setType(type).setFullMethodName("aldanex.api.v1.$service/$method").build()

    private fun service(name: String) = services.getOrPut(name) { ServerServiceDefinition.builder("aldanex.api.v1.$name") }

    /** A request that can't be decoded is an invalid argument; a refusal keeps its status. */
    private fun <T> answer(block: () -> T): T = try {
        block()
    } catch (e: IOException) {
        throw Status.INVALID_ARGUMENT.withCause(e).asRuntimeException()
    }

    private fun <Req> unary(service: String, method: String, decode: (ByteArray) -> Req, handle: (Req) -> Any) {
        service(service).addMethod(descriptor(service, method, MethodDescriptor.MethodType.UNARY), ServerCalls.asyncUnaryCall { request, observer ->
            try {
                val response = answer { handle(decode(request)) }
                observer.onNext(if (response is MessageLite) response.toByteArray() else (response as Message<*, *>).encode())
                observer.onCompleted()
            } catch (e: StatusRuntimeException) {
                observer.onError(e)
            }
        })
    }

    init {
        unary("User", "SignUp", SignUpRequest.ADAPTER::decode) { store.signUp(it) }
        unary("User", "SignIn", SignInRequest.ADAPTER::decode) { store.signIn(it) }
        unary("User", "RefreshAccessToken", RefreshAccessTokenRequest.ADAPTER::decode) { store.refreshAccessToken(it) }
        unary("User", "SignOut", SignOutRequest.ADAPTER::decode) { store.signOut(caller()); it }
        unary("User", "GetWorkspaces", GetWorkspacesRequest.ADAPTER::decode) { store.workspaces(caller(), it) }
        unary("User", "CreateWorkspace", CreateWorkspaceRequest.ADAPTER::decode) { store.createWorkspace(caller(), it) }
        unary("User", "GetWorkspaceAccounts", GetWorkspaceAccountsRequest.ADAPTER::decode) { store.workspaceAccounts(caller(), it.include_self) }
        unary("User", "GetWorkspaceAssets", GetAssetsRequest.ADAPTER::decode) { store.workspaceAssets(caller()) }
        unary("User", "GetWorkspaceDevices", { it }) { store.workspaceDevices(caller()) }
        unary("Workspace", "IssueWorkspaceInviteToken", IssueWorkspaceInviteTokenRequest.ADAPTER::decode) {
            val (token, name) = store.issueInviteToken(caller(), it.workspace_id)
            IssueWorkspaceInviteTokenResponse.newBuilder().setToken(token).setWorkspaceName(name).build()
        }
        unary("Workspace", "JoinWorkspaceByInvite", JoinWorkspaceByInviteRequest::parseFrom) { store.joinByInvite(caller(), it.token) }
        unary("Workspace", "CreateResourceAccount", CreateResourceAccountRequest.ADAPTER::decode) { store.createResourceAccount(caller(), it) }
        unary("Device", "CheckDevice", CheckDeviceRequest.ADAPTER::decode) { store.checkDevice(caller(), it) }
        unary("Device", "GetActiveDevice", { it }) { store.activeDevice(caller()) }
        unary("Device", "UnregisterDevices", { it }) { store.unregisterDevices(caller()) }
        unary("PackageService", "SendPackage", Package.ADAPTER::decode) { store.sendPackage(caller(), it); SendPackageResponse() }
        unary("PackageService", "ConfirmDelivery", ConfirmDeliveryRequest.ADAPTER::decode) { store.confirmDelivery(caller(), it); it }
        service("PackageService").addMethod(
            descriptor("PackageService", "GetPackageStream", MethodDescriptor.MethodType.SERVER_STREAMING),
            ServerCalls.asyncServerStreamingCall { _, observer ->
                try {
                    store.subscribe(caller(), observer as ServerCallStreamObserver<ByteArray>)
                } catch (e: StatusRuntimeException) {
                    observer.onError(e)
                }
            },
        )
        unary("FeatureService", "GetFeatures", { it }) { caller(); store.features() }
        unary("Aldanex", "CheckSystemStatus", { it }) { SystemStatusResponse(status = SystemStatusResponse.ServingStatus.Up) }
        unary("System", "SendMetricEvents", MetricEventList.ADAPTER::decode) { caller(); store.metricEvents += it.events; SendMetricEventsResponse() }
        unary("System", "UploadLogFiles", LogFileList.ADAPTER::decode) { caller(); store.logFiles += it.files; UploadLogFileResponse() }
        unary("FileService", "GetUploadUrl", GetUploadUrlRequest.ADAPTER::decode) { store.uploadUrl(caller(), it) }
        unary("FileService", "GetSingleFileUrl", GetSingleFileUrlRequest.ADAPTER::decode) { store.downloadUrl(caller(), it) }
    }

    val definitions: List<ServerServiceDefinition> = services.values.map { ServerInterceptors.intercept(it.build(), keepHeaders) }
}
