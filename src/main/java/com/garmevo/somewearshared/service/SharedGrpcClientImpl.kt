package com.garmevo.somewearshared.service

import com.aldanex.api.v1.wire.CheckDeviceRequest
import com.aldanex.api.v1.wire.CheckDeviceResponse
import com.aldanex.api.v1.wire.ConfirmDeliveryRequest
import com.aldanex.api.v1.wire.GetAssetsRequest
import com.aldanex.api.v1.wire.GetAssetsResponse
import com.aldanex.api.v1.wire.GetFeaturesResponse
import com.aldanex.api.v1.wire.GetSelfAccountsResponse
import com.aldanex.api.v1.wire.GetWorkspacesRequest
import com.aldanex.api.v1.wire.GetWorkspacesResponse
import com.aldanex.api.v1.wire.SendPackageResponse
import com.aldanex.api.v1.wire.SignOutRequest
import com.aldanex.wire.DeviceDto
import com.aldanex.wire.DeviceList
import com.aldanex.wire.MetricEventList
import com.aldanex.wire.Package
import com.squareup.wire.ProtoAdapter
import kotlinx.coroutines.flow.Flow

/**
 * The factory runs at most once, on first access to grpc. SharedGrpcDelegate extends both
 * UnaryGrpcDelegate and StreamGrpcDelegate, so it serves both makeCall and makeStreamCall.
 */
class SharedGrpcClientImpl(grpcDelegate: () -> SharedGrpcDelegate): SharedGrpcClient {
    /**
     * Created lazily on first use
     */
    private val grpc by lazy(grpcDelegate)

    /**
     * Calling start forces the delegate to be created here rather than on the first request.
     */
    override fun start() {
        grpc.start()
    }

    /**
     * No body is sent. Any non-success result is turned into null by okData, so callers cannot
     * tell failure kinds apart.
     */
    override suspend fun signOut(): SignOutRequest? {
        return grpc.makeCall("User", "SignOut", SignOutRequest.ADAPTER).okData()
    }

    /**
     * A null return means the call did not succeed. The request is encoded here and sent as the
     * body.
     */
    override suspend fun getWorkspaces(request: GetWorkspacesRequest): GetWorkspacesResponse? {
        return grpc.makeCall(
            service = "User",
            method = "GetWorkspaces",
            responseAdapter = GetWorkspacesResponse.ADAPTER,
            body = request.encode()
        ).okData()
    }

    override suspend fun getWorkspaceDevices(): DeviceList? {
        return grpc.makeCall(
            service = "User",
            method = "GetWorkspaceDevices",
            responseAdapter = DeviceList.ADAPTER
        ).okData()
    }

    override suspend fun getFeatures(): GetFeaturesResponse? {
        return grpc.makeCall(
            service = "FeatureService",
            method = "GetFeatures",
            responseAdapter = GetFeaturesResponse.ADAPTER
        ).okData()
    }

    override suspend fun getActiveDevice(): DeviceDto? {
        return grpc.makeCall(
            service = "Device",
            method = "GetActiveDevice",
            responseAdapter = DeviceDto.ADAPTER
        ).okData()
    }

    override suspend fun unregisterDevice(): DeviceList? {
        return grpc.makeCall(
            service = "Device",
            method = "UnregisterDevices",
            responseAdapter = DeviceList.ADAPTER
        ).okData()
    }

    override suspend fun checkDevice(request: CheckDeviceRequest): CheckDeviceResponse? {
        return grpc.makeCall(
            service = "Device",
            method = "CheckDevice",
            responseAdapter = CheckDeviceResponse.ADAPTER,
            body = request.encode()
        ).okData()
    }

    /**
     * Grpc call to send a package
     *
     * @param request the payload of data to be sent
     * @param metadata extra data passed along with the call
     * @return result indicating if the call was successful or not
     */
    override suspend fun sendPackage(request: Package, metadata: SharedGrpcDelegate.Metadata): GrpcResult<SendPackageResponse> {
        // Returns the full GrpcResult instead of okData, so callers see failures rather than null.
        // This is the only call that forwards metadata.
        return grpc.makeCall(
            service = "PackageService",
            method = "SendPackage",
            responseAdapter = SendPackageResponse.ADAPTER,
            body = request.encode(),
            metadata = metadata
        )
    }

    /**
     * Grpc call to listen for packages
     *
     * @return stream of received packages
     */
    override suspend fun getPackageStream(): Flow<Package> {
        // Returns a Flow of Package values decoded one by one from the stream. This goes through
        // the stream side of the delegate, not the unary one.
        return grpc.makeStreamCall(
            service = "PackageService",
            method = "GetPackageStream",
            responseAdapter = Package.ADAPTER
        )
    }

    /**
     * Grpc call to confirm the delivery of a package
     *
     * @param request the delivery confirmation
     * @return result indicating if the call was successful or not
     */
    override suspend fun confirmPackageDelivery(request: ConfirmDeliveryRequest): GrpcResult<ConfirmDeliveryRequest> {
        // The response is decoded with the ConfirmDeliveryRequest adapter and returned unwrapped.
        return grpc.makeCall(
            service = "PackageService",
            method = "ConfirmDelivery",
            responseAdapter = ConfirmDeliveryRequest.ADAPTER,
            body = request.encode()
        )
    }

    /**
     * Grpc call to send metric events to the platform
     *
     * @param request the event data
     * @return result indicating if the call was successful or not
     */
    override suspend fun sendMetricEvents(request: MetricEventList): GrpcResult<SendPackageResponse> {
        return grpc.makeCall(
            service = "System",
            method = "SendMetricEvents",
            responseAdapter = SendPackageResponse.ADAPTER,
            body = request.encode()
        )
    }

    /**
     * The inferred return type is the unwrapped GrpcResult of GetSelfAccountsResponse, unlike the
     * nullable sibling calls.
     */
    override suspend fun getSelfAccounts() = grpc.makeCall(
        service = "User",
        method = "GetSelfAccounts",
        responseAdapter = GetSelfAccountsResponse.ADAPTER
    )

    /**
     * Archived assets are always requested; callers cannot turn this off.
     */
    override suspend fun getWorkspaceAssets(): GetAssetsResponse? {
        return grpc.makeCall(
            service = "User",
            method = "GetWorkspaceAssets",
            responseAdapter = GetAssetsResponse.ADAPTER,
            body = GetAssetsRequest(include_archived = true).encode()
        ).okData()
    }
}
