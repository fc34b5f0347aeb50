/*
 * Builds tracking protobuf messages from contacts, and turns tracking and location protobufs into
 * app models. A viewer is identified by a numeric account id, or by email and phone when that id
 * is 0. Location responses become TrackingLocation objects marked Delivered, with zero-valued
 * float metrics treated as absent. Device payload statuses collapse into four tracking statuses.
 */
package com.garmevo.sw.model.mappers

import com.aldanex.gen.TrackingSessionProto
import com.garmevo.sw.model.entities.Contact
import com.aldanex.gen.CoordinateProto
import com.aldanex.gen.LocationProto
import com.aldanex.gen.TrackingIntervalProto
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.extension.with
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.utils.updateWorkspace

object TrackingMapper {

    /**
     * An account id that is missing or not numeric gives 0; for example "abc" sets id 0 plus email
     * and phone, while "42" sets only id 42.
     */
    fun trackingViewerFromContact(contact: Contact): TrackingSessionProto.TrackingViewerDto {
        return with(TrackingSessionProto.TrackingViewerDto.newBuilder()) {
            id = contact.userAccountId?.toLongOrNull() ?: 0
            if (id == 0L) {
                email = contact.email
                phoneNumber = contact.phone
            }
            build()
        }
    }
}

/**
 * The result is nullable because Coordinate.build itself returns a nullable Coordinate.
 */
fun CoordinateProto.CoordinateDto.toCoordinate(): Coordinate? {
    return Coordinate.build(latitude = latitude, longitude = longitude)
}

/**
 * Intervals belonging to the current user produce null, so there is no user response for self.
 */
fun TrackingIntervalProto.TrackingIntervalResponse.toUserResponse(): UserProto.UserResponse? {
    if (isSelf) {
        return null
    }

    return UserProto.UserResponse.newBuilder().with {
        id = userId
        email = participantEmail
        phoneNumber = participantPhone
        fullName = participantFullName
    }
}

fun LocationProto.LocationResponse.toTrackingLocation(
    user: Contact?,
    workspace: Workspace?
): TrackingLocation {
    val trackingLocation = TrackingLocation(
        timestamp = timestamp.toDate()
    )

    trackingLocation.locationId = id
    trackingLocation.coordinate = this.coordinate.toCoordinate()
    // Zero is read as unset for all three metrics, so a genuine altitude of exactly 0.0 also
    // becomes null.
    trackingLocation.altitude = this.altitude.takeIf { it != 0.0F }
    trackingLocation.speedOverGround = this.speedOverGround.takeIf { it != 0.0F }
    trackingLocation.courseOverGround = this.courseOverGround.takeIf { it != 0.0F }
    // The status is always Delivered, regardless of the response content.
    trackingLocation.status = TrackingLocationStatus.Delivered
    trackingLocation.user = user

    trackingLocation.updateWorkspace(workspace)

    return trackingLocation
}

/**
 * Pending and in-progress states map to Connecting, and failed, canceled and collapsed payloads
 * all map to Error.
 */
fun DevicePayloadStatus.toTrackingLocationStatus() = when (this) {
    DevicePayloadStatus.Connecting,
    DevicePayloadStatus.None,
    DevicePayloadStatus.Queued,
    DevicePayloadStatus.PendingTransfer,
    DevicePayloadStatus.Transferring -> TrackingLocationStatus.Connecting

    DevicePayloadStatus.Sending -> TrackingLocationStatus.Sending
    DevicePayloadStatus.Delivered -> TrackingLocationStatus.Delivered

    DevicePayloadStatus.Error,
    DevicePayloadStatus.Canceled,
    DevicePayloadStatus.Collapsed -> TrackingLocationStatus.Error
}

fun Contact.toTrackingViewerDto(): TrackingSessionProto.TrackingViewerDto {
    return TrackingSessionProto.TrackingViewerDto.newBuilder().with {
        // This uses toLong rather than toLongOrNull, so a non-numeric account id throws
        // NumberFormatException instead of falling back to email and phone.
        id = this@toTrackingViewerDto.userAccountId?.toLong() ?: 0L
        // `this.id` here is the builder's id, not the contact's.
        if (this.id == 0L) {
            email = this@toTrackingViewerDto.email
            phoneNumber = this@toTrackingViewerDto.phone
        }
    }
}
