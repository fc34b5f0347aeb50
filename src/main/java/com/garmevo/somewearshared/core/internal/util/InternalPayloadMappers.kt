/*
 * Turns decoded payload content into the flat list of InternalPayload items that the core works
 * with, and maps the wire status, retry and channel enums to and from their API counterparts.
 * toInternalPayloads dispatches on the package type. Delta-encoded tracking packages and location
 * collections are expanded into one payload per location. Package lists are parsed per subpackage
 * and fed back into toInternalPayloads, so nesting is handled by recursion. The split items draw
 * parcel ids from the one IdProvider passed down, so ids follow the order in which items are
 * produced.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Package
import com.aldanex.wire.PackageList
import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.ParcelRetry
import com.aldanex.wire.ParcelStatus
import com.aldanex.wire.TrackingLocationDto
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadRetry
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.api.database.DecodedContent
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.internal.service.HotspotParcelReceiver
import com.garmevo.somewearshared.core.internal.service.HttpContentFactory
import com.garmevo.somewearshared.core.internal.service.toPayloadContent
import com.garmevo.somewearshared.core.util.IdProvider
import com.garmevo.somewearshared.ext.secondsToInstant
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.base64Encode

private val log = LoggerModule.logger("InternalPayloadMappers")


/**
 * Converts a parsed payload into one or more InternalPayload objects.
 */
internal fun PayloadContent.toInternalPayloads(
  payloadInfo: PayloadInfo,
  parcelIdProvider: IdProvider
): List<InternalPayload> {
  // Each branch returns directly; only the four delta types, the location collection and the
  // package list are split, and every other type becomes exactly one payload wrapping this content
  // unchanged.
  when (type) {
    /*
      Tracking locations arrive as delta structures and need to be expanded into individual payloads here.
     */
    Package.PackageType.TrackingDelta, Package.PackageType.TrackingAltitudeDelta,
    Package.PackageType.TrackingSpeedCourseDelta, Package.PackageType.TrackingAltitudeSpeedCourseDelta -> {
      return locationsFromDelta(payloadInfo, parcelIdProvider)
    }
    Package.PackageType.TrackingLocationCollection   -> {
      // The collection's size is logged after expansion, so it counts the locations produced, not
      // the bytes received.
      return locationsFromMTCollection(payloadInfo, parcelIdProvider)
        .also { payloads ->
          val logger = LoggerModule.provider(PayloadContent::class.simpleName ?: "")
          // The guard keeps the message, including the Base64 encoding of the whole raw data, from
          // being built when info logging is off.
          if (logger.isInfoEnabled) {
            logger.info(
              "toInternalPayloads: parsed location collection; parcelId=$parcelId; status=${payloadInfo.channelStatus}; channel=${payloadInfo.channel}; size=${payloads.size}; data=${data.base64Encode()}"
            )
          }
        }
    }

    // Package lists recurse through payloadsFromList, which calls back into toInternalPayloads for
    // each parsed subpackage.
    Package.PackageType.PackageList -> return payloadsFromList(payloadInfo, parcelIdProvider)
    else                            -> return listOf(InternalPayload(this, payloadInfo))
  }
}

/**
 * Extract the individual locations, which are delta encoded, from the parent payload object.
 */
