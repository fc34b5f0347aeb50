/*
 * Represents a protobuf request message that declares no fields, so its whole content is whatever
 * raw tags arrive, and these are kept in unknownFields. The companion ADAPTER passes those bytes
 * through unchanged when it encodes and decodes. A default instance therefore encodes to zero
 * bytes, and equality depends only on the retained bytes.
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

class CreateWorkspaceKeyApiRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateWorkspaceKeyApiRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so use copy to get a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateWorkspaceKeyApiRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash comes only from the unknown bytes, so two requests holding identical bytes are equal
   * and also hash alike.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is fixed and never shows any retained unknown bytes.
   */
  public override fun toString(): String = "CreateWorkspaceKeyApiRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): CreateWorkspaceKeyApiRequest =
      CreateWorkspaceKeyApiRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateWorkspaceKeyApiRequest> = object :
        ProtoAdapter<CreateWorkspaceKeyApiRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateWorkspaceKeyApiRequest::class,
      "type.googleapis.com/aldanex.api.v1.wire.CreateWorkspaceKeyApiRequest",
      Syntax.PROTO_3,
      null,
      "api/workspace.proto"
    ) {
      // With no declared fields, the size is just the length of the unknown bytes, so an empty
      // request has size 0.
      public override fun encodedSize(`value`: CreateWorkspaceKeyApiRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateWorkspaceKeyApiRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: CreateWorkspaceKeyApiRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CreateWorkspaceKeyApiRequest {
        // Every tag goes to readUnknownField, so each field in the input is kept for re-encoding
        // and none is dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CreateWorkspaceKeyApiRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the only content this message has, which leaves an empty request.
      public override fun redact(`value`: CreateWorkspaceKeyApiRequest):
          CreateWorkspaceKeyApiRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
