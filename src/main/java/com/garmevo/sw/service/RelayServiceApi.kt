/*
 * Describes the relay REST endpoints as a Retrofit interface. Each method only builds an unstarted
 * Call, which must be enqueued or executed to reach the network, for example through the suspend
 * extension. Conversation and tracking sync each come as two overloads on one path, with and
 * without a request body.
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
import com.aldanex.gen.SyncProto.ConversationSyncResponse
import com.aldanex.gen.SyncProto.TrackingSyncRequest
import com.aldanex.gen.TrackingIntervalProto.TrackingIntervalResponseWithLocationList
import com.aldanex.gen.TrackingSessionProto.TrackingSyncResponse
import com.aldanex.gen.UserProto.UserResponseList
import com.aldanex.gen.UserProto.WorkspaceResponseList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RelayServiceApi {
    /**
     * A path without a leading slash resolves against the base URL's own path, while the paths
     * starting with "/" resolve from the host root. The two forms differ only when the base URL
     * has a path.
     */
    @PUT("api/clients")
    fun registerClient(@Body client: Client): Call<Client>

    @GET("/api/tracking-intervals/preview")
    fun trackingIntervals(): Call<TrackingIntervalResponseWithLocationList>

    @GET("/api/routes")
    fun routes(): Call<RouteResponseList>

    @GET("/api/workspaces/accounts")
    fun getWorkspaceUserAccounts(): Call<UserResponseList>

    @GET("/api/workspaces")
    fun getWorkspaces(): Call<WorkspaceResponseList>

    @GET("/api/devices/workspace")
    fun getWorkspaceDevices(): Call<DeviceList>

    @POST("api/devices/check")
    fun checkDevice(@Body device: DeviceDto): Call<DeviceDto>

    /**
     * This overload sends no body. When the cursor is null, Retrofit leaves the cursor query
     * parameter out entirely.
     */
    @PUT("api/sync/conversations")
    fun syncConversations(@Query("cursor") cursor: String?): Call<ConversationSyncResponse>

    @PUT("api/sync/conversations")
    fun syncConversations(@Query("cursor") cursor: String?, @Body request: ConversationSyncRequest): Call<ConversationSyncResponse>

    /**
     * Retrofit repeats a list query once per element, so the ids a and b become ?ids=a&ids=b.
     */
    @DELETE("/api/conversations")
    fun deleteConversations(@Query("ids") conversationIds: List<String>): Call<ConversationResponseList>

    @GET("/api/tracking-intervals/locations")
    fun recentSelfTrackingIntervalLocations(): Call<LocationResponseList>

    /**
     * The userId is URL-encoded into the template, so u1 gives
     * /api/tracking-intervals/u1/locations.
     */
    @GET("/api/tracking-intervals/{userId}/locations")
    fun recentTrackingIntervalLocations(@Path("userId") userId: String): Call<LocationResponseList>

    /**
     * Extra request headers are taken from the map on each call, so each message can carry its own
     * set.
     */
    @POST("api/iridium")
    fun sendIridiumMessage(@HeaderMap headers: Map<String, String>, @Body payload: Package): Call<Package>

    /**
     * This follows the same overload pattern as conversation sync, and a null cursor again omits
     * the query parameter.
     */
    @PUT("api/sync/tracking")
    fun syncTracking(@Query("cursor") cursor: String?): Call<TrackingSyncResponse>

    @PUT("api/sync/tracking")
    fun syncTracking(@Query("cursor") cursor: String?, @Body request: TrackingSyncRequest): Call<TrackingSyncResponse>

    @POST("api/notifications/receipt")
    fun sendNotificationReceipt(@Body receipt: NotificationReceipt): Call<NotificationReceipt>

    /**
     * The messageId is filled into the path the same way as userId above.
     */
    @GET("/api/messages/{messageId}/media")
    fun downloadMediaMessage(@Path("messageId") messageId: String): Call<MediaDto>
}
