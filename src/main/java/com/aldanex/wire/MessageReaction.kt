/*
 * Holds a proto3 message made of two fixed-width 32-bit timestamps and an unsigned 64-bit user id,
 * and converts it to and from protobuf bytes through the Wire library. The companion ADAPTER does
 * every conversion: encodedSize computes the byte count, one encode writes front to back, the
 * other back to front, and decode rebuilds an instance while keeping any unrecognised tags in
 * unknownFields. A field equal to zero is never written and decodes back as zero, so a zero value
 * and an absent field look the same. equals and hashCode include unknownFields, but toString
 * leaves them out.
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
import okio.ByteString

class MessageReaction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val timestamp: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    jsonName = "messageTimestamp",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val message_timestamp: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "messageUserId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val message_user_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MessageReaction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, and is hidden from Kotlin callers; use copy to derive a changed instance.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared first, so two messages with equal fields but different unrecognised
   * bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessageReaction) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (message_timestamp != other.message_timestamp) return false
    if (message_user_id != other.message_user_id) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning "not yet computed"; a hash that really
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + message_timestamp.hashCode()
      result = result * 37 + message_user_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """timestamp=$timestamp"""
    result += """message_timestamp=$message_timestamp"""
    result += """message_user_id=$message_user_id"""
    return result.joinToString(prefix = "MessageReaction{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance; any argument left out keeps the current value, including unknownFields.
   */
  fun copy(
    timestamp: Int = this.timestamp,
    message_timestamp: Int = this.message_timestamp,
    message_user_id: Long = this.message_user_id,
    unknownFields: ByteString = this.unknownFields,
  ): MessageReaction = MessageReaction(timestamp, message_timestamp, message_user_id,
      unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MessageReaction> = object : ProtoAdapter<MessageReaction>(
      FieldEncoding.LENGTH_DELIMITED, 
      MessageReaction::class, 
      "type.googleapis.com/MessageReaction", 
      Syntax.PROTO_3, 
      null, 
      "message_reaction_proto.proto"
    ) {
      // Starts from the raw unknownFields length, because encode appends those bytes as they are.
      // For example, timestamp=5, message_timestamp=0 and message_user_id=300 give 5 (1 tag byte
      // plus 4 fixed bytes) + 0 + 3 (1 tag byte plus 2 varint bytes) = 8.
      override fun encodedSize(value: MessageReaction): Int {
        var size = value.unknownFields.size
        // FIXED32 always takes 4 bytes, negative values included; a negative Long under UINT64 is
        // read as unsigned and takes the full 10-byte varint.
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(1, value.timestamp)
        if (value.message_timestamp != 0) size +=
            ProtoAdapter.FIXED32.encodedSizeWithTag(2, value.message_timestamp)
        if (value.message_user_id != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(3, value.message_user_id)
        return size
      }

      // Writes in ascending tag order and then the unknown bytes; the zero checks must match
      // encodedSize, or the computed size will not match the output.
      override fun encode(writer: ProtoWriter, value: MessageReaction) {
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 1, value.timestamp)
        if (value.message_timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 2,
            value.message_timestamp)
        if (value.message_user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.message_user_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer prepends, so the steps run in the opposite order to produce the same byte
      // layout as the forward encode, with the unknown bytes ending up last.
      override fun encode(writer: ReverseProtoWriter, value: MessageReaction) {
        writer.writeBytes(value.unknownFields)
        if (value.message_user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.message_user_id)
        if (value.message_timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 2,
            value.message_timestamp)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 1, value.timestamp)
      }

      // Fields missing from the input keep their zero defaults. If a tag repeats, the later value
      // overwrites the earlier one.
      override fun decode(reader: ProtoReader): MessageReaction {
        var timestamp: Int = 0
        var message_timestamp: Int = 0
        var message_user_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            2 -> message_timestamp = ProtoAdapter.FIXED32.decode(reader)
            3 -> message_user_id = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MessageReaction(
          timestamp = timestamp,
          message_timestamp = message_timestamp,
          message_user_id = message_user_id,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unrecognised bytes are dropped.
      override fun redact(value: MessageReaction): MessageReaction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
