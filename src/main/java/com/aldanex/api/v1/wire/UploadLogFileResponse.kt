/*
 * Models a proto3 message with no declared fields, so the only state an instance holds is its
 * unknownFields bytes. The adapter's size is just that byte count. Both encoders write those bytes
 * unchanged, and decode routes every tag it reads into them. Redaction therefore yields an empty
 * message.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

public class UploadLogFileResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadLogFileResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal exactly when their retained unknown bytes are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadLogFileResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with declared fields, this hash is not cached; it is recomputed from
   * unknownFields on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always returns "UploadLogFileResponse{}", because no fields are added to the list and unknown
   * bytes are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "UploadLogFileResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): UploadLogFileResponse =
      UploadLogFileResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UploadLogFileResponse> = object :
        ProtoAdapter<UploadLogFileResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UploadLogFileResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UploadLogFileResponse", 
      PROTO_3, 
      null, 
      "api/system.proto"
    ) {
      // Equals the unknown byte count; an instance decoded from an empty input has size 0.
      override fun encodedSize(value: UploadLogFileResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: UploadLogFileResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // With only one block to write, the reverse writer produces the same bytes as the forward
      // one.
      override fun encode(writer: ReverseProtoWriter, value: UploadLogFileResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UploadLogFileResponse {
        // Every tag is passed to readUnknownField, so any bytes received for this type survive a
        // decode/encode round trip unchanged.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UploadLogFileResponse(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves an instance equal to a freshly constructed
      // UploadLogFileResponse().
      override fun redact(value: UploadLogFileResponse): UploadLogFileResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
