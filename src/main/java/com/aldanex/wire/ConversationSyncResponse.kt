/*
 * Defines a protobuf message made of three repeated lists (contacts, conversations, messages under
 * tags 1–3), a cursor string under tag 4 and a boolean under tag 5. The companion ADAPTER
 * measures, writes, reads and redacts it. The scalars follow proto3 rules: an empty cursor or
 * false flag is left off the wire, and a missing field decodes to that default. The size and both
 * encoders test the same conditions, and the reverse encoder lists the fields in mirrored order,
 * so both encoders give the same bytes. Unknown tags are kept in unknownFields and written again
 * on encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * nextCursor and hasMore are stored as passed, while the three lists are copied into immutable
 * lists in the class body.
 */
public class ConversationSyncResponse(
  contacts: List<UserResponse> = emptyList(),
  conversations: List<ConversationResponse> = emptyList(),
  messages: List<MessageResponse> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val nextCursor: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val hasMore: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConversationSyncResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Each list is copied into an immutable list, so later changes to the caller's list do not reach
   * the message.
   */
  public val contacts: List<UserResponse> = immutableCopyOf("contacts", contacts)

  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.ConversationResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val conversations: List<ConversationResponse> = immutableCopyOf("conversations",
      conversations)

  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.MessageResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val messages: List<MessageResponse> = immutableCopyOf("messages", messages)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so changes go through copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    contacts: List<UserResponse> = this.contacts,
    conversations: List<ConversationResponse> = this.conversations,
    messages: List<MessageResponse> = this.messages,
    nextCursor: String = this.nextCursor,
    hasMore: Boolean = this.hasMore,
    unknownFields: ByteString = this.unknownFields,
  ): ConversationSyncResponse = ConversationSyncResponse(contacts, conversations, messages,
      nextCursor, hasMore, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConversationSyncResponse) return false
    // All five fields and the unknown bytes must match, so two messages that differ only in
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (contacts != other.contacts) return false
    if (conversations != other.conversations) return false
    if (messages != other.messages) return false
    if (nextCursor != other.nextCursor) return false
    if (hasMore != other.hasMore) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed; a true hash of 0 is
    // simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contacts.hashCode()
      result = result * 37 + conversations.hashCode()
      result = result * 37 + messages.hashCode()
      result = result * 37 + nextCursor.hashCode()
      result = result * 37 + hasMore.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (contacts.isNotEmpty()) result += """contacts=$contacts"""
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    if (messages.isNotEmpty()) result += """messages=$messages"""
    // Unlike the lists, the cursor and the flag are always printed, even at their defaults; the
    // cursor goes through sanitize first.
    result += """nextCursor=${sanitize(nextCursor)}"""
    result += """hasMore=$hasMore"""
    return result.joinToString(prefix = "ConversationSyncResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConversationSyncResponse> = object :
        ProtoAdapter<ConversationSyncResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConversationSyncResponse::class, 
      "type.googleapis.com/ConversationSyncResponse", 
      Syntax.PROTO_3, 
      null, 
      "sync_proto.proto"
    ) {
      public override fun encodedSize(`value`: ConversationSyncResponse): Int {
        var size = value.unknownFields.size
        size += UserResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contacts)
        size += ConversationResponse.ADAPTER.asRepeated().encodedSizeWithTag(2, value.conversations)
        size += MessageResponse.ADAPTER.asRepeated().encodedSizeWithTag(3, value.messages)
        // A default value adds nothing. For example, hasMore = true adds 2 bytes (one key byte for
        // tag 5 and one value byte), and nextCursor "abc" adds 5 (key, length and 3 bytes).
        if (value.nextCursor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.nextCursor)
        if (value.hasMore != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.hasMore)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ConversationSyncResponse): Unit {
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contacts)
        ConversationResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.conversations)
        MessageResponse.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.messages)
        // These tests must match those in encodedSize, or the length prefix written by an
        // enclosing message would disagree with the bytes actually written.
        if (value.nextCursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nextCursor)
        if (value.hasMore != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.hasMore)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ConversationSyncResponse):
          Unit {
        // Writing back to front in the order unknownFields, 5, 4, 3, 2, 1 leaves the final bytes
        // as tags 1 to 5 followed by the unknown bytes, which matches the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.hasMore != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.hasMore)
        if (value.nextCursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nextCursor)
        MessageResponse.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.messages)
        ConversationResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.conversations)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contacts)
      }

      public override fun decode(reader: ProtoReader): ConversationSyncResponse {
        val contacts = mutableListOf<UserResponse>()
        val conversations = mutableListOf<ConversationResponse>()
        val messages = mutableListOf<MessageResponse>()
        // These start at the proto3 defaults, so a field absent from the input decodes the same as
        // one that was left off because it held its default.
        var nextCursor: String = ""
        var hasMore: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contacts.add(UserResponse.ADAPTER.decode(reader))
            2 -> conversations.add(ConversationResponse.ADAPTER.decode(reader))
            3 -> messages.add(MessageResponse.ADAPTER.decode(reader))
            // If tag 4 or 5 appears more than once, each assignment overwrites the one before, so
            // the last value read wins.
            4 -> nextCursor = ProtoAdapter.STRING.decode(reader)
            5 -> hasMore = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConversationSyncResponse(
          contacts = contacts,
          conversations = conversations,
          messages = messages,
          nextCursor = nextCursor,
          hasMore = hasMore,
          unknownFields = unknownFields
        )
      }

      // Only the three lists are redacted, element by element through their own adapters, and the
      // unknown fields are dropped; nextCursor and hasMore are kept unchanged.
      public override fun redact(`value`: ConversationSyncResponse): ConversationSyncResponse =
          value.copy(
        contacts = value.contacts.redactElements(UserResponse.ADAPTER),
        conversations = value.conversations.redactElements(ConversationResponse.ADAPTER),
        messages = value.messages.redactElements(MessageResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
