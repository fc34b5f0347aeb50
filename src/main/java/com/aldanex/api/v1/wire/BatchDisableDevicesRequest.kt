/*
 * Bundles DisableDeviceRequest messages into one protobuf message whose only field, tag 1, repeats
 * once per element. The companion ADAPTER handles the bytes. Sizing and encoding write every
 * element as a separate field-1 record, followed by the unknown-field bytes retained from
 * decoding. decode collects elements in the order they arrive, and redact masks each element and
 * discards unknown bytes. equals and hashCode take unknownFields into account alongside requests.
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

public class BatchDisableDevicesRequest(
  requests: List<DisableDeviceRequest> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchDisableDevicesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.api.v1.wire.DisableDeviceRequest#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Built from the constructor list by immutableCopyOf under the name "requests", and leaving the
   * default gives an empty batch.
   */
  public val requests: List<DisableDeviceRequest> = immutableCopyOf("requests", requests)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and cannot be called from Kotlin, so copy is the way to build a
   * changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchDisableDevicesRequest) return false
    // Messages with identical requests still differ if one keeps unrecognized bytes from decoding.
    if (unknownFields != other.unknownFields) return false
    if (requests != other.requests) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An empty list hashes to 1, so an empty batch with no unknown bytes hashes to
      // ByteString.EMPTY.hashCode() * 37 + 1. The value is cached unless it comes out as 0.
      result = result * 37 + requests.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Elements print through their own toString, and an empty list yields
    // "BatchDisableDevicesRequest{}".
    if (requests.isNotEmpty()) result += """requests=$requests"""
    return result.joinToString(prefix = "BatchDisableDevicesRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(requests: List<DisableDeviceRequest> = this.requests, unknownFields: ByteString =
      this.unknownFields): BatchDisableDevicesRequest = BatchDisableDevicesRequest(requests,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchDisableDevicesRequest> = object :
        ProtoAdapter<BatchDisableDevicesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchDisableDevicesRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.BatchDisableDevicesRequest", 
      PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(`value`: BatchDisableDevicesRequest): Int {
        var size = value.unknownFields.size
        size += DisableDeviceRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.requests)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BatchDisableDevicesRequest) {
        DisableDeviceRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests)
        // The known field is written first and the unknown bytes last, so re-encoding a decoded
        // message keeps its unrecognized tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BatchDisableDevicesRequest) {
        // The order is reversed here because output is built from the end, which gives the same
        // final bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        DisableDeviceRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests)
      }

      override fun decode(reader: ProtoReader): BatchDisableDevicesRequest {
        val requests = mutableListOf<DisableDeviceRequest>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each field-1 record becomes one element. Other tags go to readUnknownField and end
            // up in the unknownFields that forEachTag returns.
            1 -> requests.add(DisableDeviceRequest.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchDisableDevicesRequest(
          requests = requests,
          unknownFields = unknownFields
        )
      }

      // Elements are redacted one by one by DisableDeviceRequest.ADAPTER, and unknownFields is
      // replaced with ByteString.EMPTY.
      override fun redact(`value`: BatchDisableDevicesRequest): BatchDisableDevicesRequest = 
          value.copy(
        requests = value.requests.redactElements(DisableDeviceRequest.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
