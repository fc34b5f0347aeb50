/*
 * Models a proto3 message with no declared fields, whose entire content is the unrecognised bytes
 * kept in unknownFields. The companion ADAPTER decodes every tag into those bytes and writes them
 * back verbatim, so a round trip preserves fields this schema does not define. Equality, hashing
 * and copy all depend on those bytes alone.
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

public class UpdateUserPasswordResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateUserPasswordResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; copy is the way to build a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateUserPasswordResponse) return false
    // Equality rests only on the retained unknown bytes, so two responses built with the defaults
    // are equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on each call rather than cached, and consistent with equals because both use only
   * unknownFields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The unknown bytes are never printed, so any two instances print the same text.
   */
  override fun toString(): String = "UpdateUserPasswordResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): UpdateUserPasswordResponse =
      UpdateUserPasswordResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateUserPasswordResponse> = object :
        ProtoAdapter<UpdateUserPasswordResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateUserPasswordResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UpdateUserPasswordResponse", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      override fun encodedSize(value: UpdateUserPasswordResponse): Int {
        // The size equals the unknown byte count. Both encode overloads write only those bytes, so
        // forward and reverse output match without reordering.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateUserPasswordResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UpdateUserPasswordResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateUserPasswordResponse {
        // Passes every tag to readUnknownField; an empty input yields an instance with empty
        // unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdateUserPasswordResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction discards all unknown bytes, so every redacted response equals
      // UpdateUserPasswordResponse().
      override fun redact(value: UpdateUserPasswordResponse): UpdateUserPasswordResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
