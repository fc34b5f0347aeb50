/*
 * Holds one reading of heart rate, owner id and timestamp as an immutable proto3 message, and its
 * companion ADAPTER turns it into protobuf bytes and back. A field equal to 0 is skipped when
 * sizing and encoding, so a decoded message reads a missing field back as 0. encodedSize, both
 * encode methods and decode must agree on tags 1 to 3 and their encodings. Unknown tags are kept
 * as raw bytes and written after the known fields.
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
 * heart_rate is an unsigned 32-bit varint held in an Int, so a value above Int.MAX_VALUE shows as
 * negative; for example 3000000000 reads as -1294967296. owner_id is an unsigned 64-bit varint
 * held in a Long in the same way. timestamp is a fixed 4-byte value.
 */
class UserSensorData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "heartRate",
    schemaIndex = 0,
  )
  val heart_rate: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ownerId",
    schemaIndex = 1,
  )
  val owner_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val timestamp: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSensorData, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserSensorData) return false
    if (unknownFields != other.unknownFields) return false
    if (heart_rate != other.heart_rate) return false
    if (owner_id != other.owner_id) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + heart_rate.hashCode()
      result = result * 37 + owner_id.hashCode()
      result = result * 37 + timestamp.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike UserResponseList, each field is printed even when it is 0.
    result += """heart_rate=$heart_rate"""
    result += """owner_id=$owner_id"""
    result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "UserSensorData{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    heart_rate: Int = this.heart_rate,
    owner_id: Long = this.owner_id,
    timestamp: Int = this.timestamp,
    unknownFields: ByteString = this.unknownFields,
  ): UserSensorData = UserSensorData(heart_rate, owner_id, timestamp, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserSensorData> = object : ProtoAdapter<UserSensorData>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserSensorData::class, 
      "type.googleapis.com/UserSensorData", 
      Syntax.PROTO_3, 
      null, 
      "user_sensor_proto.proto"
    ) {
      override fun encodedSize(value: UserSensorData): Int {
        var size = value.unknownFields.size
        // Example: heart_rate 72 adds 2 bytes, one tag byte and one varint byte because 72 is
        // below 128. A nonzero timestamp adds 5 bytes, one tag byte and four fixed bytes.
        if (value.heart_rate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.heart_rate)
        if (value.owner_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.owner_id)
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserSensorData) {
        if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.heart_rate)
        if (value.owner_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.owner_id)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse tag order, because the reverse writer fills from the
      // end. The bytes come out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UserSensorData) {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
        if (value.owner_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.owner_id)
        if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.heart_rate)
      }

      override fun decode(reader: ProtoReader): UserSensorData {
        var heart_rate: Int = 0
        var owner_id: Long = 0L
        var timestamp: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read overwrites the earlier ones.
            1 -> heart_rate = ProtoAdapter.UINT32.decode(reader)
            2 -> owner_id = ProtoAdapter.UINT64.decode(reader)
            3 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserSensorData(
          heart_rate = heart_rate,
          owner_id = owner_id,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // None of the three fields is marked as redacted, so redaction keeps them unchanged and
      // clears only the unknown bytes.
      override fun redact(value: UserSensorData): UserSensorData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    private const val serialVersionUID: Long = 0L
  }
}
