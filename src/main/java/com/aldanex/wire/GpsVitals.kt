/*
 * Defines an immutable proto3 message of seven scalar values (four booleans, two signed 32-bit
 * ints and one unsigned 32-bit int) and the companion ADAPTER that turns it into protobuf bytes
 * and back. Encoding skips any field still at false or 0. It writes the others in tag order 1 to
 * 7, then appends the bytes of tags this class does not know. Decoding reads tags into locals and
 * builds a new instance, keeping unrecognized tags in unknownFields. Instances are changed only
 * through copy, and both equals and hashCode take unknownFields into account.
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
 * Each constructor parameter carries its wire tag and adapter in its annotation. OMIT_IDENTITY
 * means a value equal to its default is left off the wire, so a decoded message cannot tell an
 * unset field from one sent as false or 0.
 */
class GpsVitals(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isOn",
    schemaIndex = 0
  )
  val is_on: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "receivedTime",
    schemaIndex = 1
  )
  val received_time: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fixQuality",
    schemaIndex = 2
  )
  val fix_quality: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "numSatellites",
    schemaIndex = 3
  )
  val num_satellites: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val pdop: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "didOutputSentence",
    schemaIndex = 5
  )
  val did_output_sentence: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hasFix",
    schemaIndex = 6
  )
  val has_fix: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GpsVitals, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Always throws AssertionError and is hidden from Kotlin callers; make changed instances with
  // copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Unknown field bytes take part in equality, so two messages with the same known values but
  // different unrecognized tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GpsVitals) return false
    if (unknownFields != other.unknownFields) return false
    if (is_on != other.is_on) return false
    if (received_time != other.received_time) return false
    if (fix_quality != other.fix_quality) return false
    if (num_satellites != other.num_satellites) return false
    if (pdop != other.pdop) return false
    if (did_output_sentence != other.did_output_sentence) return false
    if (has_fix != other.has_fix) return false
    return true
  }

  override fun hashCode(): Int {
    // The superclass field caches the hash, and 0 means it has not been computed yet. A message
    // whose hash works out to exactly 0 is therefore recomputed on every call. Fields are mixed in
    // declaration order with multiplier 37 and must stay in step with equals.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_on.hashCode()
      result = result * 37 + received_time.hashCode()
      result = result * 37 + fix_quality.hashCode()
      result = result * 37 + num_satellites.hashCode()
      result = result * 37 + pdop.hashCode()
      result = result * 37 + did_output_sentence.hashCode()
      result = result * 37 + has_fix.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Prints every known field, whether default or not, but leaves unknownFields out.
    val result = mutableListOf<String>()
    result += """is_on=$is_on"""
    result += """received_time=$received_time"""
    result += """fix_quality=$fix_quality"""
    result += """num_satellites=$num_satellites"""
    result += """pdop=$pdop"""
    result += """did_output_sentence=$did_output_sentence"""
    result += """has_fix=$has_fix"""
    return result.joinToString(prefix = "GpsVitals{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so copy(has_fix = true) changes one field and
  // carries over the rest, including the unknown field bytes.
  fun copy(
    is_on: Boolean = this.is_on,
    received_time: Boolean = this.received_time,
    fix_quality: Int = this.fix_quality,
    num_satellites: Int = this.num_satellites,
    pdop: Int = this.pdop,
    did_output_sentence: Boolean = this.did_output_sentence,
    has_fix: Boolean = this.has_fix,
    unknownFields: ByteString = this.unknownFields
  ): GpsVitals = GpsVitals(is_on, received_time, fix_quality, num_satellites, pdop,
      did_output_sentence, has_fix, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GpsVitals> = object : ProtoAdapter<GpsVitals>(
      FieldEncoding.LENGTH_DELIMITED, 
      GpsVitals::class, 
      "type.googleapis.com/GpsVitals", 
      Syntax.PROTO_3, 
      null, 
      "vitals_proto.proto"
    ) {
      // Must apply the same default-skipping tests as both encode methods, or the reported length
      // will not match the bytes written. For example, fix_quality = -1 costs 11 bytes: one tag
      // byte plus a ten-byte INT32 varint for the sign-extended negative value.
      override fun encodedSize(value: GpsVitals): Int {
        var size = value.unknownFields.size
        if (value.is_on != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_on)
        if (value.received_time != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.received_time)
        if (value.fix_quality != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.fix_quality)
        if (value.num_satellites != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.num_satellites)
        // pdop is written as UINT32, so a negative Int such as -1 is treated as 4294967295 and
        // takes a five-byte varint plus the tag byte.
        if (value.pdop != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.pdop)
        if (value.did_output_sentence != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.did_output_sentence)
        if (value.has_fix != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.has_fix)
        return size
      }

      // Writes the present fields in ascending tag order, then the preserved unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, value: GpsVitals) {
        if (value.is_on != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_on)
        if (value.received_time != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.received_time)
        if (value.fix_quality != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.fix_quality)
        if (value.num_satellites != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.num_satellites)
        if (value.pdop != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.pdop)
        if (value.did_output_sentence != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.did_output_sentence)
        if (value.has_fix != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.has_fix)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GpsVitals) {
        // The reverse writer prepends, so the fields go in from the end: unknown bytes first, then
        // tags 7 down to 1. The result is the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.has_fix != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.has_fix)
        if (value.did_output_sentence != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.did_output_sentence)
        if (value.pdop != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.pdop)
        if (value.num_satellites != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.num_satellites)
        if (value.fix_quality != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.fix_quality)
        if (value.received_time != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.received_time)
        if (value.is_on != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_on)
      }

      override fun decode(reader: ProtoReader): GpsVitals {
        // Locals start at the defaults, so a tag missing from the input leaves its field at false
        // or 0.
        var is_on: Boolean = false
        var received_time: Boolean = false
        var fix_quality: Int = 0
        var num_satellites: Int = 0
        var pdop: Int = 0
        var did_output_sentence: Boolean = false
        var has_fix: Boolean = false
        // forEachTag runs the lambda once per tag and returns the bytes passed through
        // readUnknownField. If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_on = ProtoAdapter.BOOL.decode(reader)
            2 -> received_time = ProtoAdapter.BOOL.decode(reader)
            3 -> fix_quality = ProtoAdapter.INT32.decode(reader)
            4 -> num_satellites = ProtoAdapter.INT32.decode(reader)
            5 -> pdop = ProtoAdapter.UINT32.decode(reader)
            6 -> did_output_sentence = ProtoAdapter.BOOL.decode(reader)
            7 -> has_fix = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GpsVitals(
          is_on = is_on,
          received_time = received_time,
          fix_quality = fix_quality,
          num_satellites = num_satellites,
          pdop = pdop,
          did_output_sentence = did_output_sentence,
          has_fix = has_fix,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so redact keeps every known value and drops only
      // the unknown bytes.
      override fun redact(value: GpsVitals): GpsVitals = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
