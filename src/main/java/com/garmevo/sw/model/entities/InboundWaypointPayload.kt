/*
 * Carries a waypoint as a DevicePayload with waypoint type and priority, converting between
 * Coordinate, Date and UserResponse fields and WaypointProto.WaypointDto. parse decodes bytes into
 * an instance, giving null when tryOrNull yields null or the coordinate mapping returns null. The
 * constructor rebuilds a DTO through createRawPayload, and serializedData encodes that DTO.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.PackageProto
import com.aldanex.gen.UserProto
import com.aldanex.gen.WaypointProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearcore.util.CoordinateMapper
import com.garmevo.somewearcore.util.protoTransform
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.common.tryOrNull

import java.util.Date

class InboundWaypointPayload(
  val coordinate: Coordinate,
  override val timestamp: Date,
  val name: String,
  val owner: UserProto.UserResponse,
  val notes: String?,
  private val payloadInfo: PayloadInfo
) : DevicePayload(
  payloadInfo,
  PackageProto.Package.PackageType.Waypoint,
  priority = DevicePayload.Priority.Waypoint
) {
  /**
   * Built from the constructor fields, so serialized bytes come from this rebuilt DTO rather than
   * from the bytes given to parse.
   */
  private val inboundWaypoint = createRawPayload(
    coordinate,
    timestamp,
    name,
    owner,
    notes
  )

  companion object {
    fun parse(
      packageData: ByteArray,
      info: PayloadInfo
    ): InboundWaypointPayload? =
      tryOrNull { WaypointProto.WaypointDto.parseFrom(packageData) }
        ?.let { waypoint ->
          CoordinateMapper.coordinateFromDegreeMinuteDto(waypoint.latitude, waypoint.longitude)?.let { coordinate ->
            protoTransform {
              InboundWaypointPayload(
                coordinate,
                waypoint.timestamp.protoTimeSecondsAsDateElseNow(),
                waypoint.name,
                UserProto.UserResponse.newBuilder().build {
                  // When the owner id maps to null, the empty string is stored; createRawPayload
                  // later turns it into 0L.
                  id = waypoint.ownerId.protoIdAsNullableString() ?: ""
                  email = waypoint.ownerEmail
                  phoneNumber = waypoint.ownerPhone
                },
                waypoint.notes.protoStringAsNullable(),
                info
              )
            }
          }
        }

    fun createRawPayload(
      coordinate: Coordinate,
      timestamp: Date,
      name: String,
      owner: UserProto.UserResponse,
      notes: String?
    ): WaypointProto.WaypointDto =
      protoTransform {
        WaypointProto.WaypointDto.newBuilder().build {
          latitude = CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate(coordinate.latitude)
          longitude = CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate(coordinate.longitude)
          this.timestamp = timestamp.asProtoTimeSeconds()
          this.name = name
          // Non-numeric ids, including the empty string, fall back to 0L because toLongOrNull
          // returns null for them.
          ownerId = owner.id.toLongOrNull() ?: 0L
          ownerEmail = owner.email
          ownerPhone = owner.phoneNumber
          // Protobuf builder setters reject null, so missing notes are written as an empty string.
          this.notes = notes ?: ""
        }
      }
  }

  /**
   * Encoded on first access only, then cached for later reads.
   */
  override val serializedData: ByteArray by lazy { inboundWaypoint.toByteArray() }
}
