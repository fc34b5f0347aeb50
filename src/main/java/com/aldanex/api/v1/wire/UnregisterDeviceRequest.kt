/*
 * Models a proto3 message with no declared fields, so its whole content is whatever unrecognised
 * bytes it was decoded from, kept in unknownFields. The companion ADAPTER reads every tag as
 * unknown and writes those bytes back unchanged. equals and hashCode compare only those bytes.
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

public class UnregisterDeviceRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnregisterDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnregisterDeviceRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached through the base class; equal instances share equal unknownFields and so hash
   * alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints none of the unknown bytes, so instances that equals tells apart can print identically.
   */
  override fun toString(): String = "UnregisterDeviceRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): UnregisterDeviceRequest =
      UnregisterDeviceRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnregisterDeviceRequest> = object :
        ProtoAdapter<UnregisterDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnregisterDeviceRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.UnregisterDeviceRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(value: UnregisterDeviceRequest): Int {
        // With no fields, the encoded size is just the retained unknown bytes, and an instance
        // built with the defaults encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnregisterDeviceRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UnregisterDeviceRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UnregisterDeviceRequest {
        // Every tag goes to readUnknownField, so any field a peer sends is kept rather than
        // dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UnregisterDeviceRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and leaves an instance equal to
      // UnregisterDeviceRequest().
      override fun redact(value: UnregisterDeviceRequest): UnregisterDeviceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
