/*
 * Models a proto3 message whose only field, tag 1, is an ordered list of TransferDeviceRequest
 * messages, with any unrecognised wire bytes kept alongside it in unknownFields. The companion
 * ADAPTER does all binary work: encodedSize and the two encode overloads write the list and then
 * the preserved bytes, decode rebuilds both from a ProtoReader, and redact strips them. Instances
 * are immutable and change only through copy. equals, hashCode and toString read the same two
 * values, and hashCode caches its result in the base Message.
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
import kotlin.DeprecationLevel
import okio.ByteString

class TransferDevicesRequest(
  request: List<TransferDeviceRequest> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TransferDevicesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.api.v1.wire.TransferDeviceRequest#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val request: List<TransferDeviceRequest> = immutableCopyOf("request", request)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers, so a changed instance must be built with
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TransferDevicesRequest) return false
    // Unknown bytes take part in equality, so two messages with the same list but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (request != other.request) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks "not yet computed"; a hash that really works out to zero is just recomputed on
    // every call, which gives the same answer.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines the two hashes as unknown*37 + list, so if unknownFields hashed to 2 and the list
      // to 5 the result would be 2*37+5 = 79.
      result = result * 37 + request.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, giving just "TransferDevicesRequest{}".
    if (request.isNotEmpty()) result += """request=$request"""
    return result.joinToString(prefix = "TransferDevicesRequest{", separator = ", ", postfix = "}")
  }

  fun copy(request: List<TransferDeviceRequest> = this.request, unknownFields: ByteString =
      this.unknownFields): TransferDevicesRequest = TransferDevicesRequest(request, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TransferDevicesRequest> = object :
        ProtoAdapter<TransferDevicesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TransferDevicesRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.TransferDevicesRequest", 
      PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      override fun encodedSize(`value`: TransferDevicesRequest): Int {
        var size = value.unknownFields.size
        // The repeated adapter sizes every element as its own tag-1 length-delimited record, so an
        // empty list adds 0 bytes.
        size += TransferDeviceRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.request)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TransferDevicesRequest) {
        TransferDeviceRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.request)
        // Preserved bytes go after the known field, so decoding and re-encoding keeps them.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TransferDevicesRequest) {
        // The reverse writer fills its buffer back to front, so writing unknownFields first places
        // them last, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        TransferDeviceRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.request)
      }

      override fun decode(reader: ProtoReader): TransferDevicesRequest {
        val request = mutableListOf<TransferDeviceRequest>()
        // forEachTag collects the bytes of every tag passed to readUnknownField and returns them
        // once the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record appends one element, so list order follows wire order and
            // repeated records accumulate.
            1 -> request.add(TransferDeviceRequest.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TransferDevicesRequest(
          request = request,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by its own adapter, and the preserved bytes are dropped because
      // their content cannot be inspected.
      override fun redact(`value`: TransferDevicesRequest): TransferDevicesRequest = value.copy(
        request = value.request.redactElements(TransferDeviceRequest.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
