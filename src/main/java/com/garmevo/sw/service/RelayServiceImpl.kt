/*
 * Wraps a Retrofit relay API in suspend methods. Each method returns the body of the awaited
 * response, or null when the await yields null. One OkHttp client is shared by every Retrofit
 * instance built here. The `api` field is rebuilt each time the environment flow emits, so later
 * calls go to the new REST base URL. Most methods just forward their arguments to the matching
 * `api` call and unwrap `body()`; `checkDevice` instead maps the outcome to a result type.
 */
package com.garmevo.sw.service

import com.aldanex.gen.ClientProto
import com.aldanex.gen.ConversationProto
import com.aldanex.gen.DeviceProto
import com.aldanex.gen.LocationProto
import com.aldanex.gen.MediaProto
import com.aldanex.gen.NotificationReceiptProto
import com.aldanex.gen.PackageProto
import com.aldanex.gen.RouteProto
import com.aldanex.gen.SyncProto
import com.aldanex.gen.TrackingIntervalProto
import com.aldanex.gen.TrackingSessionProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.util.HasEnvironmentUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.utils.AuthHttpInterceptor
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory

class RelayServiceImpl : RelayService, HasEnvironmentUtil {

    /**
     * Application interceptors run in the order they are added, so the auth interceptor handles
     * each request before the BASIC logger does. BASIC logs the request line and the response
     * code.
     */
    private val client: OkHttpClient = run {
        val authInterceptor = AuthHttpInterceptor()
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(logging)
            .addInterceptor(object : Interceptor {
                // Passes the request on unchanged.
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response =
                    chain.proceed(chain.request())
            })
            .build()
    }
    /**
     * This is a `var` because `environmentDidChange` swaps in a new instance. The first instance
     * uses the base URL current at construction.
     */
    private var api: RelayServiceApi = run {
        Retrofit.Builder()
            .baseUrl(environmentUtil.environmentInfo.restUrl)
            .addConverterFactory(ProtoConverterFactory.create())     // Proto only
            .client(client)
            .build()
            .also { it.newBuilder() }
            .create(RelayServiceApi::class.java)
    }
    private val disposable = CompositeDisposable()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so `client` and
     * `api` already exist before the collection starts and before `environmentDidChange` can run.
     */
    init {
        // Recreate the API whenever the environment changes.
        environmentUtil.environment
            .onEach { environmentDidChange() }
            .launchIn(Scopes.network())
    }

    private fun environmentDidChange() {
        // Build a fresh Retrofit against the new base URL.
        val restUrl = environmentUtil.environmentInfo.restUrl
        // Reuses the shared `client`, so the auth and logging interceptors carry over to the new
        // base URL.
        val newRetrofit = Retrofit.Builder()
            .baseUrl(restUrl)
            .addConverterFactory(ProtoConverterFactory.create())
            .client(client)
            .build()

        log.debug("environmentDidChange: recreating RelayServiceApi with new base URL: $restUrl")
        // A call that already read `api` keeps the old instance. Only calls made after this
        // assignment use the new base URL.
        api = newRetrofit.create(RelayServiceApi::class.java)
    }

    override suspend fun sendIridiumMessage(
        payload: PackageProto.Package,
        userAccountId: String?
    ): Response<PackageProto.Package>? {
        // The header is added only when an account id is given. For example, "abc" sends
        // `x-user-account-id: abc`, while null sends an empty map and no header.
        val headers = userAccountId?.let { mapOf("x-user-account-id" to it) } ?: emptyMap()
        return api.sendIridiumMessage(headers, payload).suspend()?.body()
    }

    override suspend fun syncConversations(
        cursor: String?,
        request: SyncProto.ConversationSyncRequest?
    ): Response<SyncProto.ConversationSyncResponse>? {
        // When `request` is null, the overload that sends only the cursor is used. Otherwise the
        // request object is sent with the cursor.
        val call = if (request == null) {
            api.syncConversations(cursor = cursor)
        } else {
            api.syncConversations(cursor = cursor, request = request)
        }
        return call.suspend()?.body()
    }

    override suspend fun syncTracking(
        cursor: String?,
        request: SyncProto.TrackingSyncRequest?
    ): Response<TrackingSessionProto.TrackingSyncResponse>? {
        // Picks the overload the same way as `syncConversations`: cursor only when `request` is
        // null.
        val call = if (request == null) {
            api.syncTracking(cursor = cursor)
        } else {
            api.syncTracking(cursor = cursor, request = request)
        }
        return call.suspend()?.body()
    }

    override suspend fun checkDevice(device: DeviceProto.DeviceDto): RelayService.RegisterDeviceResult {
        // A null await becomes `Failure` before the response is looked at.
        val response = api.checkDevice(device).suspend() ?: return RelayService.RegisterDeviceResult.Failure
        val body = response.body()
        // The body is checked first, so a 412 response that still has a body counts as `Success`.
        return when {
            body != null -> RelayService.RegisterDeviceResult.Success(body.data)
            // Without a body, status 412 maps to `ActivationRequired`. Any other status, such as
            // 500, falls through to `Failure`.
            response.rawResponse.code() == 412 -> RelayService.RegisterDeviceResult.ActivationRequired
            else -> RelayService.RegisterDeviceResult.Failure
        }
    }

    /**
     * The parameter `client` shadows the OkHttp field of the same name. Inside this method,
     * `client` means the argument.
     */
    override suspend fun registerClient(client: ClientProto.Client): Response<ClientProto.Client>? {
        return api.registerClient(client).suspend()?.body()
    }

    override suspend fun sendNotificationReceipt(
        receipt: NotificationReceiptProto.NotificationReceipt
    ): Response<NotificationReceiptProto.NotificationReceipt>? {
        return api.sendNotificationReceipt(receipt).suspend()?.body()
    }

    override suspend fun trackingIntervals(): Response<TrackingIntervalProto.TrackingIntervalResponseWithLocationList>? {
        return api.trackingIntervals().suspend()?.body()
    }

    override suspend fun recentTrackingIntervalLocations(
        userId: String
    ): Response<LocationProto.LocationResponseList>? {
        return api.recentTrackingIntervalLocations(userId = userId).suspend()?.body()
    }

    override suspend fun recentSelfTrackingIntervalLocations(): Response<LocationProto.LocationResponseList>? {
        return api.recentSelfTrackingIntervalLocations().suspend()?.body()
    }

    override suspend fun routes(): Response<RouteProto.RouteResponseList>? {
        return api.routes().suspend()?.body()
    }

    override suspend fun deleteConversations(
        conversationIds: List<String>
    ): Response<ConversationProto.ConversationResponseList>? {
        // All ids go in a single call, and an empty list still sends a request.
        return api.deleteConversations(conversationIds).suspend()?.body()
    }

    override suspend fun getWorkspaces(): Response<UserProto.WorkspaceResponseList>? {
        return api.getWorkspaces().suspend()?.body()
    }

    override suspend fun getWorkspaceUserAccounts(): Response<UserProto.UserResponseList>? {
        return api.getWorkspaceUserAccounts().suspend()?.body()
    }

    override suspend fun downloadMediaMessage(messageId: String): Response<MediaProto.MediaDto>? {
        return api.downloadMediaMessage(messageId).suspend()?.body()
    }

    override suspend fun getWorkspaceDevices(): Response<DeviceProto.DeviceList>? {
        return api.getWorkspaceDevices().suspend()?.body()
    }

    /**
     * The companion extends `Log`, which supplies the `log` used in `environmentDidChange`.
     */
    companion object : Log()
}
