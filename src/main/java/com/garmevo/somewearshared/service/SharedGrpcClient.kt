/*
 * Declares the client-side set of backend calls, reached through a process-wide instance that the
 * companion's instanceProvider supplies. Calls report failure in two styles: some return null, and
 * others return a GrpcResult whose Error keeps the status code and environment. okData folds a
 * GrpcResult into the nullable style. toResult turns a possibly null CheckDeviceResponse into one
 * of three CheckDeviceResult cases.
 */
package com.garmevo.somewearshared.service

import com.aldanex.api.v1.wire.CheckDeviceRequest
import com.aldanex.api.v1.wire.CheckDeviceResponse
import com.aldanex.api.v1.wire.ConfirmDeliveryRequest
import com.aldanex.api.v1.wire.GetAssetsResponse
import com.aldanex.api.v1.wire.GetFeaturesResponse
import com.aldanex.api.v1.wire.GetSelfAccountsResponse
import com.aldanex.api.v1.wire.GetWorkspacesRequest
import com.aldanex.api.v1.wire.GetWorkspacesResponse
import com.aldanex.api.v1.wire.SendPackageResponse
import com.aldanex.api.v1.wire.SignOutRequest
import com.aldanex.wire.DeviceDto
import com.aldanex.wire.DeviceList
import com.aldanex.wire.DeviceRecord
import com.aldanex.wire.MetricEventList
import com.garmevo.somewearshared.util.Singleton
import kotlinx.coroutines.flow.Flow
import com.aldanex.wire.IridiumAccount

interface SharedGrpcClient {
    fun start()
    /**
     * toResult maps a null response here to CheckDeviceResult.Failure.
     */
    suspend fun checkDevice(request: CheckDeviceRequest): CheckDeviceResponse?
    suspend fun getFeatures(): GetFeaturesResponse?
    suspend fun getSelfAccounts(): GrpcResult<GetSelfAccountsResponse>
    suspend fun getActiveDevice(): DeviceDto?
    suspend fun unregisterDevice(): DeviceList?
    suspend fun sendPackage(request: com.aldanex.wire.Package, metadata: SharedGrpcDelegate.Metadata): GrpcResult<SendPackageResponse>
    suspend fun signOut(): SignOutRequest?
    suspend fun getPackageStream(): Flow<com.aldanex.wire.Package>
    suspend fun confirmPackageDelivery(request: ConfirmDeliveryRequest): GrpcResult<ConfirmDeliveryRequest>
    suspend fun getWorkspaceAssets(): GetAssetsResponse?
    suspend fun getWorkspaceDevices(): DeviceList?
    suspend fun getWorkspaces(request: GetWorkspacesRequest): GetWorkspacesResponse?
    suspend fun sendMetricEvents(request: MetricEventList): GrpcResult<SendPackageResponse>

    /**
     * The three outcomes of a device check, which toResult builds from the response and its
     * account status.
     */
    sealed class CheckDeviceResult {
        data class Success(val device: DeviceRecord) : CheckDeviceResult()
        object ActivationRequired : CheckDeviceResult()
        object Failure : CheckDeviceResult()
    }


    companion object : Singleton<SharedGrpcClient>() {
        /**
         * Because it is lateinit, reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        override lateinit var instanceProvider: () -> SharedGrpcClient
    }
}

/**
 * @return the data received from the platform if it succeeded, if not returns null
 */
fun <V : Any> GrpcResult<V>.okData(): V? = (this as? GrpcResult.Success<V>)?.data

fun CheckDeviceResponse?.toResult(): SharedGrpcClient.CheckDeviceResult {
    // A null response gives Failure. An Active account gives Success, using an empty DeviceRecord
    // when device is null. Any other status gives ActivationRequired.
    return when {
        this == null -> SharedGrpcClient.CheckDeviceResult.Failure
        account_status == IridiumAccount.Status.Active -> SharedGrpcClient.CheckDeviceResult.Success(device ?: DeviceRecord())
        else -> SharedGrpcClient.CheckDeviceResult.ActivationRequired
    }
}
