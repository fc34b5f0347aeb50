/*
 * Holds a proto3 message whose single known field, tag 1, is a repeated list of
 * SuspendDeviceRequest values, along with any bytes the decoder did not recognise. The companion
 * ADAPTER sizes, writes and reads the list one element at a time through
 * SuspendDeviceRequest.ADAPTER. Unknown bytes are kept so that decoding and then re-encoding
 * preserves them. Instances are immutable: copy builds a new object, and redact returns one with
 * every element redacted and the unknown bytes dropped.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

public class BatchSuspendDevicesRequest(
  requests: List<SuspendDeviceRequest> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchSuspendDevicesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.api.v1.wire.SuspendDeviceRequest#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Kept as an immutable copy of the caller's list so later changes to that list cannot alter
   * equality or the cached hash.
   */
  public val requests: List<SuspendDeviceRequest> = immutableCopyOf("requests", requests)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; build instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchSuspendDevicesRequest) return false
    // Unknown bytes take part in equality, so two batches with equal request lists but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (requests != other.requests) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, and 0 means it has not been computed yet. With an
    // unknown-field hash h and a list hash r, the result is h * 37 + r.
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
    // An empty list is left out, so an empty batch prints as BatchSuspendDevicesRequest{}.
    if (requests.isNotEmpty()) result += """requests=$requests"""
    return result.joinToString(prefix = "BatchSuspendDevicesRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(requests: List<SuspendDeviceRequest> = this.requests, unknownFields: ByteString =
      this.unknownFields): BatchSuspendDevicesRequest =
      BatchSuspendDevicesRequest(requests, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchSuspendDevicesRequest> = object :
        ProtoAdapter<BatchSuspendDevicesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchSuspendDevicesRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.BatchSuspendDevicesRequest", 
      PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(value: BatchSuspendDevicesRequest): Int {
        var size = value.unknownFields.size
        // Adds the tag, length prefix and body of each element; an empty list adds nothing.
        size += SuspendDeviceRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.requests)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchSuspendDevicesRequest) {
        SuspendDeviceRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests)
        // Unknown bytes go after the known field, matching their place in what decode returns.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BatchSuspendDevicesRequest) {
        // The reverse writer fills the buffer from the end, so the steps run in the opposite order
        // to give the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        SuspendDeviceRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests)
      }

      override fun decode(reader: ProtoReader): BatchSuspendDevicesRequest {
        val requests = mutableListOf<SuspendDeviceRequest>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one element, so the list keeps wire order; every
            // other tag is collected into the bytes that forEachTag returns.
            1 -> requests.add(SuspendDeviceRequest.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchSuspendDevicesRequest(
          requests = requests,
          unknownFields = unknownFields
        )
      }

      // Redacts each element with its own adapter and discards unknown bytes, which could carry
      // data no field rule covers.
      override fun redact(value: BatchSuspendDevicesRequest): BatchSuspendDevicesRequest =
          value.copy(
        requests = value.requests.redactElements(SuspendDeviceRequest.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
