/*
 * Holds one location fix (identifiers, a coordinate, two timestamps, altitude, speed and course)
 * as an immutable proto3 message, with a companion ProtoAdapter that sizes, writes, reads and
 * redacts it in protobuf binary form. Each field equal to its proto3 default (empty string, 0.0f
 * or null) is left off the wire, and the decoder starts every field from that same default, so an
 * omitted field reads back as its default. Tags the decoder does not recognise are kept as raw
 * bytes in unknownFields and written out again on encode, so relaying a message keeps them. The
 * hash is computed once and cached in the inherited hashCode field.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter maps to one proto tag, 1 to 10, through its WireField annotation, and
 * OMIT_IDENTITY marks it as skipped on the wire while it holds its default. unknownFields defaults
 * to empty and is handed to Message together with ADAPTER.
 */
public class LocationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    jsonName = "updatedDate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val updated_date: Timestamp? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.CoordinateDto#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val coordinate: CoordinateDto? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val timestamp: Timestamp? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val altitude: Float = 0.0f,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "routeId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val route_id: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "speedOverGround",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val speed_over_ground: Float = 0.0f,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "courseOverGround",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val course_over_ground: Float = 0.0f,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deviceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val device_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocationResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers and always throws, so a changed instance has to be made with copy
  // instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current value, so copy(altitude = 12.5f) returns a new message
  // that differs only in altitude and still carries the same unknownFields.
  public fun copy(
    id: String = this.id,
    updated_date: Timestamp? = this.updated_date,
    coordinate: CoordinateDto? = this.coordinate,
    timestamp: Timestamp? = this.timestamp,
    user_id: String = this.user_id,
    altitude: Float = this.altitude,
    route_id: String = this.route_id,
    speed_over_ground: Float = this.speed_over_ground,
    course_over_ground: Float = this.course_over_ground,
    device_id: String = this.device_id,
    unknownFields: ByteString = this.unknownFields,
  ): LocationResponse = LocationResponse(id, updated_date, coordinate, timestamp, user_id, altitude,
      route_id, speed_over_ground, course_over_ground, device_id, unknownFields)

  // unknownFields is compared first, then each field in tag order, so two messages decoded from
  // bytes that differ only in an unrecognised tag are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (updated_date != other.updated_date) return false
    if (coordinate != other.coordinate) return false
    if (timestamp != other.timestamp) return false
    if (user_id != other.user_id) return false
    if (altitude != other.altitude) return false
    if (route_id != other.route_id) return false
    if (speed_over_ground != other.speed_over_ground) return false
    if (course_over_ground != other.course_over_ground) return false
    if (device_id != other.device_id) return false
    return true
  }

  // A cached value of 0 means "not yet computed", so a message whose real hash is 0 is recomputed
  // on each call but always gives the same result. Fields are folded in tag order with multiplier
  // 37, and an absent message field adds 0.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (updated_date?.hashCode() ?: 0)
      result = result * 37 + (coordinate?.hashCode() ?: 0)
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + user_id.hashCode()
      result = result * 37 + altitude.hashCode()
      result = result * 37 + route_id.hashCode()
      result = result * 37 + speed_over_ground.hashCode()
      result = result * 37 + course_over_ground.hashCode()
      result = result * 37 + device_id.hashCode()
      hashCode = result
    }
    return result
  }

  // Strings go through sanitize, absent message fields are left out, and floats are always
  // printed, even at 0.0.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (updated_date != null) result += """updated_date=$updated_date"""
    if (coordinate != null) result += """coordinate=$coordinate"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """user_id=${sanitize(user_id)}"""
    result += """altitude=$altitude"""
    result += """route_id=${sanitize(route_id)}"""
    result += """speed_over_ground=$speed_over_ground"""
    result += """course_over_ground=$course_over_ground"""
    result += """device_id=${sanitize(device_id)}"""
    return result.joinToString(prefix = "LocationResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Declares the message as length-delimited when nested, names its type URL and proto3 syntax,
     * and records location_proto.proto as its source file.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<LocationResponse> = object :
        ProtoAdapter<LocationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocationResponse::class, 
      "type.googleapis.com/LocationResponse", 
      Syntax.PROTO_3, 
      null, 
      "location_proto.proto"
    ) {
      // Starts from the byte count of unknownFields and adds tag plus payload size for each field
      // the encoders would write. It has to apply exactly the same skip tests as both encode
      // methods, or the length prefixes computed from it would not match the bytes written. The
      // explicit equals call compares floats as boxed values, so -0.0f does not equal 0.0f and is
      // still counted.
      public override fun encodedSize(value: LocationResponse): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.updated_date != null) size +=
            Timestamp.ADAPTER.encodedSizeWithTag(2, value.updated_date)
        if (value.coordinate != null) size +=
            CoordinateDto.ADAPTER.encodedSizeWithTag(3, value.coordinate)
        if (value.timestamp != null) size +=
            Timestamp.ADAPTER.encodedSizeWithTag(4, value.timestamp)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_id)
        if (!value.altitude.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.altitude)
        if (value.route_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.route_id)
        if (!value.speed_over_ground.equals(0.0f)) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.speed_over_ground)
        if (!value.course_over_ground.equals(0.0f)) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.course_over_ground)
        if (value.device_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(10, value.device_id)
        return size
      }

      // Writes the present fields in ascending tag order and appends the preserved unknown bytes
      // last.
      public override fun encode(writer: ProtoWriter, value: LocationResponse) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.updated_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 2,
            value.updated_date)
        if (value.coordinate != null) CoordinateDto.ADAPTER.encodeWithTag(writer, 3,
            value.coordinate)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 4, value.timestamp)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
        if (!value.altitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.altitude)
        if (value.route_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.route_id)
        if (!value.speed_over_ground.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 8,
            value.speed_over_ground)
        if (!value.course_over_ground.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 9,
            value.course_over_ground)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.device_id)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backwards, so every step is mirrored: unknown
      // bytes first, then tags 10 down to 1. The finished bytes match the forward encoder's
      // layout.
      public override fun encode(writer: ReverseProtoWriter, value: LocationResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.device_id)
        if (!value.course_over_ground.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 9,
            value.course_over_ground)
        if (!value.speed_over_ground.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 8,
            value.speed_over_ground)
        if (value.route_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.route_id)
        if (!value.altitude.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.altitude)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 4, value.timestamp)
        if (value.coordinate != null) CoordinateDto.ADAPTER.encodeWithTag(writer, 3,
            value.coordinate)
        if (value.updated_date != null) Timestamp.ADAPTER.encodeWithTag(writer, 2,
            value.updated_date)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Every local starts at the value that a missing field implies, so a message with no fields
      // decodes to the all-default instance.
      public override fun decode(reader: ProtoReader): LocationResponse {
        var id: String = ""
        var updated_date: Timestamp? = null
        var coordinate: CoordinateDto? = null
        var timestamp: Timestamp? = null
        var user_id: String = ""
        var altitude: Float = 0.0f
        var route_id: String = ""
        var speed_over_ground: Float = 0.0f
        var course_over_ground: Float = 0.0f
        var device_id: String = ""
        // forEachTag runs the block once per field read and returns the bytes gathered for tags
        // passed to readUnknownField. If a tag appears twice, the later value overwrites the
        // earlier one, and this holds for the message fields too: they are replaced, not merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> updated_date = Timestamp.ADAPTER.decode(reader)
            3 -> coordinate = CoordinateDto.ADAPTER.decode(reader)
            4 -> timestamp = Timestamp.ADAPTER.decode(reader)
            5 -> user_id = ProtoAdapter.STRING.decode(reader)
            6 -> altitude = ProtoAdapter.FLOAT.decode(reader)
            7 -> route_id = ProtoAdapter.STRING.decode(reader)
            8 -> speed_over_ground = ProtoAdapter.FLOAT.decode(reader)
            9 -> course_over_ground = ProtoAdapter.FLOAT.decode(reader)
            10 -> device_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded value tied to its own parameter, because several of
        // them share the types String and Float.
        return LocationResponse(
          id = id,
          updated_date = updated_date,
          coordinate = coordinate,
          timestamp = timestamp,
          user_id = user_id,
          altitude = altitude,
          route_id = route_id,
          speed_over_ground = speed_over_ground,
          course_over_ground = course_over_ground,
          device_id = device_id,
          unknownFields = unknownFields
        )
      }

      // Nested messages are passed through their own adapters' redact, and unknownFields is
      // cleared because its contents cannot be inspected. The string and float fields are copied
      // unchanged.
      public override fun redact(value: LocationResponse): LocationResponse = value.copy(
        updated_date = value.updated_date?.let(Timestamp.ADAPTER::redact),
        coordinate = value.coordinate?.let(CoordinateDto.ADAPTER::redact),
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version id that Java serialization uses for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
