/*
 * Holds a list of HealthActivityResponse messages as a proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding collects every tag-1 element into a list
 * and keeps all other tags as raw unknownFields bytes. Encoding writes the list under tag 1 and
 * then writes those bytes back out, so fields this type does not know survive a decode and
 * re-encode. equals, hashCode and copy all use both the list and unknownFields, and redact clears
 * unknownFields while redacting each element.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class HealthActivityResponseList(
  healthActivityResponse: List<HealthActivityResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HealthActivityResponseList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.HealthActivityResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Stored as an immutable copy, so later changes to the caller's list do not alter this message.
   */
  val healthActivityResponse: List<HealthActivityResponse> =
      immutableCopyOf("healthActivityResponse", healthActivityResponse)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, because this message has no builder; new values come from the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HealthActivityResponseList) return false
    if (unknownFields != other.unknownFields) return false
    if (healthActivityResponse != other.healthActivityResponse) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With an unknownFields hash u and a list hash L, the result is u * 37 + L, so both parts
      // affect it.
      result = result * 37 + healthActivityResponse.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as HealthActivityResponseList{}.
    if (healthActivityResponse.isNotEmpty()) result += """healthActivityResponse=$healthActivityResponse"""
    return result.joinToString(prefix = "HealthActivityResponseList{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    healthActivityResponse: List<HealthActivityResponse> = this.healthActivityResponse,
    unknownFields: ByteString = this.unknownFields
  ): HealthActivityResponseList = HealthActivityResponseList(healthActivityResponse,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HealthActivityResponseList> = object :
        ProtoAdapter<HealthActivityResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      HealthActivityResponseList::class, 
      "type.googleapis.com/HealthActivityResponseList", 
      Syntax.PROTO_3, 
      null, 
      "health_activity_proto.proto"
    ) {
      override fun encodedSize(value: HealthActivityResponseList): Int {
        var size = value.unknownFields.size
        // The repeated adapter counts a tag and a length prefix for each element, and an empty
        // list adds 0.
        size += HealthActivityResponse.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.healthActivityResponse)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HealthActivityResponseList) {
        HealthActivityResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.healthActivityResponse)
        // Unknown fields are appended after tag 1, so re-encoding keeps bytes this type could not
        // parse.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: HealthActivityResponseList) {
        // The reverse writer fills its buffer from the end, so the steps run opposite to the
        // forward encode to give the same byte layout.
        writer.writeBytes(value.unknownFields)
        HealthActivityResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.healthActivityResponse)
      }

      override fun decode(reader: ProtoReader): HealthActivityResponseList {
        val healthActivityResponse = mutableListOf<HealthActivityResponse>()
        // forEachTag returns the bytes of every tag passed to readUnknownField, and these become
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence adds one element, so repeated entries build up in wire order.
            1 -> healthActivityResponse.add(HealthActivityResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return HealthActivityResponseList(
          healthActivityResponse = healthActivityResponse,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are dropped entirely, while each list element goes through
      // HealthActivityResponse's own redaction.
      override fun redact(value: HealthActivityResponseList): HealthActivityResponseList = value.copy(
        healthActivityResponse =
            value.healthActivityResponse.redactElements(HealthActivityResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
