/*
 * Holds a proto3 response that declares no fields of its own, so its only content is
 * unknownFields, the bytes of whatever tags were present when it was decoded. ADAPTER sizes and
 * writes just those bytes, and decode sends every tag to readUnknownField. Equality and hashing
 * depend only on unknownFields, while toString prints the same text for every instance.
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

class SendMetricEventsResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendMetricEventsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendMetricEventsResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages that have fields, this one computes the hash on each call instead of
   * caching it. Two decoded instances that differ only in unknown bytes are unequal.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "SendMetricEventsResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): SendMetricEventsResponse = SendMetricEventsResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendMetricEventsResponse> = object :
        ProtoAdapter<SendMetricEventsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendMetricEventsResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.SendMetricEventsResponse",
      PROTO_3, 
      null, 
      "api/system.proto"
    ) {
      override fun encodedSize(value: SendMetricEventsResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendMetricEventsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SendMetricEventsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SendMetricEventsResponse {
        // Every tag is kept as unknown, so re-encoding reproduces the input fields, though
        // possibly in a different byte order.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SendMetricEventsResponse(
          unknownFields = unknownFields
        )
      }

      // After redaction unknownFields is always EMPTY, so any two redacted instances compare
      // equal.
      override fun redact(value: SendMetricEventsResponse): SendMetricEventsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
