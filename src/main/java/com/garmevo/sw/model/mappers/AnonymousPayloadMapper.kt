/*
 * Turns an anonymous payload into a typed device payload chosen by its package type, and reads
 * per-channel delivery status from a collection of payload statuses. deanonymize passes the same
 * raw data and payload info to the parser for the matching type. The two status properties each
 * look for one channel and fall back to None.
 */
package com.garmevo.sw.model.mappers

import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.api.AnonymousPayload
import com.garmevo.somewearcore.api.CreateHealthActivityPayload
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.api.MediaPayloadPart
import com.garmevo.somewearcore.api.SosMessagePayload
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.sw.model.entities.CreateWaypointPayload
import com.garmevo.sw.model.entities.DeleteRoutePayload
import com.garmevo.sw.model.entities.ForecastPayload
import com.garmevo.sw.model.entities.ForecastRequestPayload
import com.garmevo.sw.model.entities.InboundWaypointPayload
import com.garmevo.sw.model.entities.TrackingViewerPayload

/**
 * Each listed package type goes to its own parse call. RequestLogUpload returns the receiver
 * unchanged. Any other type is kept as is only when routeOverCell is set, and otherwise yields
 * null.
 */
fun AnonymousPayload.deanonymize(): DevicePayload? {
   val payloadInfo = this.payloadInfo
   return when (packageType) {
       PackageProto.Package.PackageType.MediaPart -> MediaPayloadPart.parse(data, payloadInfo)
       PackageProto.Package.PackageType.DeleteRoute -> DeleteRoutePayload.parse(data, payloadInfo)
       PackageProto.Package.PackageType.TrackingSession -> TrackingViewerPayload.parse(data, payloadInfo)
       PackageProto.Package.PackageType.Waypoint -> InboundWaypointPayload.parse(data, payloadInfo)
       PackageProto.Package.PackageType.CreateWaypoint -> CreateWaypointPayload.parse(data, payloadInfo)
       PackageProto.Package.PackageType.Forecast -> ForecastPayload.parse(data, payloadInfo)
       PackageProto.Package.PackageType.ForecastRequest -> ForecastRequestPayload.parse(data, payloadInfo)
       PackageProto.Package.PackageType.SosMessage -> SosMessagePayload.parse(data, payloadInfo)
       PackageProto.Package.PackageType.CreateHealthActivity -> CreateHealthActivityPayload.parse(data, payloadInfo)
       // The receiver already is a DevicePayload, so log upload requests and cell-routed unknown
       // types are passed on without parsing.
       PackageProto.Package.PackageType.RequestLogUpload -> this
       else -> if (routeOverCell) this else null
   }
}

/**
 * Reads the Cellular channel's status. If several entries share that channel, the first one wins.
 * An empty collection, or one with no cellular entry, gives None.
 */
val Collection<PayloadStatus>.httpStatus: DevicePayloadStatus
    get() = firstOrNull { it.channel == DevicePayloadChannel.Cellular }?.status ?: DevicePayloadStatus.None

/**
 * Same lookup as httpStatus but for the Satellite channel, e.g. a list holding only a Cellular
 * entry gives None here.
 */
val Collection<PayloadStatus>.satelliteStatus: DevicePayloadStatus
    get() = firstOrNull { it.channel == DevicePayloadChannel.Satellite }?.status ?: DevicePayloadStatus.None
