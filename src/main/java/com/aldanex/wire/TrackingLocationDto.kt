/*
 * Holds one tracking location as six 32-bit integers and converts it to and from protobuf (proto3)
 * bytes through the companion ADAPTER. The constructor takes the decoded values, and the adapter's
 * decode builds instances from a ProtoReader. Both encode paths and encodedSize skip any field
 * equal to zero, and decode leaves an absent field at zero, so zero and absent mean the same
 * thing. Tags the class doesn't know are kept in unknownFields, counted in equality and hashing,
 * and written back out unchanged.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each field's tag and wire adapter must match the encode, decode and encodedSize code in ADAPTER;
 * changing one without the others makes encoded bytes unreadable or mis-sized.
 */
class TrackingLocationDto(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val longitude: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val latitude: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val timestamp: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val altitude: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val speedOverGround: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val courseOverGround: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TrackingLocationDto, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; it is hidden from Kotlin callers, who create changed instances with copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingLocationDto) return false
    // Unknown bytes count toward equality, so two messages with the same six values but different
    // unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (longitude != other.longitude) return false
    if (latitude != other.latitude) return false
    if (timestamp != other.timestamp) return false
    if (altitude != other.altitude) return false
    if (speedOverGround != other.speedOverGround) return false
    if (courseOverGround != other.courseOverGround) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // hash that really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplying by 37 before each addition makes field order matter, so swapping the longitude
      // and latitude values usually changes the hash.
      result = result * 37 + longitude.hashCode()
      result = result * 37 + latitude.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + altitude.hashCode()
      result = result * 37 + speedOverGround.hashCode()
      result = result * 37 + courseOverGround.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Unknown fields are left out of the text, so two strings can match while equals returns
    // false.
    val result = mutableListOf<String>()
    result += "longitude=$longitude"
    result += "latitude=$latitude"
    result += "timestamp=$timestamp"
    result += "altitude=$altitude"
    result += "speedOverGround=$speedOverGround"
    result += "courseOverGround=$courseOverGround"
    return result.joinToString(prefix = "TrackingLocationDto{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields.
   */
  fun copy(
    longitude: Int = this.longitude,
    latitude: Int = this.latitude,
    timestamp: Int = this.timestamp,
    altitude: Int = this.altitude,
    speedOverGround: Int = this.speedOverGround,
    courseOverGround: Int = this.courseOverGround,
    unknownFields: ByteString = this.unknownFields
  ): TrackingLocationDto = TrackingLocationDto(longitude, latitude, timestamp, altitude,
      speedOverGround, courseOverGround, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackingLocationDto> = object : ProtoAdapter<TrackingLocationDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingLocationDto::class, 
      "type.googleapis.com/TrackingLocationDto", 
      Syntax.PROTO_3, 
      null, 
      "tracking_session_proto.proto"
    ) {
      // Must agree byte for byte with encode. For example, with longitude = -3 and all other
      // fields zero, SINT32 zigzag-maps -3 to 5, so the size is one tag byte plus one value byte,
      // 2 in total. A non-zero timestamp always adds 5 bytes: one tag byte plus 4 fixed bytes.
      override fun encodedSize(`value`: TrackingLocationDto): Int {
        var size = value.unknownFields.size
        if (value.longitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.longitude)
        if (value.latitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.latitude)
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.timestamp)
        if (value.altitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(4, value.altitude)
        if (value.speedOverGround != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.speedOverGround)
        if (value.courseOverGround != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.courseOverGround)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TrackingLocationDto) {
        // Fields are written in ascending tag order, followed by the unknown bytes.
        if (value.longitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.longitude)
        if (value.latitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.latitude)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.altitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.altitude)
        if (value.speedOverGround != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.speedOverGround)
        if (value.courseOverGround != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.courseOverGround)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so this method writes the same items in
      // the opposite order. The final bytes then match the forward encode: tags 1 to 6 first,
      // unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: TrackingLocationDto) {
        writer.writeBytes(value.unknownFields)
        if (value.courseOverGround != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.courseOverGround)
        if (value.speedOverGround != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.speedOverGround)
        if (value.altitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.altitude)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.latitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.latitude)
        if (value.longitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.longitude)
      }

      override fun decode(reader: ProtoReader): TrackingLocationDto {
        // A tag missing from the input leaves its field at 0, the same value the encoders omit.
        var longitude: Int = 0
        var latitude: Int = 0
        var timestamp: Int = 0
        var altitude: Int = 0
        var speedOverGround: Int = 0
        var courseOverGround: Int = 0
        // forEachTag returns the bytes of every tag that reached readUnknownField. If a known tag
        // appears more than once, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> longitude = ProtoAdapter.SINT32.decode(reader)
            2 -> latitude = ProtoAdapter.SINT32.decode(reader)
            3 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            4 -> altitude = ProtoAdapter.SINT32.decode(reader)
            5 -> speedOverGround = ProtoAdapter.UINT32.decode(reader)
            6 -> courseOverGround = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingLocationDto(
          longitude = longitude,
          latitude = latitude,
          timestamp = timestamp,
          altitude = altitude,
          speedOverGround = speedOverGround,
          courseOverGround = courseOverGround,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction only drops the unknown bytes and keeps all
      // six values.
      override fun redact(`value`: TrackingLocationDto): TrackingLocationDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // The fixed serial version keeps Java serialization of this class stable across builds.
    private const val serialVersionUID: Long = 0L
  }
}
