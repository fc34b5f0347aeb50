/*
 * Defines a protobuf request message with no declared fields, read and written as proto3 through
 * the Wire library's ADAPTER. Its only state is the unknown-fields bytes, so every tag found while
 * decoding is kept as unknown data and written back unchanged on encode.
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

public class GetIdentityDevicesRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetIdentityDevicesRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws; copy creates a new instance instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIdentityDevicesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike messages with fields; with only the unknown bytes to hash, it is computed
   * directly each time.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always prints the same text, since unknown fields are never shown.
   */
  override fun toString(): String = "GetIdentityDevicesRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetIdentityDevicesRequest =
      GetIdentityDevicesRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetIdentityDevicesRequest> = object :
        ProtoAdapter<GetIdentityDevicesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIdentityDevicesRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetIdentityDevicesRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(`value`: GetIdentityDevicesRequest): Int {
        // The size is just the stored unknown bytes, so a default request encodes to 0 bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetIdentityDevicesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetIdentityDevicesRequest) {
        // With a single part to write, the order is the same for the forward and reverse writers.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetIdentityDevicesRequest {
        // Every tag is passed to readUnknownField, so a sender's fields for a newer schema are
        // kept rather than lost.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetIdentityDevicesRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown bytes, leaving an empty request.
      override fun redact(`value`: GetIdentityDevicesRequest): GetIdentityDevicesRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
