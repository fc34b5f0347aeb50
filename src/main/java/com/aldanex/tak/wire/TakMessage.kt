/*
 * Holds a proto3 message with two strings and two unsigned 64-bit numbers, and converts it to and
 * from protobuf bytes through the companion's ProtoAdapter. Encoding skips any field equal to its
 * default (empty string or 0), so a default value and an absent field decode the same. Decoding
 * starts each field at its default and overwrites it for every recognized tag. Other tags are kept
 * in unknownFields, written back on encode, and counted by equals and hashCode.
 */
package com.aldanex.tak.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TakMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userCallsign",
  )
  val user_callsign: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val content: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val timestamp: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
  )
  val workspace_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TakMessage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, and the HIDDEN level keeps Kotlin callers from seeing it, so build
   * instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TakMessage) return false
    // Two messages with identical declared fields still differ if they carried different
    // unrecognized bytes.
    if (unknownFields != other.unknownFields) return false
    if (user_callsign != other.user_callsign) return false
    if (content != other.content) return false
    if (timestamp != other.timestamp) return false
    if (workspace_id != other.workspace_id) return false
    return true
  }

  override fun hashCode(): Int {
    // A value of 0 means not yet computed, so a message whose real hash is 0 recomputes it on
    // every call; caching holds because every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_callsign.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + workspace_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize while the two numbers print as is.
    result += """user_callsign=${sanitize(user_callsign)}"""
    result += """content=${sanitize(content)}"""
    result += """timestamp=$timestamp"""
    result += """workspace_id=$workspace_id"""
    return result.joinToString(prefix = "TakMessage{", separator = ", ", postfix = "}")
  }

  fun copy(
    user_callsign: String = this.user_callsign,
    content: String = this.content,
    timestamp: Long = this.timestamp,
    workspace_id: Long = this.workspace_id,
    unknownFields: ByteString = this.unknownFields,
  ): TakMessage = TakMessage(user_callsign, content, timestamp, workspace_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TakMessage> = object : ProtoAdapter<TakMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      TakMessage::class, 
      "type.googleapis.com/TakMessage", 
      Syntax.PROTO_3, 
      null, 
      "tak/message.proto"
    ) {
      // This must count exactly what encode writes, under the same default-skipping tests, or a
      // length prefix built from it would be wrong.
      override fun encodedSize(value: TakMessage): Int {
        var size = value.unknownFields.size
        if (value.user_callsign != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_callsign)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        // UINT64 values above Long.MAX_VALUE sit in the Long as negatives, e.g. 2^63 reads as
        // Long.MIN_VALUE, but the nonzero test still holds.
        if (value.timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.timestamp)
        if (value.workspace_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.workspace_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TakMessage) {
        if (value.user_callsign != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_callsign)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.timestamp)
        if (value.workspace_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.workspace_id)
        // Unknown bytes go after the known fields, so a decode then encode keeps them, though
        // possibly moved from their first position.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in reverse tag order with
      // unknown bytes first, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TakMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.workspace_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.workspace_id)
        if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.timestamp)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.user_callsign != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_callsign)
      }

      override fun decode(reader: ProtoReader): TakMessage {
        var user_callsign = ""
        var content = ""
        var timestamp = 0L
        var workspace_id = 0L
        // If a tag repeats in the input, the later value overwrites the earlier, so the last
        // occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_callsign = ProtoAdapter.STRING.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            // A tag whose wire type does not match its declared type fails here rather than being
            // skipped into unknownFields.
            3 -> timestamp = ProtoAdapter.UINT64.decode(reader)
            4 -> workspace_id = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TakMessage(
          user_callsign = user_callsign,
          content = content,
          timestamp = timestamp,
          workspace_id = workspace_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all four declared fields survive because none is
      // marked redacted.
      override fun redact(value: TakMessage): TakMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
