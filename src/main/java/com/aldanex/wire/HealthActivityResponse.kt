/*
 * Holds an immutable proto3 message of eleven fields, two of them nested messages, and the
 * ProtoAdapter that sizes, writes, reads and redacts it. The companion ADAPTER does the encoding.
 * encodedSize and both encode overloads skip every field equal to its default. decode starts from
 * those defaults and overwrites each field whose tag appears. Bytes under unrecognised tags are
 * kept in unknownFields, so decoding and then re-encoding passes them on. equals and hashCode both
 * include unknownFields, and hashCode caches its result in the base Message.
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
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each property maps to one tag, and OMIT_IDENTITY means a default value is never written, so a
 * reader cannot tell an unset field from one set to its default. The uint32 fields are held in a
 * signed Int, so a wire value of 4294967295 reads back as -1.
 */
class HealthActivityResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "heartRate",
    schemaIndex = 1,
  )
  val heart_rate: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val timestamp: Timestamp? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSelf",
    schemaIndex = 3,
  )
  val is_self: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val owner: UserResponse? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coreTemperature",
    schemaIndex = 5,
  )
  val core_temperature: Float = 0f,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "breathingRate",
    schemaIndex = 6,
  )
  val breathing_rate: Float = 0f,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "heartRateConfidence",
    schemaIndex = 7,
  )
  val heart_rate_confidence: Int = 0,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "breathingRateConfidence",
    schemaIndex = 8,
  )
  val breathing_rate_confidence: Int = 0,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val posture: Int = 0,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "postureValid",
    schemaIndex = 10,
  )
  val posture_valid: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HealthActivityResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // This is hidden from Kotlin callers and always throws an AssertionError; use copy to derive a
  // changed message instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then each field in declaration order. The Float fields use
  // Kotlin's == on primitives, so 0f and -0f compare equal here even though the encoders treat
  // them differently.
  override fun equals(other: Any?): Boolean = when {
    other === this -> true
    other !is HealthActivityResponse -> false
    unknownFields != other.unknownFields -> false
    id != other.id -> false
    heart_rate != other.heart_rate -> false
    timestamp != other.timestamp -> false
    is_self != other.is_self -> false
    owner != other.owner -> false
    core_temperature != other.core_temperature -> false
    breathing_rate != other.breathing_rate -> false
    heart_rate_confidence != other.heart_rate_confidence -> false
    breathing_rate_confidence != other.breathing_rate_confidence -> false
    posture != other.posture -> false
    posture_valid != other.posture_valid -> false
    else -> true
  }

  // Builds a chain that multiplies by 37, starting from unknownFields, with null nested messages
  // counting as 0, and stores the result in the base class's cache. A cached 0 means not yet
  // computed, so a message whose hash is exactly 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + heart_rate.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + is_self.hashCode()
      result = result * 37 + (owner?.hashCode() ?: 0)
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

  // Always lists the scalar fields, even at their defaults, but leaves out a null timestamp or
  // owner. unknownFields never appear in the output. Nested messages print through their own
  // toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """heart_rate=$heart_rate"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """is_self=$is_self"""
    if (owner != null) result += """owner=$owner"""
    result += """core_temperature=$core_temperature"""
    result += """breathing_rate=$breathing_rate"""
    result += """heart_rate_confidence=$heart_rate_confidence"""
    result += """breathing_rate_confidence=$breathing_rate_confidence"""
    result += """posture=$posture"""
    result += """posture_valid=$posture_valid"""
    return result.joinToString(prefix = "HealthActivityResponse{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to this message's current value, so copy(posture = 3) changes only
  // posture and keeps everything else, including unknownFields.
  fun copy(
    id: String = this.id,
    heart_rate: Int = this.heart_rate,
    timestamp: Timestamp? = this.timestamp,
    is_self: Boolean = this.is_self,
    owner: UserResponse? = this.owner,
    core_temperature: Float = this.core_temperature,
    breathing_rate: Float = this.breathing_rate,
    heart_rate_confidence: Int = this.heart_rate_confidence,
    breathing_rate_confidence: Int = this.breathing_rate_confidence,
    posture: Int = this.posture,
    posture_valid: Boolean = this.posture_valid,
    unknownFields: ByteString = this.unknownFields,
  ): HealthActivityResponse = HealthActivityResponse(id, heart_rate, timestamp, is_self, owner,
      core_temperature, breathing_rate, heart_rate_confidence, breathing_rate_confidence, posture,
      posture_valid, unknownFields)

  companion object {
    // This one adapter is passed to the Message constructor above and holds no state of its own.
    // LENGTH_DELIMITED frames the message with a length when it is nested in another message, and
    // PROTO_3 selects the omit-defaults rules used below.
    @JvmField
    val ADAPTER: ProtoAdapter<HealthActivityResponse> = object :
        ProtoAdapter<HealthActivityResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      HealthActivityResponse::class, 
      "type.googleapis.com/HealthActivityResponse", 
      Syntax.PROTO_3, 
      null, 
      "health_activity_proto.proto"
    ) {
      // This must agree byte for byte with both encode overloads, because a length prefix written
      // from it has to match the bytes that follow. For example, id "ab" costs 1 tag byte + 1
      // length byte + 2 bytes = 4, heart_rate 72 costs 2, and core_temperature 36.5f costs 1 + 4
      // fixed = 5, giving 11 plus unknownFields.size.
      override fun encodedSize(value: HealthActivityResponse): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.heart_rate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.heart_rate)
        if (value.timestamp != null) size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
        if (value.is_self != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_self)
        if (value.owner != null) size += UserResponse.ADAPTER.encodedSizeWithTag(5, value.owner)
        // equals on the boxed Float separates -0f from 0f, so -0f is still written while 0f is
        // skipped.
        if (!value.core_temperature.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.core_temperature)
        if (!value.breathing_rate.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.breathing_rate)
        if (value.heart_rate_confidence != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.heart_rate_confidence)
        if (value.breathing_rate_confidence != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.breathing_rate_confidence)
        // SINT32 uses zigzag encoding, so posture -1 encodes as 1 in a single varint byte. By
        // contrast, a negative uint32 field such as heart_rate -1 takes five bytes.
        if (value.posture != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(10, value.posture)
        if (value.posture_valid != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.posture_valid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HealthActivityResponse) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.heart_rate)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
        if (value.is_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_self)
        if (value.owner != null) UserResponse.ADAPTER.encodeWithTag(writer, 5, value.owner)
        if (!value.core_temperature.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.core_temperature)
        if (!value.breathing_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.breathing_rate)
        if (value.heart_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.heart_rate_confidence)
        if (value.breathing_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.breathing_rate_confidence)
        if (value.posture != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 10, value.posture)
        if (value.posture_valid != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.posture_valid)
        // Unknown fields are written after every known tag, carrying forward whatever the decoder
        // collected.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order.
      // Writing unknownFields first and tag 1 last yields the same byte order as the forward
      // overload, and a reordering here would change the output.
      override fun encode(writer: ReverseProtoWriter, value: HealthActivityResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.posture_valid != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.posture_valid)
        if (value.posture != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 10, value.posture)
        if (value.breathing_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.breathing_rate_confidence)
        if (value.heart_rate_confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.heart_rate_confidence)
        if (!value.breathing_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.breathing_rate)
        if (!value.core_temperature.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.core_temperature)
        if (value.owner != null) UserResponse.ADAPTER.encodeWithTag(writer, 5, value.owner)
        if (value.is_self != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_self)
        if (value.timestamp != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
        if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.heart_rate)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Loops over every tag in the current message. A tag that appears more than once overwrites
      // the earlier value, and this includes the nested timestamp and owner. Absent tags keep the
      // defaults set here, matching the constructor defaults.
      override fun decode(reader: ProtoReader): HealthActivityResponse {
        var id: String = ""
        var heart_rate: Int = 0
        var timestamp: Timestamp? = null
        var is_self: Boolean = false
        var owner: UserResponse? = null
        var core_temperature: Float = 0f
        var breathing_rate: Float = 0f
        var heart_rate_confidence: Int = 0
        var breathing_rate_confidence: Int = 0
        var posture: Int = 0
        var posture_valid: Boolean = false
        // forEachTag returns the raw bytes of every tag routed to readUnknownField, and these
        // become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> heart_rate = ProtoAdapter.UINT32.decode(reader)
            3 -> timestamp = Timestamp.ADAPTER.decode(reader)
            4 -> is_self = ProtoAdapter.BOOL.decode(reader)
            5 -> owner = UserResponse.ADAPTER.decode(reader)
            6 -> core_temperature = ProtoAdapter.FLOAT.decode(reader)
            7 -> breathing_rate = ProtoAdapter.FLOAT.decode(reader)
            8 -> heart_rate_confidence = ProtoAdapter.UINT32.decode(reader)
            9 -> breathing_rate_confidence = ProtoAdapter.UINT32.decode(reader)
            10 -> posture = ProtoAdapter.SINT32.decode(reader)
            11 -> posture_valid = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HealthActivityResponse(
          id = id,
          heart_rate = heart_rate,
          timestamp = timestamp,
          is_self = is_self,
          owner = owner,
          core_temperature = core_temperature,
          breathing_rate = breathing_rate,
          heart_rate_confidence = heart_rate_confidence,
          breathing_rate_confidence = breathing_rate_confidence,
          posture = posture,
          posture_valid = posture_valid,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar field unchanged and recursively redacts the two nested messages through
      // their own adapters, leaving null ones null. It also discards unknownFields, so the result
      // may encode shorter than the input.
      override fun redact(value: HealthActivityResponse): HealthActivityResponse = value.copy(
        timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
        owner = value.owner?.let(UserResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization id for the message class under Java serialization.
    private const val serialVersionUID: Long = 0L
    }
}
