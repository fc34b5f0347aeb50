/*
 * Holds a proto3 message pairing an optional ConversationResponse with an optional
 * MessageResponse, and converts it to and from wire bytes. Either field may be null. A null field
 * adds no bytes on encode, and it stays null on decode when its tag never appears. The companion
 * ADAPTER does the wire work. encodedSize must count exactly what the two encode overloads write.
 * decode fills two local variables and then builds the instance. Like the list messages in this
 * package, instances are replaced through copy rather than changed, and hashCode is cached after
 * the first call.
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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Conversation model with most recent message
 */
public class ConversationResponseWithMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.ConversationResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation: ConversationResponse? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.MessageResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mostRecentMessage",
    schemaIndex = 1,
  )
  public val most_recent_message: MessageResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConversationResponseWithMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and always throws AssertionError, so copy is the only way to derive a
   * modified instance.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Checks unknown fields first, then each message field in turn. Two nulls compare equal, and a
   * null never equals a present value.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConversationResponseWithMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation != other.conversation) return false
    if (most_recent_message != other.most_recent_message) return false
    return true
  }

  override fun hashCode(): Int {
    // 0 marks an uncomputed cache, so a true hash of 0 is rebuilt each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0 to the hash. For example, unknown hash 1, conversation hash 4
      // and a null message give (1 * 37 + 4) * 37 + 0 = 1517.
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + (most_recent_message?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fields that are set are printed, so a message with both fields null prints as
    // ConversationResponseWithMessage{}.
    if (conversation != null) result += """conversation=$conversation"""
    if (most_recent_message != null) result += """most_recent_message=$most_recent_message"""
    return result.joinToString(prefix = "ConversationResponseWithMessage{", separator = ", ",
        postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, while passing null explicitly clears a field.
   */
  public fun copy(
    conversation: ConversationResponse? = this.conversation,
    most_recent_message: MessageResponse? = this.most_recent_message,
    unknownFields: ByteString = this.unknownFields,
  ): ConversationResponseWithMessage = ConversationResponseWithMessage(conversation,
      most_recent_message, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConversationResponseWithMessage> = object :
        ProtoAdapter<ConversationResponseWithMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConversationResponseWithMessage::class, 
      "type.googleapis.com/ConversationResponseWithMessage", 
      Syntax.PROTO_3, 
      null, 
      "conversation_proto.proto"
    ) {
      override fun encodedSize(value: ConversationResponseWithMessage): Int {
        var size = value.unknownFields.size
        // Each present field adds its tag, length prefix and body size. A null field adds nothing,
        // matching encode, which skips it.
        if (value.conversation != null) size +=
            ConversationResponse.ADAPTER.encodedSizeWithTag(1, value.conversation)
        if (value.most_recent_message != null) size +=
            MessageResponse.ADAPTER.encodedSizeWithTag(2, value.most_recent_message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ConversationResponseWithMessage) {
        // Fields go out in tag order, 1 then 2, and the preserved unknown bytes follow them.
        if (value.conversation != null) ConversationResponse.ADAPTER.encodeWithTag(writer, 1,
            value.conversation)
        if (value.most_recent_message != null) MessageResponse.ADAPTER.encodeWithTag(writer, 2,
            value.most_recent_message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ConversationResponseWithMessage) {
        // The reverse writer prepends, so unknown bytes go first and tag 2 before tag 1. The
        // finished output then reads tag 1, tag 2, unknown bytes, the same as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.most_recent_message != null) MessageResponse.ADAPTER.encodeWithTag(writer, 2,
            value.most_recent_message)
        if (value.conversation != null) ConversationResponse.ADAPTER.encodeWithTag(writer, 1,
            value.conversation)
      }

      override fun decode(reader: ProtoReader): ConversationResponseWithMessage {
        // Both fields start as null, so a tag missing from the input leaves that field null.
        var conversation: ConversationResponse? = null
        var most_recent_message: MessageResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, the later record is assigned over the earlier value
            // rather than combined with it.
            1 -> conversation = ConversationResponse.ADAPTER.decode(reader)
            2 -> most_recent_message = MessageResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConversationResponseWithMessage(
          conversation = conversation,
          most_recent_message = most_recent_message,
          unknownFields = unknownFields
        )
      }

      // let skips null fields, so they stay null. Present fields are redacted by their own
      // adapters, and unknown fields are cleared.
      override fun redact(value: ConversationResponseWithMessage): ConversationResponseWithMessage =
          value.copy(
        conversation = value.conversation?.let(ConversationResponse.ADAPTER::redact),
        most_recent_message = value.most_recent_message?.let(MessageResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
