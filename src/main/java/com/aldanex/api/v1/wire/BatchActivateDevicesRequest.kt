/*
 * Carries a batch of ActivateDeviceRequest messages as one protobuf message with a single repeated
 * field, tag 1. The companion ADAPTER converts it to and from bytes. encodedSize and both encode
 * methods emit one field-1 record per element, plus any unknown-field bytes kept from decoding.
 * decode rebuilds the list in wire order, and redact masks each element. equals and hashCode also
 * cover unknownFields.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class BatchActivateDevicesRequest(
  requests: List<ActivateDeviceRequest> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchActivateDevicesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.api.v1.wire.ActivateDeviceRequest#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor list is passed through immutableCopyOf under the field name "requests". With
   * the default empty list, the field encodes to zero bytes.
   */
  public val requests: List<ActivateDeviceRequest> = immutableCopyOf("requests", requests)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError, so changed messages are made with copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchActivateDevicesRequest) return false
    // Unknown fields count here, so a decoded message carrying unrecognized tags is not equal to
    // one built in code with the same requests.
    if (unknownFields != other.unknownFields) return false
    if (requests != other.requests) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the value, with 0 meaning not yet computed, so a hash that is truly 0
    // is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + requests.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (requests.isNotEmpty()) result += """requests=$requests"""
    return result.joinToString(prefix = "BatchActivateDevicesRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(requests: List<ActivateDeviceRequest> = this.requests, unknownFields: ByteString =
      this.unknownFields): BatchActivateDevicesRequest = BatchActivateDevicesRequest(requests,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchActivateDevicesRequest> = object :
        ProtoAdapter<BatchActivateDevicesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchActivateDevicesRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.BatchActivateDevicesRequest", 
      PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(`value`: BatchActivateDevicesRequest): Int {
        var size = value.unknownFields.size
        // Each element gets its own tag and length prefix, so three requests add three field-1
        // records rather than one packed block.
        size += ActivateDeviceRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.requests)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BatchActivateDevicesRequest) {
        ActivateDeviceRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BatchActivateDevicesRequest) {
        // ReverseProtoWriter fills its output from the back, so writing unknown bytes first puts
        // them last. This matches the byte order of the forward encode.
        writer.writeBytes(value.unknownFields)
        ActivateDeviceRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests)
      }

      override fun decode(reader: ProtoReader): BatchActivateDevicesRequest {
        val requests = mutableListOf<ActivateDeviceRequest>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each field-1 record appends one element and repeats simply add more. Input without
            // any field-1 record yields an empty batch.
            1 -> requests.add(ActivateDeviceRequest.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchActivateDevicesRequest(
          requests = requests,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through ActivateDeviceRequest.ADAPTER, and all unknown bytes are
      // dropped.
      override fun redact(`value`: BatchActivateDevicesRequest): BatchActivateDevicesRequest =
          value.copy(
        requests = value.requests.redactElements(ActivateDeviceRequest.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
