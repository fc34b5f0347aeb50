/*
 * Models a request message with no declared fields that keeps only unrecognized protobuf fields as
 * raw bytes. Its companion ADAPTER encodes, decodes and redacts it, and names user.proto as the
 * source schema.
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

public class GetOrganizationsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOrganizationsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrganizationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike a message with declared fields, the hash is not cached and is taken from the unknown
   * bytes on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GetOrganizationsRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetOrganizationsRequest =
      GetOrganizationsRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOrganizationsRequest> = object :
        ProtoAdapter<GetOrganizationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOrganizationsRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetOrganizationsRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/user.proto"
    ) {
      // The size is only the length of the kept unknown bytes, so a default instance encodes to
      // zero bytes.
      override fun encodedSize(value: GetOrganizationsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetOrganizationsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetOrganizationsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetOrganizationsRequest {
        // Every incoming tag is kept as unknown, which preserves fields from a newer peer across a
        // decode and re-encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetOrganizationsRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves nothing, so every redacted request is equal to a
      // default-built one.
      override fun redact(value: GetOrganizationsRequest): GetOrganizationsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
