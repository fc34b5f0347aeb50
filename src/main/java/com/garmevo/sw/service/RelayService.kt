/*
 * Declares the relay backend client as a replaceable singleton with suspend methods that return a
 * Response, or null when no usable reply arrives. Two extensions connect Retrofit callbacks to
 * coroutines. suspend enqueues a Call and resumes with the raw result, or with null on a transport
 * failure. body then unwraps a present body together with the x-user-account-id header into a
 * Response.
 */
package com.garmevo.sw.service

import com.aldanex.gen.ClientProto.Client
import com.aldanex.gen.ConversationProto.ConversationResponseList
import com.aldanex.gen.DeviceProto.DeviceDto
import com.aldanex.gen.DeviceProto.DeviceList
import com.aldanex.gen.LocationProto.LocationResponseList
import com.aldanex.gen.MediaProto.MediaDto
import com.aldanex.gen.NotificationReceiptProto.NotificationReceipt
import com.aldanex.gen.PackageProto.Package
import com.aldanex.gen.RouteProto.RouteResponseList
import com.aldanex.gen.SyncProto.ConversationSyncRequest
import com.aldanex.gen.SyncProto.TrackingSyncRequest
import com.aldanex.gen.SyncProto.ConversationSyncResponse
import com.aldanex.gen.TrackingIntervalProto.TrackingIntervalResponseWithLocationList
import com.aldanex.gen.TrackingSessionProto.TrackingSyncResponse
import com.aldanex.gen.UserProto.UserResponseList
import com.aldanex.gen.UserProto.WorkspaceResponseList
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.somewearshared.util.LoggerModule
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback

interface RelayService {

    companion object : Singleton<RelayService>() {

        /**
         * Unlike MapboxService, this provider has a default, so no setup call is needed; being a
         * var, it can still be reassigned.
         */
        public override var instanceProvider: () -> RelayService = { RelayServiceImpl() }
    }

    /**
     * Success carries the device the server returned, while ActivationRequired and Failure carry
     * nothing, so callers branch on the subtype alone.
     */
    sealed class RegisterDeviceResult {
        data class Success(val device: DeviceDto) : RegisterDeviceResult()
        object ActivationRequired : RegisterDeviceResult()
        object Failure : RegisterDeviceResult()
    }

    suspend fun registerClient(client: Client): Response<Client>?
    suspend fun getWorkspaces(): Response<WorkspaceResponseList>?
    suspend fun getWorkspaceUserAccounts(): Response<UserResponseList>?
    suspend fun getWorkspaceDevices(): Response<DeviceList>?
    suspend fun checkDevice(device: DeviceDto): RegisterDeviceResult
    suspend fun syncConversations(cursor: String?, request: ConversationSyncRequest?): Response<ConversationSyncResponse>?
    suspend fun deleteConversations(conversationIds: List<String>): Response<ConversationResponseList>?
    suspend fun recentSelfTrackingIntervalLocations(): Response<LocationResponseList>?
    suspend fun recentTrackingIntervalLocations(userId: String): Response<LocationResponseList>?
    suspend fun routes(): Response<RouteResponseList>?
    suspend fun sendIridiumMessage(payload: Package, userAccountId: String?): Response<Package>?
    suspend fun syncTracking(cursor: String?, request: TrackingSyncRequest?): Response<TrackingSyncResponse>?
    suspend fun sendNotificationReceipt(receipt: NotificationReceipt): Response<NotificationReceipt>?
    suspend fun downloadMediaMessage(messageId: String): Response<MediaDto>?
    suspend fun trackingIntervals(): Response<TrackingIntervalResponseWithLocationList>?
}

/**
 * The continuation is resumed once per call. onFailure logs the method, URL and message and
 * resumes with null. Every HTTP reply, including error statuses, arrives in onResponse wrapped as
 * a CallResponse.
 */
suspend fun <T : Any> Call<T>.suspend(): CallResponse<T>? = suspendCoroutine { cont ->
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            LoggerModule.provider(this::class.simpleName ?: "").debug("onFailure: ${call.request().method} ${
                call.request().url
            }; ${t.message}")
            cont.resume(null)
        }

        override fun onResponse(call: Call<T>, rawResponse: retrofit2.Response<T>) {
            cont.resume(CallResponse(call, rawResponse))
        }
    })
}

/**
 * This gives null when Retrofit produced no body, as for non-2xx statuses. The account id is null
 * when the header is absent. Example: a 200 reply carrying the header x-user-account-id: abc
 * becomes Response(body, "abc").
 */
fun <T : Any> CallResponse<T>.body(): Response<T>? =
    rawResponse.body()?.let {
        Response(
            it,
            rawResponse.headers().get("x-user-account-id")
        )
    }
