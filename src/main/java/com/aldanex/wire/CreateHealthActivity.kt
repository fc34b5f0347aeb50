/*
 * Holds one health reading as an immutable proto3 message: heart rate, a timestamp, core
 * temperature, breathing rate, two confidence values, posture and a posture-valid flag, plus any
 * unknown field bytes kept from decoding. The companion ADAPTER does all conversion to and from
 * the wire format. Its size and encode methods skip each field that equals its default (0 or
 * false). Decode starts every field at that default, so a skipped field reads back unchanged. New
 * values come from the constructor or copy, since newBuilder only throws.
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
 * Each property's WireField tag and adapter must match the ADAPTER code below. UINT32 fields treat
 * the Int's bits as unsigned, so a negative Int takes five varint bytes and a decoded value above
 * Int.MAX_VALUE reads back negative. timestamp uses FIXED32 and always takes four bytes. posture
 * uses SINT32, whose zigzag encoding keeps small negative values short.
 */
class CreateHealthActivity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "heartRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val heart_rate: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val timestamp: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "coreTemperature",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val core_temperature: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "breathingRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val breathing_rate: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "heartRateConfidence",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val heart_rate_confidence: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "breathingRateConfidence",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val breathing_rate_confidence: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val posture: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "postureValid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val posture_valid: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateHealthActivity, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Always throws. The HIDDEN level keeps Kotlin callers from seeing it at all, so build changed
  // instances with copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages that hold the same eight readings but different unknown field bytes are not
  // equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateHealthActivity) return false
    if (unknownFields != other.unknownFields) return false
    if (heart_rate != other.heart_rate) return false
    if (timestamp != other.timestamp) return false
    if (core_temperature != other.core_temperature) return false
    if (breathing_rate != other.breathing_rate) return false
    if (heart_rate_confidence != other.heart_rate_confidence) return false
    if (breathing_rate_confidence != other.breathing_rate_confidence) return false
    if (posture != other.posture) return false
    if (posture_valid != other.posture_valid) return false
    return true
  }

  // The result is cached in the inherited hashCode slot, where 0 means not yet computed. A hash
  // that really comes out as 0 is rebuilt on every call, which stays correct but is not cached.
  // Each step multiplies by 37 and adds the next field's hash, so the field order here fixes the
  // value.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + heart_rate.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + core_temperature.hashCode()
      result = result * 37 + breathing_rate.hashCode()
      result = result * 37 + heart_rate_confidence.hashCode()
      result = result * 37 + breathing_rate_confidence.hashCode()
      result = result * 37 + posture.hashCode()
      result = result * 37 + posture_valid.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Prints all eight fields, defaults included, in declaration order, but leaves out
  // unknownFields.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "heart_rate=$heart_rate"
    result += "timestamp=$timestamp"
    result += "core_temperature=$core_temperature"
    result += "breathing_rate=$breathing_rate"
    result += "heart_rate_confidence=$heart_rate_confidence"
    result += "breathing_rate_confidence=$breathing_rate_confidence"
    result += "posture=$posture"
    result += "posture_valid=$posture_valid"
    return result.joinToString(prefix = "CreateHealthActivity{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, and that includes unknownFields.
  fun copy(
    heart_rate: Int = this.heart_rate,
    timestamp: Int = this.timestamp,
    core_temperature: Int = this.core_temperature,
    breathing_rate: Int = this.breathing_rate,
    heart_rate_confidence: Int = this.heart_rate_confidence,
    breathing_rate_confidence: Int = this.breathing_rate_confidence,
    posture: Int = this.posture,
    posture_valid: Boolean = this.posture_valid,
    unknownFields: ByteString = this.unknownFields,
  ): CreateHealthActivity = CreateHealthActivity(heart_rate, timestamp, core_temperature,
      breathing_rate, heart_rate_confidence, breathing_rate_confidence, posture, posture_valid,
      unknownFields)

  companion object {
    // Shared by the encode, decode and redact paths. LENGTH_DELIMITED is how this message is
    // framed when it is nested inside another message.
    @JvmField
    val ADAPTER: ProtoAdapter<CreateHealthActivity> = object :
        ProtoAdapter<CreateHealthActivity>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateHealthActivity::class, 
      "type.googleapis.com/CreateHealthActivity", 
      Syntax.PROTO_3, 
      null, 
      "health_activity_proto.proto"
    ) {
      // This must count exactly the bytes that encode writes, because writers use it for length
      // prefixes. For example, heart_rate = 72 with everything else at its default gives one tag
      // byte plus one varint byte, which is 2. A non-zero timestamp adds 1 + 4 = 5.
      override fun encodedSize(value: CreateHealthActivity): Int {
        var size = value.unknownFields.size
        if (value.heart_rate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.heart_rate)
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(2, value.timestamp)
        if (value.core_temperature != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.core_temperature)
        if (value.breathing_rate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.breathing_rate)
        if (value.heart_rate_confidence != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.heart_rate_confidence)
        if (value.breathing_rate_confidence != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.breathing_rate_confidence)
        if (value.posture != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(7, value.posture)
        if (value.posture_valid != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.posture_valid)
        return size
      }

      // Writes fields in ascending tag order, skipping defaults, and appends the preserved unknown
      // field bytes last.
      override fun encode(writer: ProtoWriter, value: CreateHealthActivity) {
        if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.heart_rate)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 2, value.timestamp)
        if (value.core_temperature != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.core_temperature)
        if (value.breathing_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.breathing_rate)
        if (value.heart_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.heart_rate_confidence)
        if (value.breathing_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer,
            6, value.breathing_rate_confidence)
        if (value.posture != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 7, value.posture)
        if (value.posture_valid != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.posture_valid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with the unknown bytes first. The finished output then has the same layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: CreateHealthActivity) {
        writer.writeBytes(value.unknownFields)
        if (value.posture_valid != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.posture_valid)
        if (value.posture != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 7, value.posture)
        if (value.breathing_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer,
            6, value.breathing_rate_confidence)
        if (value.heart_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer,
            5, value.heart_rate_confidence)
        if (value.breathing_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.breathing_rate)
        if (value.core_temperature != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.core_temperature)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 2, value.timestamp)
        if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.heart_rate)
      }

      // Every local variable starts at its proto3 default, so a field that is absent on the wire
      // stays 0 or false. If a tag repeats, the later assignment wins.
      override fun decode(reader: ProtoReader): CreateHealthActivity {
        var heart_rate: Int = 0
        var timestamp: Int = 0
        var core_temperature: Int = 0
        var breathing_rate: Int = 0
        var heart_rate_confidence: Int = 0
        var breathing_rate_confidence: Int = 0
        var posture: Int = 0
        var posture_valid: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> heart_rate = ProtoAdapter.UINT32.decode(reader)
            // Reads exactly four little-endian bytes, to match how timestamp was written.
            2 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            3 -> core_temperature = ProtoAdapter.UINT32.decode(reader)
            4 -> breathing_rate = ProtoAdapter.UINT32.decode(reader)
            5 -> heart_rate_confidence = ProtoAdapter.UINT32.decode(reader)
            6 -> breathing_rate_confidence = ProtoAdapter.UINT32.decode(reader)
            // Undoes the zigzag encoding, so a wire value of 1 decodes to -1.
            7 -> posture = ProtoAdapter.SINT32.decode(reader)
            8 -> posture_valid = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateHealthActivity(
          heart_rate = heart_rate,
          timestamp = timestamp,
          core_temperature = core_temperature,
          breathing_rate = breathing_rate,
          heart_rate_confidence = heart_rate_confidence,
          breathing_rate_confidence = breathing_rate_confidence,
          posture = posture,
          posture_valid = posture_valid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown field bytes are dropped. No property here is marked redacted, so every
      // reading stays visible in the result.
      override fun redact(value: CreateHealthActivity): CreateHealthActivity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
