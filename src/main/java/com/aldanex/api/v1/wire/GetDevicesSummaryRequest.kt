/*
 * Models a request with no fields of its own, so its whole wire form is whatever unknown bytes it
 * holds, and ADAPTER only moves those bytes in and out.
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

class GetDevicesSummaryRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDevicesSummaryRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; the only thing to change is unknownFields, which copy can do.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDevicesSummaryRequest) return false
    // Two requests are equal exactly when their unknown bytes match.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached, unlike in the messages with fields, and depends only on the unknown
   * bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is constant, so preserved unknown bytes never show in it.
   */
  override fun toString(): String = "GetDevicesSummaryRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GetDevicesSummaryRequest = GetDevicesSummaryRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetDevicesSummaryRequest> = object :
        ProtoAdapter<GetDevicesSummaryRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDevicesSummaryRequest::class, 
      "type.googleapis.com/aldanex.api.v1.wire.GetDevicesSummaryRequest", 
      Syntax.PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      // The size equals unknownFields.size, so GetDevicesSummaryRequest() encodes to an empty
      // payload.
      override fun encodedSize(value: GetDevicesSummaryRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetDevicesSummaryRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetDevicesSummaryRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetDevicesSummaryRequest {
        // Every tag is treated as unknown and kept, so any fields present on the wire survive a
        // decode and re-encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetDevicesSummaryRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves a message equal to GetDevicesSummaryRequest().
      override fun redact(value: GetDevicesSummaryRequest): GetDevicesSummaryRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