private fun PayloadContent.locationsFromDelta(
  info: PayloadInfo,
  parcelIdProvider: IdProvider
): List<InternalPayload> {
  // The adapter chosen from the type reports whether altitude and speed/course deltas exist;
  // fields the type lacks are written as 0 below.
  val adapter = LocationDecoderAdapter.build(type)
  // If the delta data cannot be decoded, the original package is kept as a single payload rather
  // than being dropped.
  val incoming = adapter.decodeLocationDeltas(data)
    ?: return listOf(InternalPayload(this, info))

  // A decoded structure with no base location yields no payloads at all, so the package disappears
  // from the result.
  val baseLocation = incoming.baseLocation
    ?: return emptyList()

  // Every delta is added to the base location, not to the previous point. For example, a base
  // longitude of 1000 with deltas 5 and 12 gives 1005 and 1012. The base itself is kept unchanged
  // as the first element. Outbound locations reuse their timestamp as parcel id, while inbound
  // ones draw a new id per location. The result is sorted newest first.
  return listOf(baseLocation).plus(incoming.deltas.map { delta ->
    TrackingLocationDto(
      longitude = baseLocation.longitude + delta.longitudeDelta,
      latitude = baseLocation.latitude + delta.latitudeDelta,
      timestamp = baseLocation.timestamp + delta.timestampDelta,
      altitude = if (adapter.hasAltitude) { baseLocation.altitude + delta.altitudeDelta } else { 0 },
      speedOverGround = if (adapter.hasSpeedAndCourse) { baseLocation.speedOverGround + delta.speedOverGroundDelta } else { 0 },
      courseOverGround = if (adapter.hasSpeedAndCourse) { baseLocation.courseOverGround + delta.courseOverGroundDelta } else { 0 }
    )
  }).map { data ->
    InternalPayload(
      DecodedContent(
        data,
        if (info.isOutbound) { data.timestamp } else { parcelIdProvider.nextId() },
        Package.PackageType.TrackingLocation,
        compositePackageId = 0,
        compositeChildIndex = null,
        timestamp = data.timestamp.secondsToInstant(),
        sourceUserId = sourceUserId,
        workspaceId = workspaceId,
        targetUserId = targetUserId,
        targetIdentityId = targetIdentityId,
        sentByBackhaul = sentByBackhaul,
        imei = imei,
        encrypted = false,
        packageId = 0L,
        traceId = data.payloadTraceId(sourceUserId)
      ),
      info
    )
  }.sortedByDescending { it.content.timestamp }
}

/**
 * Joins the timestamp, the TrackingLocation type value and the user id with underscores, as in
 * "1000_<type value>_42". Two locations from one user within the same second therefore share a
 * trace id.
 */
private fun TrackingLocationDto.payloadTraceId(sourceUserId: Long): String {
  return "${timestamp}_${Package.PackageType.TrackingLocation.value}_$sourceUserId"
}

/**
 * Unpacks and separates MT location collections into individual locations.
 * Each location is converted to a [TrackingLocationDto] with the TrackingLocation package type.
 */
private fun PayloadContent.locationsFromMTCollection(
  info: PayloadInfo, parcelIdProvider: IdProvider
): List<InternalPayload> {
  // Each location carries its own userId, which replaces the parent's source user in the content,
  // the trace id and the copied PayloadInfo. Missing altitude, speed and course become 0. Unlike
  // the delta path, every entry draws a new parcel id whatever the direction. The output is sorted
  // newest first.
  return UserTrackingDeltaSerializer.instance.deserializeDeltaCollection(data)
    .map { location ->
      val data = TrackingLocationDto(
        longitude = location.longitude,
        latitude = location.latitude,
        timestamp = location.timestamp,
        altitude = location.altitude ?: 0,
        speedOverGround = location.speedOverGround ?: 0,
        courseOverGround = location.courseOverGround ?: 0,
      )

      // Composite id, package id and encryption are fixed at 0, 0 and false because each location
      // is a standalone decoded item.
      InternalPayload(
        DecodedContent(
          data,
          parcelIdProvider.nextId(),
          Package.PackageType.TrackingLocation,
          compositePackageId = 0,
          compositeChildIndex = null,
          timestamp = location.timestamp.secondsToInstant(),
          sourceUserId = location.userId,
          workspaceId = workspaceId,
          targetUserId = targetUserId,
          targetIdentityId = targetIdentityId,
          sentByBackhaul = sentByBackhaul,
          imei = imei,
          encrypted = false,
          packageId = 0L,
          traceId = data.payloadTraceId(location.userId)
        ),
        info.copy(sourceUserId = location.userId)
      )
    }
    .sortedByDescending { it.content.timestamp }
}

/**
 * Decodes a package list and converts all decoded items into InternalPayload objects.
 */
