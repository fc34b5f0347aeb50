/*
 * Holds a repeated list of WorkspaceResponse messages as an immutable protobuf value and converts
 * it to and from the wire format through ADAPTER. Encoding writes each element as a tag-1 entry
 * and then replays any unknown field bytes kept from decoding. Decoding collects tag-1 entries in
 * order and stores every other tag as unknown fields. Equality, hashing and copy all treat both
 * the list and those unknown bytes as part of the value.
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

/**
 * A list of WorkspaceResponse
 */
class WorkspaceResponseList(
  responses: List<WorkspaceResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WorkspaceResponseList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.WorkspaceResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Tag 1 is repeated, so each element is its own tag-1 record on the wire and an empty list
   * writes nothing.
   */
  val responses: List<WorkspaceResponse> = immutableCopyOf("responses", responses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WorkspaceResponseList) return false
    if (unknownFields != other.unknownFields) return false
    if (responses != other.responses) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a value whose hash
    // works out to 0 is recomputed on each call. Example: an unknown-field hash of 5 and a list
    // hash of 2 give 5*37+2 = 187.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + responses.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a default instance prints as WorkspaceResponseList{}.
    if (responses.isNotEmpty()) result += """responses=$responses"""
    return result.joinToString(prefix = "WorkspaceResponseList{", separator = ", ", postfix = "}")
  }

  fun copy(
    responses: List<WorkspaceResponse> = this.responses,
    unknownFields: ByteString = this.unknownFields
  ): WorkspaceResponseList = WorkspaceResponseList(responses, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WorkspaceResponseList> = object :
        ProtoAdapter<WorkspaceResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      WorkspaceResponseList::class, 
      "type.googleapis.com/WorkspaceResponseList", 
      Syntax.PROTO_3, 
      null, 
      "user_proto.proto"
    ) {
      override fun encodedSize(value: WorkspaceResponseList): Int {
        var size = value.unknownFields.size
        size += WorkspaceResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.responses)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WorkspaceResponseList) {
        WorkspaceResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits bytes back to front, so writing the unknown fields first places
      // them after the responses, the same layout as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: WorkspaceResponseList) {
        writer.writeBytes(value.unknownFields)
        WorkspaceResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
      }

      override fun decode(reader: ProtoReader): WorkspaceResponseList {
        val responses = mutableListOf<WorkspaceResponse>()
        // Repeated tag-1 entries are appended in the order they are read; any other tag is kept
        // raw and returned as the unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> responses.add(WorkspaceResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return WorkspaceResponseList(
          responses = responses,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own adapter, and the unknown bytes are dropped
      // entirely.
      override fun redact(value: WorkspaceResponseList): WorkspaceResponseList = value.copy(
        responses = value.responses.redactElements(WorkspaceResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
