/*
 * Wraps a delete-route request as an outbound or parsed device payload. build stamps new outbound
 * info, and parse rebuilds a payload from protobuf bytes. Both go through the constructor, which
 * encodes routeId and timestamp into a RouteProto.DeleteRoute at once. In both directions, a zero
 * id or timestamp stands for null.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.PackageProto
import com.aldanex.gen.RouteProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.sw.common.tryOrNull
import java.util.Date
import java.util.concurrent.TimeUnit

// Asks for the route with the given ID to be deleted.
class DeleteRoutePayload(
    val routeId: String?,
    override val timestamp: Date?,
    private val payloadInfo: PayloadInfo,
 ) : DevicePayload(payloadInfo, PackageProto.Package.PackageType.DeleteRoute, priority = 12) {
    companion object {
        fun build(routeId: String?, timestamp: Date?): DeleteRoutePayload {
            return DeleteRoutePayload(routeId, timestamp, PayloadInfo.buildOutbound())
        }

        /**
         * Returns null when the bytes do not parse. The proto timestamp is in seconds, so 90
         * becomes Date(90000). A non-numeric routeId sent earlier arrives as 0 and comes back as
         * null.
         */
        fun parse(packageData: ByteArray, info: PayloadInfo): DeleteRoutePayload? {
            val deleteRoute = tryOrNull { RouteProto.DeleteRoute.parseFrom(packageData) } ?: return null
            val routeId = if (deleteRoute.id != 0L) deleteRoute.id.toString() else null
            val timestamp = if (deleteRoute.timestamp != 0) {
                Date(TimeUnit.MILLISECONDS.convert(deleteRoute.timestamp.toLong(), TimeUnit.SECONDS))
            } else {
                null
            }
            return DeleteRoutePayload(routeId, timestamp, info)
        }

        fun createRawPayload(
            routeId: String?,
            timestamp: Date?
        ): RouteProto.DeleteRoute {
            // Whole seconds only: 1999 ms truncates to 1, so a round trip drops the milliseconds.
            val intTimestamp = if (timestamp != null) {
                TimeUnit.SECONDS.convert(timestamp.time, TimeUnit.MILLISECONDS).toInt()
            } else {
                0
            }
            // A missing or non-numeric route ID is sent as 0.
            val id = routeId?.toLongOrNull() ?: 0L
            return RouteProto.DeleteRoute.newBuilder().build {
                this.id = id
                this.timestamp = intTimestamp
            }
        }
    }

    /**
     * Encoded once at construction, so later reads of serializedData, which is lazily cached,
     * always match the constructor arguments.
     */
    private val deleteRoute = createRawPayload(routeId, timestamp)
    override val serializedData: ByteArray by lazy { deleteRoute.toByteArray() }
}
