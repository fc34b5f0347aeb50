/*
 * Holds six signed integer deltas and carries them to and from protobuf bytes through the ADAPTER
 * in the companion object, which the Message base class receives at construction. Each delta is a
 * proto3 sint32 field under tags 1 to 6. A zero value is left out of the bytes and reads back as
 * zero, and zigzag varints keep small negative values short. Bytes under tags the adapter does not
 * know are kept as unknownFields, written back after the known fields and counted in equals and
 * hashCode. Instances are immutable, and copy builds a changed one.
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
import okio.ByteString

/**
 * Every property defaults to zero and unknownFields defaults to empty, so TrackingLocationDelta()
 * is the message with no field set and encodes to zero bytes.
 */
class TrackingLocationDelta(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val longitudeDelta: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val latitudeDelta: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val timestampDelta: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val altitudeDelta: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val speedOverGroundDelta: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val courseOverGroundDelta: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TrackingLocationDelta, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws; build instances with the constructor or with
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
          " see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two messages with identical deltas but different preserved
   * unknown bytes are not equal; after that, all six deltas must match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingLocationDelta) return false
    if (unknownFields != other.unknownFields) return false
    if (longitudeDelta != other.longitudeDelta) return false
    if (latitudeDelta != other.latitudeDelta) return false
    if (timestampDelta != other.timestampDelta) return false
    if (altitudeDelta != other.altitudeDelta) return false
    if (speedOverGroundDelta != other.speedOverGroundDelta) return false
    if (courseOverGroundDelta != other.courseOverGroundDelta) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, where zero means not yet computed, so
   * a message whose hash really comes out as 0 is recomputed on every call. Each step multiplies
   * by 37 and adds the next field, in the same order that equals checks them.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + longitudeDelta.hashCode()
      result = result * 37 + latitudeDelta.hashCode()
      result = result * 37 + timestampDelta.hashCode()
      result = result * 37 + altitudeDelta.hashCode()
      result = result * 37 + speedOverGroundDelta.hashCode()
      result = result * 37 + courseOverGroundDelta.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists all six deltas even when they are zero, and leaves out unknownFields.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "longitudeDelta=$longitudeDelta"
    result += "latitudeDelta=$latitudeDelta"
    result += "timestampDelta=$timestampDelta"
    result += "altitudeDelta=$altitudeDelta"
    result += "speedOverGroundDelta=$speedOverGroundDelta"
    result += "courseOverGroundDelta=$courseOverGroundDelta"
    return result.joinToString(prefix = "TrackingLocationDelta{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters default to this instance's values, so copy(altitudeDelta = 5) changes only that
   * field and keeps the unknown bytes.
   */
  fun copy(
    longitudeDelta: Int = this.longitudeDelta,
    latitudeDelta: Int = this.latitudeDelta,
    timestampDelta: Int = this.timestampDelta,
    altitudeDelta: Int = this.altitudeDelta,
    speedOverGroundDelta: Int = this.speedOverGroundDelta,
    courseOverGroundDelta: Int = this.courseOverGroundDelta,
    unknownFields: ByteString = this.unknownFields
  ): TrackingLocationDelta = TrackingLocationDelta(longitudeDelta, latitudeDelta, timestampDelta,
      altitudeDelta, speedOverGroundDelta, courseOverGroundDelta, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackingLocationDelta> = object : ProtoAdapter<TrackingLocationDelta>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingLocationDelta::class, 
      "type.googleapis.com/TrackingLocationDelta", 
      Syntax.PROTO_3, 
      null, 
      "tracking_session_proto.proto"
    ) {
      // Must count exactly the bytes encode writes, so a zero field adds nothing here, matching
      // the skip in both encode methods. Each other field costs a one-byte tag plus its zigzag
      // varint: latitudeDelta = -1 zigzags to 1 and costs 2 bytes, and 64 zigzags to 128 and costs
      // 3.
      override fun encodedSize(value: TrackingLocationDelta): Int {
        var size = value.unknownFields.size
        if (value.longitudeDelta != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.longitudeDelta)
        if (value.latitudeDelta != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.latitudeDelta)
        if (value.timestampDelta != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(3, value.timestampDelta)
        if (value.altitudeDelta != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(4, value.altitudeDelta)
        if (value.speedOverGroundDelta != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(5, value.speedOverGroundDelta)
        if (value.courseOverGroundDelta != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(6, value.courseOverGroundDelta)
        return size
      }

      // Writes the known fields in ascending tag order and then the raw unknown bytes, so unknown
      // fields always follow the known ones in the output.
      override fun encode(writer: ProtoWriter, value: TrackingLocationDelta) {
        if (value.longitudeDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.longitudeDelta)
        if (value.latitudeDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.latitudeDelta)
        if (value.timestampDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.timestampDelta)
        if (value.altitudeDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.altitudeDelta)
        if (value.speedOverGroundDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 5, value.speedOverGroundDelta)
        if (value.courseOverGroundDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.courseOverGroundDelta)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order,
      // unknown bytes first and then tags 6 down to 1. This yields the same byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TrackingLocationDelta) {
        writer.writeBytes(value.unknownFields)
        if (value.courseOverGroundDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.courseOverGroundDelta)
        if (value.speedOverGroundDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 5, value.speedOverGroundDelta)
        if (value.altitudeDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.altitudeDelta)
        if (value.timestampDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.timestampDelta)
        if (value.latitudeDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.latitudeDelta)
        if (value.longitudeDelta != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.longitudeDelta)
      }

      // Each local starts at zero, so a field absent from the bytes decodes as zero, matching its
      // omission on encode. If a tag appears more than once, the last value wins, because each
      // case simply assigns.
      override fun decode(reader: ProtoReader): TrackingLocationDelta {
        var longitudeDelta: Int = 0
        var latitudeDelta: Int = 0
        var timestampDelta: Int = 0
        var altitudeDelta: Int = 0
        var speedOverGroundDelta: Int = 0
        var courseOverGroundDelta: Int = 0
        // forEachTag loops over every tag until the message ends. It returns the bytes collected
        // by readUnknownField for any tag outside 1 to 6, and these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> longitudeDelta = ProtoAdapter.SINT32.decode(reader)
            2 -> latitudeDelta = ProtoAdapter.SINT32.decode(reader)
            3 -> timestampDelta = ProtoAdapter.SINT32.decode(reader)
            4 -> altitudeDelta = ProtoAdapter.SINT32.decode(reader)
            5 -> speedOverGroundDelta = ProtoAdapter.SINT32.decode(reader)
            6 -> courseOverGroundDelta = ProtoAdapter.SINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingLocationDelta(
          longitudeDelta = longitudeDelta,
          latitudeDelta = latitudeDelta,
          timestampDelta = timestampDelta,
          altitudeDelta = altitudeDelta,
          speedOverGroundDelta = speedOverGroundDelta,
          courseOverGroundDelta = courseOverGroundDelta,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so all six deltas are kept and only the unknown
      // bytes are dropped.
      override fun redact(value: TrackingLocationDelta): TrackingLocationDelta = 
        value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
