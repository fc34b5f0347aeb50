/*
 * Holds a proto3 message whose only field is a repeated list of ConversationResponse entries, and
 * turns it into wire bytes and back. All wire work sits in the companion ADAPTER. encodedSize and
 * both encode overloads emit one tag-1 record per list element, then the unknown-field bytes kept
 * from decoding. decode gathers every tag-1 record into a list and sets other tags aside as
 * unknown fields. redact redacts each element and drops the unknown fields. Instances are never
 * changed after construction: copy builds a new one, and hashCode caches its value in the base
 * class.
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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

public class ConversationResponseList(
  conversations: List<ConversationResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConversationResponseList, Nothing>(ADAPTER, unknownFields) {
  /**
   * Field 1 of the schema. The REPEATED label means the list is written as zero or more separate
   * tag-1 records, so an empty list adds no bytes at all.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.ConversationResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val conversations: List<ConversationResponse> = immutableCopyOf("conversations",
      conversations)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so there is no builder path; the HIDDEN level keeps Kotlin callers from seeing
   * it, and copy is the way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown-field bytes take part in equality. Two lists with the same conversations but different
   * preserved unknown data compare unequal, and list comparison is element by element in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConversationResponseList) return false
    if (unknownFields != other.unknownFields) return false
    if (conversations != other.conversations) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored value of 0 means "not yet computed", so a hash that really comes out as 0 is
    // recomputed on every call. Otherwise the result is unknownFields.hashCode() * 37 +
    // conversations.hashCode(); for example, 5 and 2 give 187.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversations.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no conversations prints as
    // ConversationResponseList{}.
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    return result.joinToString(prefix = "ConversationResponseList{", separator = ", ", postfix = "}")
  }

  public fun copy(conversations: List<ConversationResponse> = this.conversations,
      unknownFields: ByteString = this.unknownFields): ConversationResponseList =
      ConversationResponseList(conversations, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConversationResponseList> = object :
        ProtoAdapter<ConversationResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConversationResponseList::class, 
      "type.googleapis.com/ConversationResponseList", 
      Syntax.PROTO_3, 
      null, 
      "conversation_proto.proto"
    ) {
      override fun encodedSize(value: ConversationResponseList): Int {
        // Starts from the raw unknown-field byte count because encode writes those bytes back out
        // unchanged.
        var size = value.unknownFields.size
        size += ConversationResponse.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.conversations)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ConversationResponseList) {
        // The forward writer emits the known field first and the preserved unknown bytes after it.
        ConversationResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ConversationResponseList) {
        // ReverseProtoWriter builds output back to front, so the calls are mirrored here to give
        // the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        ConversationResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
      }

      override fun decode(reader: ProtoReader): ConversationResponseList {
        val conversations = mutableListOf<ConversationResponse>()
        // forEachTag walks every field in the stream and returns the bytes gathered by
        // readUnknownField for tags this message does not know.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element, so the list keeps wire order, and records
            // need not be contiguous.
            1 -> conversations.add(ConversationResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ConversationResponseList(
          conversations = conversations,
          unknownFields = unknownFields
        )
      }

      // Every element is passed through its own adapter's redact, and unknown fields are replaced
      // with empty bytes, since their content cannot be inspected.
      override fun redact(value: ConversationResponseList): ConversationResponseList =
          value.copy(
        conversations = value.conversations.redactElements(ConversationResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
