/*
 * Carries a list of serial strings as a protobuf message with one repeated string field, tag 1,
 * which the companion ADAPTER encodes and decodes through ProtoAdapter.STRING. Strings are written
 * one per field-1 record, followed by unknown-field bytes preserved from decoding. decode appends
 * them back in wire order. Unlike the request batches, redact leaves the serials untouched and
 * only clears unknownFields.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Response payload for batch activation change.
 */
public class BatchActivationChangeResponse(
  serials: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchActivationChangeResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list is passed through immutableCopyOf under the name "serials". An empty list is the
   * default and writes nothing for this field.
   */
  public val serials: List<String> = immutableCopyOf("serials", serials)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin, so values are changed with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchActivationChangeResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (serials != other.serials) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is unknownFields.hashCode() * 37 + serials.hashCode(). It is cached in
      // super.hashCode, where 0 marks a value not yet computed.
      result = result * 37 + serials.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Serials are passed through sanitize before printing, and an empty list prints just
    // "BatchActivationChangeResponse{}".
    if (serials.isNotEmpty()) result += """serials=${sanitize(serials)}"""
    return result.joinToString(prefix = "BatchActivationChangeResponse{", separator = ", ", postfix
        = "}")
  }

  public fun copy(serials: List<String> = this.serials, unknownFields: ByteString =
      this.unknownFields): BatchActivationChangeResponse = BatchActivationChangeResponse(serials,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchActivationChangeResponse> = object :
        ProtoAdapter<BatchActivationChangeResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchActivationChangeResponse::class, 
      "type.googleapis.com/aldanex.api.v1.wire.BatchActivationChangeResponse", 
      PROTO_3, 
      null, 
      "api/device.proto"
    ) {
      override fun encodedSize(`value`: BatchActivationChangeResponse): Int {
        var size = value.unknownFields.size
        // Each string is sized as its own tagged, length-prefixed record, so the size grows with
        // every serial, including empty strings.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.serials)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BatchActivationChangeResponse) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.serials)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BatchActivationChangeResponse) {
        // Unknown bytes are written first because ReverseProtoWriter builds output back to front,
        // so they still land after field 1.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.serials)
      }

      override fun decode(reader: ProtoReader): BatchActivationChangeResponse {
        val serials = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each field-1 record adds one serial, so duplicates are kept and order follows the
            // input.
            1 -> serials.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchActivationChangeResponse(
          serials = serials,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, and the serial strings come through redaction unchanged.
      override fun redact(`value`: BatchActivationChangeResponse): BatchActivationChangeResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
