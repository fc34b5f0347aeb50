/*
 * Models an event message that declares no fields, so it carries only the unrecognised fields read
 * from the wire. The companion ADAPTER stores each incoming tag in unknownFields and writes those
 * bytes back unchanged in both write directions. equals and hashCode compare only those bytes.
 * redact returns a copy with them removed.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class MessageEvent(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MessageEvent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin, so callers build messages with the constructor or
   * copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessageEvent) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "MessageEvent{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): MessageEvent = MessageEvent(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MessageEvent> = object : ProtoAdapter<MessageEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MessageEvent::class, 
      "type.googleapis.com/aldanex.api.v1.wire.MessageEvent", 
      Syntax.PROTO_3, 
      null, 
      "api/event.proto"
    ) {
      public override fun encodedSize(`value`: MessageEvent): Int {
        var size = value.unknownFields.size
        return size
      }

      // Writes the retained bytes as they are, so decode followed by encode reproduces the input
      // fields.
      public override fun encode(writer: ProtoWriter, `value`: MessageEvent) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: MessageEvent) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): MessageEvent {
        // With no known tags, each field read is appended to unknownFields; empty input gives a
        // message with no bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return MessageEvent(
          unknownFields = unknownFields
        )
      }

      // Because unknown fields are the only content, a redacted message always equals a freshly
      // constructed default one.
      public override fun redact(`value`: MessageEvent): MessageEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
