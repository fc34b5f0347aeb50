/*
 * Holds a proto3 response with a single optional nested Package at tag 1, plus unknownFields for
 * unread tags. A null response means the field is absent. encodedSize and both encode methods skip
 * it, and decode leaves it null when tag 1 never appears. Sizing, writing, reading and redacting
 * the nested value are all delegated to Package.ADAPTER, so this class never inspects a Package
 * itself. equals and hashCode cover response and unknownFields, while toString shows only
 * response.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.Package
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

class SendPackageResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Package#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val response: Package? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendPackageResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendPackageResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (response != other.response) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null response contributes 0, so a response-less message hashes to
      // unknownFields.hashCode() * 37.
      result = result * 37 + (response?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // When response is null, nothing is listed and the output is "SendPackageResponse{}".
    if (response != null) result += """response=$response"""
    return result.joinToString(prefix = "SendPackageResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    response: Package? = this.response,
    unknownFields: ByteString = this.unknownFields,
  ): SendPackageResponse = SendPackageResponse(response, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendPackageResponse> = object :
        ProtoAdapter<SendPackageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendPackageResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.SendPackageResponse",
      PROTO_3, 
      null, 
      "api/package.proto"
    ) {
      override fun encodedSize(value: SendPackageResponse): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag key and the length prefix together with the nested
        // message's own bytes.
        if (value.response != null) size += Package.ADAPTER.encodedSizeWithTag(1, value.response)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendPackageResponse) {
        if (value.response != null) Package.ADAPTER.encodeWithTag(writer, 1, value.response)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SendPackageResponse) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go in first because the reverse writer prepends. In the final output they
        // therefore follow tag 1, as in the forward encode.
        if (value.response != null) Package.ADAPTER.encodeWithTag(writer, 1, value.response)
      }

      override fun decode(reader: ProtoReader): SendPackageResponse {
        var response: Package? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 replaces the previous value rather than merging into it, so
            // only the last nested Package is kept.
            1 -> response = Package.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendPackageResponse(
          response = response,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: SendPackageResponse): SendPackageResponse = value.copy(
        response = value.response?.let(Package.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
