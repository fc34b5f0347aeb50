/*
 * Models a request message with no declared fields that keeps any unrecognized protobuf fields it
 * arrives with as raw bytes. The companion ADAPTER is passed to the Message base class, so
 * encoding, decoding and redaction all go through it. Equality and hashing depend only on those
 * kept bytes.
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

public class GetOrganizationCapabilitiesRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOrganizationCapabilitiesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers; any call that still reaches it, such as from Java, throws
   * AssertionError and never returns a builder.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrganizationCapabilitiesRequest) return false
    // The unknown bytes are the only state, so two requests decoded from different payloads are
    // unequal even though neither has declared fields.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GetOrganizationCapabilitiesRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields):
      GetOrganizationCapabilitiesRequest = GetOrganizationCapabilitiesRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOrganizationCapabilitiesRequest> = object :
        ProtoAdapter<GetOrganizationCapabilitiesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOrganizationCapabilitiesRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetOrganizationCapabilitiesRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/feature.proto"
    ) {
      // With no declared fields the size is just the length of the unknown bytes, so a request
      // built with defaults encodes to zero bytes.
      override fun encodedSize(value: GetOrganizationCapabilitiesRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetOrganizationCapabilitiesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetOrganizationCapabilitiesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetOrganizationCapabilitiesRequest {
        // Every tag goes to readUnknownField and is kept, so fields sent by a newer peer survive a
        // decode followed by a re-encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetOrganizationCapabilitiesRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the kept bytes, leaving an instance equal to a default-built request.
      override fun redact(value: GetOrganizationCapabilitiesRequest):
          GetOrganizationCapabilitiesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