private fun PayloadContent.payloadsFromList(
  routingInfo: PayloadInfo,
  parcelIdProvider: IdProvider
): List<InternalPayload> {
  // Each subpackage gets a merged PayloadInfo with a freshly drawn parcel id. Source, target and
  // workspace come from the subpackage, and channel, status, hotspot and error come from the
  // parent. wrapsEmptyDto is set when the subpackage data has zero bytes. Malformed list bytes
  // make the Wire decode throw out of this call.
  return PackageList.ADAPTER.decode(data).packages
    .flatMap { subpackage ->
      val mergedInfo = PayloadInfo(
        parcelId = parcelIdProvider.nextId(),
        isOutbound = routingInfo.isOutbound,
        sourceUserId = subpackage.source_user_id,
        targetUserId = subpackage.target_user_id,
        workspaceId = subpackage.workspace_id,
        channel = routingInfo.channel,
        channelStatus = routingInfo.channelStatus,
        hotspotId = routingInfo.hotspotId,
        statusTimestamp = routingInfo.statusTimestamp,
        wrapsEmptyDto = subpackage.data_.size == 0,
        sourceUserIsSelf = routingInfo.sourceUserIsSelf,
        errorReason = routingInfo.errorReason
      )

      // The parse path depends on the parent channel. A subpackage whose parse returns null is
      // dropped from the result.
      val parsed = when (routingInfo.channel) {
        // Cellular subpackages are treated as server responses.
        DevicePayloadChannel.Cellular -> {
          HttpContentFactory.parseServerResponse(mergedInfo.parcelId, subpackage)?.toPayloadContent()
        }

        else                          -> {
          // Every other channel is parsed as an inbound hotspot parcel, passing the parent channel
          // through.
          HotspotParcelReceiver.parseInboundParcel(mergedInfo.parcelId, subpackage, routingInfo.channel)?.toPayloadContent()
        }
      }

      // Logs the parcel id reassignment so a subpackage can be traced back to the list it came
      // from.
      LoggerModule.provider(PayloadContent::class.simpleName ?: "").debug(
        "createInboundPayload: Merging routing info from parent list and the subpackage. Reassigned parcelId from ${routingInfo.parcelId} to ${mergedInfo.parcelId}; subpackage.type=${subpackage.type}; mergedInfo=$mergedInfo;"
      )

      // Recursing lets nested lists and delta or collection packages inside a list expand too.
      // Their ids are drawn after this subpackage's merged id, so ids are consumed depth first.
      parsed?.toInternalPayloads(
        mergedInfo,
        parcelIdProvider = parcelIdProvider
      ) ?: emptyList()
    }
}

/** Whether this package type is one of [SampledPackageTypes]. */
internal fun Package.PackageType.isSampled() = this in SampledPackageTypes

/**
 * Membership in this set is all that isSampled checks; adding or removing a type here changes its
 * answer and nothing else in this file.
 */
private val SampledPackageTypes = setOf(
  Package.PackageType.Message,
  Package.PackageType.SosMessage,
  Package.PackageType.TrackingSession,
  Package.PackageType.Waypoint,
  Package.PackageType.TakMessage,
  Package.PackageType.TakShape,
  Package.PackageType.UserAccount,
  Package.PackageType.UserIdentity,
  Package.PackageType.MessageReaction,
  Package.PackageType.Part,
)

/**
 * Maps each status one to one by name. The when has no else, so adding a ParcelStatus constant
 * stops compilation until a mapping is added here and in toParcelStatus.
 */
internal fun ParcelStatus.toDevicePayloadStatus(): DevicePayloadStatus {
  return when (this) {
    ParcelStatus.ParcelStatusNone             -> DevicePayloadStatus.None
    ParcelStatus.ParcelStatusQueued           -> DevicePayloadStatus.Queued
    ParcelStatus.ParcelStatusConnecting       -> DevicePayloadStatus.Connecting
    ParcelStatus.ParcelStatusSending          -> DevicePayloadStatus.Sending
    ParcelStatus.ParcelStatusDelivered        -> DevicePayloadStatus.Delivered
    ParcelStatus.ParcelStatusError            -> DevicePayloadStatus.Error
    ParcelStatus.ParcelStatusCanceled         -> DevicePayloadStatus.Canceled
    ParcelStatus.ParcelStatusCollapsed        -> DevicePayloadStatus.Collapsed
    ParcelStatus.ParcelStatusPendingTransfer  -> DevicePayloadStatus.PendingTransfer
    ParcelStatus.ParcelStatusTransferring     -> DevicePayloadStatus.Transferring
  }
}

/**
 * Exact inverse of toDevicePayloadStatus, so converting a status one way and back returns the same
 * value for every constant.
 */
