/*
 * Models a proto3 message holding one optional nested TransferDevicesRequest at tag 1, where null
 * means the field is absent. The companion ADAPTER writes the nested message only when it is
 * present, followed by the preserved unknown bytes. decode fills the field from the wire and
 * collects any other tags into unknownFields. equals, hashCode, toString and redact all treat null
 * as "no value", and hashCode caches its result in the base Message so later calls skip the
 * arithmetic.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * A null request is not encoded at all, and decoding a message without tag 1 yields null again.
 */
class TransferDevicesResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.api.v1.wire.TransferDevicesRequest#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val request: TransferDevicesRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TransferDevicesResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin code builds changed instances with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TransferDevicesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (request != other.request) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A missing request contributes 0, so the hash is unknown*37 + 0 when request is null.
      result = result * 37 + (request?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The field is printed only when present, so an empty response prints as
    // "TransferDevicesResponse{}".
    if (request != null) result += """request=$request"""
    return result.joinToString(prefix = "TransferDevicesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(request: TransferDevicesRequest? = this.request, unknownFields: ByteString =
      this.unknownFields): TransferDevicesResponse = TransferDevicesResponse(request, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TransferDevicesResponse> = object :
        ProtoAdapter<TransferDevicesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TransferDevicesResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.TransferDevicesResponse", 
      PROTO_3, 
      null, 
      "api/workspace.proto"
    ) {
      override fun encodedSize(`value`: TransferDevicesResponse): Int {
        var size = value.unknownFields.size
        // With request null and no unknown bytes the whole message sizes to 0 bytes.
        if (value.request != null) size += TransferDevicesRequest.ADAPTER.encodedSizeWithTag(1, value.request)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TransferDevicesResponse) {
        // The non-null check keeps absent fields off the wire, matching encodedSize, which sized
        // only the same case.
        if (value.request != null) TransferDevicesRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TransferDevicesResponse) {
        // Written first because the reverse writer prepends, which leaves these bytes last in the
        // output just as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.request != null) TransferDevicesRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
      }

      override fun decode(reader: ProtoReader): TransferDevicesResponse {
        var request: TransferDevicesRequest? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each decoded value replaces the previous one, so
            // only the last survives.
            1 -> request = TransferDevicesRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TransferDevicesResponse(
          request = request,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message's adapter, leaves null as null, and discards
      // the preserved bytes.
      override fun redact(`value`: TransferDevicesResponse): TransferDevicesResponse = value.copy(
        request = value.request?.let(TransferDevicesRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
