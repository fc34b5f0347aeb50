/*
 * Models a protobuf message that declares no fields of its own and carries only the bytes of
 * unrecognized fields. Its ADAPTER reads every tag into that byte buffer, writes the buffer back
 * verbatim in both forward and reverse writers, and strips it on redact. Because that buffer is
 * the whole state, equals, hashCode and copy all compare or copy nothing else.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.DeprecationLevel
import okio.ByteString

class AcceptTermsResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AcceptTermsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  @Suppress("OVERRIDE_DEPRECATION")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptTermsResponse) return false
    // Equality depends only on the retained unknown bytes; instances built with the default empty
    // buffer are all equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output is fixed and reveals nothing about retained unknown bytes.
   */
  override fun toString(): String = "AcceptTermsResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): AcceptTermsResponse =
      AcceptTermsResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AcceptTermsResponse> = object : ProtoAdapter<AcceptTermsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptTermsResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.AcceptTermsResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: AcceptTermsResponse): Int {
        // Encoded length equals the retained byte count, e.g. 0 for a default instance, matching
        // what both encode overloads write.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: AcceptTermsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AcceptTermsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AcceptTermsResponse {
        // No tag has a declared meaning, so each one read is appended to the unknown-field buffer
        // and the result wraps that buffer.
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return AcceptTermsResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction yields an instance with an empty buffer, which equals the default instance.
      override fun redact(value: AcceptTermsResponse): AcceptTermsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
