/*
 * Defines a proto3 message with no declared fields. The only state it carries is unknownFields.
 * Its adapter treats every incoming tag as unknown, so whatever fields arrive are kept as raw
 * bytes and written back unchanged. Equality and hashing depend only on those bytes, while
 * toString never shows them. Redaction drops them and leaves an empty message.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

public class DeviceEventStreamRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceEventStreamRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceEventStreamRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is worked out again on each call, with no cache.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output is the same whatever unknown fields the request holds.
   */
  override fun toString(): String = "DeviceEventStreamRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields):
      DeviceEventStreamRequest = DeviceEventStreamRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceEventStreamRequest> = object : ProtoAdapter<DeviceEventStreamRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceEventStreamRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.DeviceEventStreamRequest", 
      PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(`value`: DeviceEventStreamRequest): Int {
        // The size is just the retained bytes, so a request with no unknown fields encodes to zero
        // bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceEventStreamRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // There is a single chunk here, so the reverse writer needs no reordering.
      override fun encode(writer: ReverseProtoWriter, `value`: DeviceEventStreamRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceEventStreamRequest {
        // Every tag goes to readUnknownField, so each field is kept as raw bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return DeviceEventStreamRequest(
          unknownFields = unknownFields
        )
      }

      // The redacted copy holds no bytes and encodes to an empty message.
      override fun redact(`value`: DeviceEventStreamRequest): DeviceEventStreamRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
