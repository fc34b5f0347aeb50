/*
 * Defines a protobuf message with no declared fields, whose only state is the raw bytes of any
 * fields the reader did not recognize. ADAPTER decodes by collecting every incoming tag as
 * unknown, encodes by writing those bytes back unchanged, and redacts by dropping them, so a
 * decode-then-encode round trip keeps data from a newer schema intact. Equality, hashing and copy
 * all rest on that same byte string.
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

class AcceptTermsRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AcceptTermsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  @Suppress("OVERRIDE_DEPRECATION")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptTermsRequest) return false
    // With no declared fields, two instances are equal exactly when their unknown bytes match; two
    // instances decoded from empty payloads compare equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints none of the unknown bytes, so every instance shows the same text.
   */
  override fun toString(): String = "AcceptTermsRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): AcceptTermsRequest =
      AcceptTermsRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AcceptTermsRequest> = object : ProtoAdapter<AcceptTermsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptTermsRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.AcceptTermsRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: AcceptTermsRequest): Int {
        // The size is just the preserved unknown bytes, so an instance decoded from an empty
        // payload encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: AcceptTermsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AcceptTermsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AcceptTermsRequest {
        // Every tag in the input is unrecognized here, so forEachTag keeps each one and returns
        // them all as one byte string.
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return AcceptTermsRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves a value equal to a freshly constructed instance.
      override fun redact(value: AcceptTermsRequest): AcceptTermsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
