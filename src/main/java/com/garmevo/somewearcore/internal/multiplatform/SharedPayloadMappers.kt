/*
 * Converts between the shared multiplatform payload model and the native DevicePayload types.
 * toNative picks a native parser by the content's wire package type. Any type without a native
 * class falls back to a pass-through AnonymousPayload. toOutboundPayload goes the other way: it
 * rebuilds a PayloadContent from a DevicePayload's fields and pairs it with SendOptions whose
 * delivery settings come from the payload.
 */
package com.garmevo.somewearcore.internal.multiplatform

import com.aldanex.wire.Package.PackageType
import com.garmevo.somewearcore.api.AnonymousPayload
import com.garmevo.somewearcore.api.CreateHealthActivityPayload
import com.garmevo.somewearcore.api.DataPayload
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.api.FileMetadataPayload
import com.garmevo.somewearcore.api.FilePayload
import com.garmevo.somewearcore.api.InboundHealthActivityPayload
import com.garmevo.somewearcore.api.MediaPayloadPart
import com.garmevo.somewearcore.api.MessagePayload
import com.garmevo.somewearcore.api.SosMessagePayload
import com.garmevo.somewearcore.api.TrackingLocationPayload
import com.garmevo.somewearcore.api.UpdateUserAccountPayload
import com.garmevo.somewearcore.api.UserAccountPayload
import com.garmevo.somewearcore.api.UserIdentityPayload
import com.garmevo.somewearcore.extension.mapToProto
import com.garmevo.somewearcore.extension.toWire
import com.garmevo.somewearcore.internal.util.TrackingDeltaPayload
import com.garmevo.somewearcore.internal.util.TrackingLocationCollectionPayload
import com.garmevo.somewearshared.core.api.DEFAULT_CHANNELS
import com.garmevo.somewearshared.core.api.OutboundPayload
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.internal.util.InternalPayload
import com.garmevo.somewearshared.core.internal.util.LocationDecoderAdapter
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant

private val log: Logger = LoggerModule.logger("SharedPayloadMappers")

fun InternalPayload.toNative(): DevicePayload {
    val data = content.data
    // Message receives the whole content, Raw wraps the bytes directly, and every other listed
    // type passes only the bytes plus routing info to its parser. Unlisted types produce null, so
    // the fallback below handles them.
    val result = when (this.content.type) {
        PackageType.Message -> MessagePayload.parse(this.content, routingInfo)
        PackageType.TrackingLocation -> TrackingLocationPayload.parse(data, routingInfo)
        // The four delta variants share one parser and differ only in the
        // LocationDecoderAdapter.build flags: the first flag is set for the altitude variants and
        // the second for the speed/course variants, and both are set for
        // TrackingAltitudeSpeedCourseDelta.
        PackageType.TrackingDelta -> TrackingDeltaPayload.parse(data, routingInfo, LocationDecoderAdapter.build(false, false))
        PackageType.TrackingAltitudeDelta -> TrackingDeltaPayload.parse(data, routingInfo, LocationDecoderAdapter.build(true, false))
        PackageType.TrackingLocationCollection -> TrackingLocationCollectionPayload.parse(data, routingInfo)
        PackageType.TrackingSpeedCourseDelta -> TrackingDeltaPayload.parse(data, routingInfo, LocationDecoderAdapter.build(false, true))
        PackageType.TrackingAltitudeSpeedCourseDelta -> TrackingDeltaPayload.parse(data, routingInfo, LocationDecoderAdapter.build(true, true))
        PackageType.Raw -> DataPayload(data, routingInfo)
        PackageType.SosMessage -> SosMessagePayload.parse(data, routingInfo)
        PackageType.UpdateUserAccount -> UpdateUserAccountPayload.parse(data, routingInfo)
        PackageType.UserIdentity -> UserIdentityPayload.parse(data, routingInfo)
        PackageType.UserAccount -> UserAccountPayload.parse(data, routingInfo)
        PackageType.File -> FilePayload.parse(data, routingInfo)
        PackageType.FileMetadata -> FileMetadataPayload.parse(data, routingInfo)
        PackageType.CreateHealthActivity -> CreateHealthActivityPayload.parse(data, routingInfo)
        PackageType.HealthActivity -> InboundHealthActivityPayload.parse(data, routingInfo)
        PackageType.MediaPart -> MediaPayloadPart.parse(data, routingInfo)

        // if we don't have proto classes to support it at the native layer, pass it through
        else -> null
    }
    // Only reached when no branch produced a payload; the bytes and routing info are kept and the
    // wire type is converted with mapToProto.
    return result ?: AnonymousPayload(
        data = data,
        packageType = content.type.mapToProto(),
        info = routingInfo
    ).also { anonymousPayload ->
        val logTag = InternalPayload::class.simpleName ?: ""
        LoggerModule.provider(logTag).debug("toDevicePayload: passing through package type=${this.content.type}")
        // Assigned on every pass-through: true only for RegistrationRequest, false for every other
        // type.
        anonymousPayload.routeOverCell = this.content.type == PackageType.RegistrationRequest
    }
}

fun DevicePayload.toOutboundPayload(
    options: SendOptions? = null,
): OutboundPayload {
    // Only a MessagePayload carries its timestamp; all other payload types send null.
    val timestamp: Instant? = when (this) {
        is MessagePayload -> this.timestamp.toInstant().toKotlinInstant()
        else -> null
    }
    // Arguments are positional: parcel id, wire type and serialized bytes, then fixed zero, null
    // and false values around the message timestamp, user and workspace ids, with the trace id
    // last. A packageType that toWire cannot map throws IllegalArgumentException instead of
    // producing content.
    val content =
        PayloadContent(
            this.parcelId,
            this.packageType.toWire()
                ?: throw IllegalArgumentException("Unknown package type: $packageType"),
            this.serializedData,
            0,
            null,
            null,
            timestamp,
            this.sourceUserId,
            this.workspaceId,
            this.targetUserId,
            0L,
            false,
            0L,
            false,
            0L,
            this.traceId,
        )
    // apply mutates the caller's own SendOptions instance and returns it: retry, timeout, priority
    // and collapseKey are overwritten with the payload's values, while its other settings such as
    // channels are kept.
    val adjustedOptions = if (options != null) {
        options.apply {
            retry = this@toOutboundPayload.retry
            timeout = this@toOutboundPayload.timeout
            priority = this@toOutboundPayload.priority
            collapseKey = this@toOutboundPayload.collapseKey
        }
    } else {
        // Without options, a fresh SendOptions uses DEFAULT_CHANNELS with the same four
        // payload-derived settings.
        SendOptions(
            DEFAULT_CHANNELS,
            retry = this.retry,
            timeout = this.timeout,
            priority = this.priority,
            collapseKey = this.collapseKey,
        )
    }
    return OutboundPayload(content, adjustedOptions)
}
