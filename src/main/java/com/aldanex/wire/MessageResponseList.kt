/*
 * Models a proto3 message whose single field, tag 1, is a repeated list of MessageResponse values,
 * and holds a ProtoAdapter for sizing, encoding, decoding and redacting it. The decoder fills the
 * list in wire order and keeps every other tag as raw unknown-field bytes, which both encoders
 * write back out, so unrecognised data survives a decode and re-encode. equals, hashCode and
 * toString cover the list together with those bytes. Changed instances come from copy, because
 * newBuilder is unusable from Kotlin.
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

public class MessageResponseList(
  messages: List<MessageResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MessageResponseList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.MessageResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list is stored through immutableCopyOf. With the REPEATED label an empty list is the
   * default, and the adapter writes no bytes for it.
   */
  public val messages: List<MessageResponse> = immutableCopyOf("messages", messages)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws AssertionError, and the HIDDEN level hides it from Kotlin callers, so copy
   * is the only way shown here to derive a modified message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessageResponseList) return false
    // Preserved unknown bytes take part in equality, so two lists with equal messages but
    // different unrecognised fields compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (messages != other.messages) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode doubles as a cache in which 0 means not yet computed. A hash that really
    // comes out as 0 is recomputed on every call, but the result stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + messages.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a non-empty list is printed, so an empty instance shows as MessageResponseList{}.
    if (messages.isNotEmpty()) result += """messages=$messages"""
    return result.joinToString(prefix = "MessageResponseList{", separator = ", ", postfix = "}")
  }

  public fun copy(messages: List<MessageResponse> = this.messages, unknownFields: ByteString =
      this.unknownFields): MessageResponseList = MessageResponseList(messages, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MessageResponseList> = object :
        ProtoAdapter<MessageResponseList>(
      FieldEncoding.LENGTH_DELIMITED, 
      MessageResponseList::class, 
      "type.googleapis.com/MessageResponseList", 
      Syntax.PROTO_3, 
      null, 
      "message_proto.proto"
    ) {
      public override fun encodedSize(`value`: MessageResponseList): Int {
        var size = value.unknownFields.size
        // For each element the total adds a tag-1 key, a length prefix and that element's own
        // encoded size, on top of the raw unknown bytes.
        size += MessageResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MessageResponseList) {
        MessageResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: MessageResponseList) {
        // ReverseProtoWriter fills its output from the end backward. Writing the unknown bytes
        // first therefore puts them after tag 1 in the final output, which matches the forward
        // encoder's layout.
        writer.writeBytes(value.unknownFields)
        MessageResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages)
      }

      public override fun decode(reader: ProtoReader): MessageResponseList {
        val messages = mutableListOf<MessageResponse>()
        // forEachTag visits every field and returns whatever readUnknownField collected. Each
        // tag-1 occurrence appends one decoded element, so repeats accumulate rather than
        // overwrite.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> messages.add(MessageResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MessageResponseList(
          messages = messages,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through MessageResponse.ADAPTER, and the unknown bytes are
      // cleared because their content isn't described by the schema.
      public override fun redact(`value`: MessageResponseList): MessageResponseList = value.copy(
        messages = value.messages.redactElements(MessageResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
