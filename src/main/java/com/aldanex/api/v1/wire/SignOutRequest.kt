/*
 * Models a request with no known fields, so its only state is unknownFields. Decoding hands every
 * tag to readUnknownField, and encoding writes those bytes back unchanged. Equality, hashing and
 * copy therefore depend on unknownFields alone, and redact empties them.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class SignOutRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SignOutRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SignOutRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash isn't cached in super.hashCode; each call recomputes it from unknownFields.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output never lists unknownFields, so two unequal requests can print the same text.
   */
  public override fun toString(): String = "SignOutRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): SignOutRequest =
      SignOutRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SignOutRequest> = object : ProtoAdapter<SignOutRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SignOutRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.SignOutRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      public override fun encodedSize(value: SignOutRequest): Int {
        // The size is just the byte count of unknownFields, so a request without unknown fields
        // encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SignOutRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: SignOutRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SignOutRequest {
        // Every tag, whatever its number, goes to readUnknownField, so any input with well-formed
        // tags decodes and keeps all of them.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SignOutRequest(
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: SignOutRequest): SignOutRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
