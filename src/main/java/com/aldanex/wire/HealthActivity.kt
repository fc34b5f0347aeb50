/*
 * Defines an immutable proto3 message holding eight numeric and boolean readings, plus the adapter
 * that turns it into protobuf bytes and back. Data passes through the companion ADAPTER:
 * encodedSize and both encode overloads write only the fields that are not zero or false, and
 * decode rebuilds an instance tag by tag. Tags that decode does not recognise are gathered into
 * unknownFields. Those bytes stay with the instance, are written out again on encode, and count in
 * equals and hashCode, so a decode and encode round trip keeps them. Instances never change; copy
 * builds a new one.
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
 * Every field uses OMIT_IDENTITY, so a zero Int or a false Boolean is never written to the wire.
 * On decode, an absent tag and an explicit zero give the same value, so the two cannot be told
 * apart.
 */
public class HealthActivity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "heartRate",
    schemaIndex = 0,
  )
  public val heart_rate: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val timestamp: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coreTemperature",
    schemaIndex = 2,
  )
  public val core_temperature: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "breathingRate",
    schemaIndex = 3,
  )
  public val breathing_rate: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "heartRateConfidence",
    schemaIndex = 4,
  )
  public val heart_rate_confidence: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "breathingRateConfidence",
    schemaIndex = 5,
  )
  public val breathing_rate_confidence: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val posture: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "postureValid",
    schemaIndex = 7,
  )
  public val posture_valid: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HealthActivity, Nothing>(ADAPTER, unknownFields) {
  // HIDDEN keeps this override from being called from Kotlin source while it still satisfies the
  // Message contract.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Any call that does reach this method throws instead of returning a builder. Use copy to derive
  // changed instances.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages with identical readings but different unknown bytes compare unequal, because
  // unknownFields is checked first.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HealthActivity) return false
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

  // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A message
  // whose hash actually comes out 0 is therefore recomputed on every call, with the same result.
  public override fun hashCode(): Int {
    var result = hashCode
    // The fold starts from unknownFields and multiplies by 37 before adding each field, so field
    // order matters. If fields are added or reordered here, equals must be kept in step.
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
      hashCode = result
    }
    return result
  }

  // Every declared field is printed, including zeros and false, while unknownFields is left out. A
  // default instance prints as HealthActivity{heart_rate=0, timestamp=0, ...,
  // posture_valid=false}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """heart_rate=$heart_rate"""
    result += """timestamp=$timestamp"""
    result += """core_temperature=$core_temperature"""
    result += """breathing_rate=$breathing_rate"""
    result += """heart_rate_confidence=$heart_rate_confidence"""
    result += """breathing_rate_confidence=$breathing_rate_confidence"""
    result += """posture=$posture"""
    result += """posture_valid=$posture_valid"""
    return result.joinToString(prefix = "HealthActivity{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(posture = 2) changes only posture and
  // carries unknownFields over unchanged.
  public fun copy(
    heart_rate: Int = this.heart_rate,
    timestamp: Int = this.timestamp,
    core_temperature: Int = this.core_temperature,
    breathing_rate: Int = this.breathing_rate,
    heart_rate_confidence: Int = this.heart_rate_confidence,
    breathing_rate_confidence: Int = this.breathing_rate_confidence,
    posture: Int = this.posture,
    posture_valid: Boolean = this.posture_valid,
    unknownFields: ByteString = this.unknownFields,
  ): HealthActivity = HealthActivity(heart_rate, timestamp, core_temperature, breathing_rate,
      heart_rate_confidence, breathing_rate_confidence, posture, posture_valid, unknownFields)

  public companion object {
    // JvmField exposes ADAPTER as a static field to Java callers. LENGTH_DELIMITED means the
    // message is written with a length prefix when it is nested in another message.
    @JvmField
    public val ADAPTER: ProtoAdapter<HealthActivity> = object :
        ProtoAdapter<HealthActivity>(
      FieldEncoding.LENGTH_DELIMITED, 
      HealthActivity::class, 
      "type.googleapis.com/HealthActivity", 
      Syntax.PROTO_3, 
      null, 
      "health_activity_proto.proto"
    ) {
      // This must agree byte for byte with encode, because writers use it to size length prefixes.
      // The two methods skip the same default values.
      override fun encodedSize(value: HealthActivity): Int {
        var size = value.unknownFields.size
        // UINT32 is a varint. With heart_rate = 72, the field costs 1 tag byte plus 1 value byte,
        // so 2 bytes. With 300 it costs 3 bytes. A negative Int is treated as unsigned and takes
        // the full 5 value bytes.
        if (value.heart_rate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.heart_rate)
        // FIXED32 always takes 4 bytes after the tag, so any nonzero timestamp adds 5 bytes.
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(2, value.timestamp)
        if (value.core_temperature != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.core_temperature)
        if (value.breathing_rate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.breathing_rate)
        if (value.heart_rate_confidence != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.heart_rate_confidence)
        if (value.breathing_rate_confidence != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.breathing_rate_confidence)
        // SINT32 uses zigzag encoding, so small negative postures stay short. -1 maps to 1, 1 maps
        // to 2, and -1 therefore costs 2 bytes.
        if (value.posture != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(7, value.posture)
        if (value.posture_valid) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.posture_valid)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes are appended
      // after them.
      override fun encode(writer: ProtoWriter, `value`: HealthActivity) {
        if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.heart_rate)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 2, value.timestamp)
        if (value.core_temperature != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.core_temperature)
        if (value.breathing_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.breathing_rate)
        if (value.heart_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.heart_rate_confidence)
        if (value.breathing_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.breathing_rate_confidence)
        if (value.posture != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 7, value.posture)
        if (value.posture_valid) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.posture_valid)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output from the end backwards. Writing the unknown bytes
      // first and then tags 8 down to 1 produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: HealthActivity) {
        writer.writeBytes(value.unknownFields)
        if (value.posture_valid) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.posture_valid)
        if (value.posture != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 7, value.posture)
        if (value.breathing_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.breathing_rate_confidence)
        if (value.heart_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.heart_rate_confidence)
        if (value.breathing_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.breathing_rate)
        if (value.core_temperature != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.core_temperature)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 2, value.timestamp)
        if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.heart_rate)
      }

      // Each local starts at its proto3 default, so any tag missing from the input leaves that
      // default in the result.
      override fun decode(reader: ProtoReader): HealthActivity {
        var heart_rate: Int = 0
        var timestamp: Int = 0
        var core_temperature: Int = 0
        var breathing_rate: Int = 0
        var heart_rate_confidence: Int = 0
        var breathing_rate_confidence: Int = 0
        var posture: Int = 0
        var posture_valid: Boolean = false
        // forEachTag reads tags until the message ends and returns the bytes collected by
        // readUnknownField, which become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each decode overwrites the local, so the last
            // occurrence wins.
            1 -> heart_rate = ProtoAdapter.UINT32.decode(reader)
            2 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            3 -> core_temperature = ProtoAdapter.UINT32.decode(reader)
            4 -> breathing_rate = ProtoAdapter.UINT32.decode(reader)
            5 -> heart_rate_confidence = ProtoAdapter.UINT32.decode(reader)
            6 -> breathing_rate_confidence = ProtoAdapter.UINT32.decode(reader)
            // SINT32 reverses the zigzag mapping here. A wire value of 3 decodes to -2.
            7 -> posture = ProtoAdapter.SINT32.decode(reader)
            8 -> posture_valid = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HealthActivity(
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

      // No field in this message is marked for redaction. The redacted copy therefore keeps every
      // reading and drops only the unknown bytes.
      override fun redact(`value`: HealthActivity): HealthActivity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version constant used by Java serialization of this message type.
    private const val serialVersionUID: Long = 0L
  }
}
