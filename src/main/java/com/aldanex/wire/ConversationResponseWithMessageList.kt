/*
 * Holds a proto3 message whose single repeated field lists ConversationResponseWithMessage
 * entries, each a conversation with its optional latest message, and converts it to and from wire
 * bytes. The companion ADAPTER writes one tag-1 record per element plus any preserved unknown
 * bytes. Its decode appends each tag-1 record in the order read and keeps other tags as unknown
 * fields. redact delegates to the element adapter for each entry and drops the unknown fields.
 * equals, hashCode and toString all depend on the list and the unknown-field bytes together.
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

public class ConversationResponseWithMessageList(
  conversations: List<ConversationResponseWithMessage> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConversationResponseWithMessageList, Nothing>(ADAPTER, unknownFields) {
  /**
   * Field 1, REPEATED. Each element becomes its own tag-1 record, and an empty list writes
   * nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.ConversationResponseWithMessage#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val conversations: List<ConversationResponseWithMessage> =
      immutableCopyOf("conversations", conversations)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to get an altered instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConversationResponseWithMessageList) return false
    // Unknown bytes count toward equality, and the lists must match element by element in the same
    // order.
    if (unknownFields != other.unknownFields) return false
    if (conversations != other.conversations) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the base class. 0 means unset, so a computed hash of exactly 0 is
    // recomputed on each call.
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
    // An empty list is omitted, leaving ConversationResponseWithMessageList{}.
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    return result.joinToString(prefix = "ConversationResponseWithMessageList{", separator = ", ",
        postfix = "}")
  }

  public fun copy(conversations: List<ConversationResponseWithMessage> = this.conversations,
      unknownFields: ByteString = this.unknownFields): ConversationResponseWithMessageList =
      ConversationResponseWithMessageList(conversations, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConversationResponseWithMessageList> = object :
        ProtoAdapter<ConversationResponseWithMessageList>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConversationResponseWithMessageList::class, 
      "type.googleapis.com/ConversationResponseWithMessageList", 
      Syntax.PROTO_3, 
      null, 
      "conversation_proto.proto"
    ) {
      override fun encodedSize(value: ConversationResponseWithMessageList): Int {
        // Begins with the unknown-field byte count, which encode copies back verbatim after the
        // known field.
        var size = value.unknownFields.size
        size +=
            ConversationResponseWithMessage.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.conversations)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ConversationResponseWithMessageList) {
        ConversationResponseWithMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.conversations)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ConversationResponseWithMessageList) {
        // Reverse writing prepends, so unknown bytes are written first here and the list after.
        // The final layout is then list, then unknown bytes, as in the forward overload.
        writer.writeBytes(value.unknownFields)
        ConversationResponseWithMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.conversations)
      }

      override fun decode(reader: ProtoReader): ConversationResponseWithMessageList {
        val conversations = mutableListOf<ConversationResponseWithMessage>()
        // Tags other than 1 are read by readUnknownField, and forEachTag returns those bytes so
        // that re-encoding keeps them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each record decodes one whole ConversationResponseWithMessage and appends it,
            // keeping input order.
            1 -> conversations.add(ConversationResponseWithMessage.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ConversationResponseWithMessageList(
          conversations = conversations,
          unknownFields = unknownFields
        )
      }

      // Each element goes through ConversationResponseWithMessage.ADAPTER.redact, which in turn
      // redacts its nested conversation and message, and unknown fields become empty.
      override fun redact(value: ConversationResponseWithMessageList):
          ConversationResponseWithMessageList = value.copy(
        conversations =
            value.conversations.redactElements(ConversationResponseWithMessage.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
