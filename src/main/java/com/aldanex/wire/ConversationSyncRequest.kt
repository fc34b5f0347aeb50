/*
 * Defines a protobuf message that carries one repeated list of UserResponse entries under tag 1,
 * plus any wire fields this class does not recognize. Its companion ADAPTER measures, writes,
 * reads and redacts the message, and it holds unknown bytes in unknownFields so they are written
 * out again on re-encode. Equality and the cached hash both depend on the list and those unknown
 * bytes.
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

public class ConversationSyncRequest(
  unidentifiedContacts: List<UserResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConversationSyncRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.UserResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The caller's list is copied into an immutable list, so later changes to the list that was
   * passed in do not reach this message.
   */
  public val unidentifiedContacts: List<UserResponse> = immutableCopyOf("unidentifiedContacts",
      unidentifiedContacts)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so changed instances are made with copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unidentifiedContacts: List<UserResponse> = this.unidentifiedContacts,
      unknownFields: ByteString = this.unknownFields): ConversationSyncRequest =
      ConversationSyncRequest(unidentifiedContacts, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConversationSyncRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (unidentifiedContacts != other.unidentifiedContacts) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not yet computed; if the real hash is 0,
    // it is recomputed on each call, with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + unidentifiedContacts.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no contacts prints as
    // ConversationSyncRequest{}.
    if (unidentifiedContacts.isNotEmpty()) result += """unidentifiedContacts=$unidentifiedContacts"""
    return result.joinToString(prefix = "ConversationSyncRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConversationSyncRequest> = object :
        ProtoAdapter<ConversationSyncRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConversationSyncRequest::class, 
      "type.googleapis.com/ConversationSyncRequest", 
      Syntax.PROTO_3, 
      null, 
      "sync_proto.proto"
    ) {
      public override fun encodedSize(`value`: ConversationSyncRequest): Int {
        var size = value.unknownFields.size
        // Each element is counted with its own tag and length prefix, and an empty list adds 0, so
        // a default message is exactly unknownFields.size bytes long.
        size += UserResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.unidentifiedContacts)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ConversationSyncRequest): Unit {
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unidentifiedContacts)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ConversationSyncRequest):
          Unit {
        // ReverseProtoWriter builds output from back to front, so unknownFields is written first
        // in order to land after field 1, the same order that the forward encode produces.
        writer.writeBytes(value.unknownFields)
        UserResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unidentifiedContacts)
      }

      public override fun decode(reader: ProtoReader): ConversationSyncRequest {
        val unidentifiedContacts = mutableListOf<UserResponse>()
        // forEachTag visits every field and returns the bytes that readUnknownField kept; each
        // tag-1 entry appends one element, so entries come out in wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unidentifiedContacts.add(UserResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ConversationSyncRequest(
          unidentifiedContacts = unidentifiedContacts,
          unknownFields = unknownFields
        )
      }

      // Each contact is redacted through UserResponse.ADAPTER, and unknown fields are dropped.
      public override fun redact(`value`: ConversationSyncRequest): ConversationSyncRequest =
          value.copy(
        unidentifiedContacts = value.unidentifiedContacts.redactElements(UserResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