internal fun DevicePayloadStatus.toParcelStatus(): ParcelStatus {
  return when (this) {
    DevicePayloadStatus.None      -> ParcelStatus.ParcelStatusNone
    DevicePayloadStatus.Queued    -> ParcelStatus.ParcelStatusQueued
    DevicePayloadStatus.Connecting-> ParcelStatus.ParcelStatusConnecting
    DevicePayloadStatus.Sending   -> ParcelStatus.ParcelStatusSending
    DevicePayloadStatus.Delivered -> ParcelStatus.ParcelStatusDelivered
    DevicePayloadStatus.Error     -> ParcelStatus.ParcelStatusError
    DevicePayloadStatus.Canceled  -> ParcelStatus.ParcelStatusCanceled
    DevicePayloadStatus.Collapsed -> ParcelStatus.ParcelStatusCollapsed
    DevicePayloadStatus.PendingTransfer -> ParcelStatus.ParcelStatusPendingTransfer
    DevicePayloadStatus.Transferring -> ParcelStatus.ParcelStatusTransferring
  }
}

/**
 * Two-way one-to-one mapping of the retry policy; the exhaustive when forces a new constant to be
 * mapped.
 */
internal fun ParcelRetry.toPayloadRetry(): DevicePayloadRetry {
  return when (this) {
    ParcelRetry.ParcelRetryNever        -> DevicePayloadRetry.Never
    ParcelRetry.ParcelRetryAfterTimeout -> DevicePayloadRetry.AfterTimeout
  }
}

/**
 * Inverse of toPayloadRetry; keep both mappings in step.
 */
internal fun DevicePayloadRetry.toParcelRetry(): ParcelRetry {
  return when (this) {
    DevicePayloadRetry.Never        -> ParcelRetry.ParcelRetryNever
    DevicePayloadRetry.AfterTimeout -> ParcelRetry.ParcelRetryAfterTimeout
  }
}

/**
 * Maps every wire channel, including None and Auto, one to one; payloadsFromList relies on
 * Cellular surviving this mapping to pick the server-response parser.
 */
internal fun ParcelChannel.toDevicePayloadChannel(): DevicePayloadChannel {
  return when (this) {
    ParcelChannel.ParcelChannelSatellite      -> DevicePayloadChannel.Satellite
    ParcelChannel.ParcelChannelRadio          -> DevicePayloadChannel.Radio
    ParcelChannel.ParcelChannelMesh           -> DevicePayloadChannel.Mesh
    ParcelChannel.ParcelChannelAuto           -> DevicePayloadChannel.Auto
    ParcelChannel.ParcelChannelBroadcast      -> DevicePayloadChannel.Broadcast
    ParcelChannel.ParcelChannelCellular       -> DevicePayloadChannel.Cellular
    ParcelChannel.ParcelChannelEndUserDevice  -> DevicePayloadChannel.EndUserDevice
    ParcelChannel.ParcelChannelNone           -> DevicePayloadChannel.None
  }
}

/**
 * Inverse of toDevicePayloadChannel; a constant added to either enum must be mapped in both
 * directions.
 */
internal fun DevicePayloadChannel.toParcelChannel(): ParcelChannel {
  return when (this) {
    DevicePayloadChannel.Satellite  -> ParcelChannel.ParcelChannelSatellite
    DevicePayloadChannel.Radio      -> ParcelChannel.ParcelChannelRadio
    DevicePayloadChannel.Mesh       -> ParcelChannel.ParcelChannelMesh
    DevicePayloadChannel.Auto       -> ParcelChannel.ParcelChannelAuto
    DevicePayloadChannel.Broadcast  -> ParcelChannel.ParcelChannelBroadcast
    DevicePayloadChannel.Cellular   -> ParcelChannel.ParcelChannelCellular
    DevicePayloadChannel.EndUserDevice -> ParcelChannel.ParcelChannelEndUserDevice
    DevicePayloadChannel.None       -> ParcelChannel.ParcelChannelNone
  }
}

/**
 * Copies every field across, converting the stored timestampSeconds into an Instant and keeping
 * the composite child index and last-index flag.
 */
internal fun HotspotMailContent.toPayloadContent() : PayloadContent {
  return PayloadContent(
    parcelId = parcelId,
    type = type,
    data = data,
    compositePackageId = compositePackageId,
    compositeChildIndex = compositeChildIndex,
    compositeChildIsLastIndex = compositeChildIsLastIndex,
    timestamp = timestampSeconds.secondsToInstant(),
    sourceUserId = sourceUserId,
    workspaceId = workspaceId,
    targetUserId = targetUserId,
    targetIdentityId = targetIdentityId,
    sentByBackhaul = sentByBackhaul,
    imei = imei,
    encrypted = encrypted,
    packageId = packageId,
    traceId = traceId
  )
}
