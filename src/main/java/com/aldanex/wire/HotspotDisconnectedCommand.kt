/*
 * Models a proto3 message with no declared fields, so its only content is unknownFields, the raw
 * bytes of whatever tags it receives. The ADAPTER decodes by keeping every tag as unknown and
 * encodes by writing those bytes back unchanged, so its encoded size equals their length. Two
 * instances are equal when those bytes match, and redact empties them.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class HotspotDisconnectedCommand(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HotspotDisconnectedCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; new instances come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HotspotDisconnectedCommand) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached; it is computed from unknownFields on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, even when unknownFields is non-empty.
   */
  override fun toString(): String = "HotspotDisconnectedCommand{}"

  fun copy(unknownFields: ByteString = this.unknownFields): HotspotDisconnectedCommand =
      HotspotDisconnectedCommand(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HotspotDisconnectedCommand> = object :
        ProtoAdapter<HotspotDisconnectedCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      HotspotDisconnectedCommand::class, 
      "type.googleapis.com/HotspotDisconnectedCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_public_proto.proto"
    ) {
      override fun encodedSize(value: HotspotDisconnectedCommand): Int {
        // An instance with no unknown fields encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: HotspotDisconnectedCommand) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: HotspotDisconnectedCommand) {
        // With a single write, forward and reverse encoding produce the same bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HotspotDisconnectedCommand {
        // Every tag falls to else, so all incoming data ends up in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HotspotDisconnectedCommand(
          unknownFields = unknownFields
        )
      }

      // Redacting discards all content, leaving a message equal to one built with no arguments.
      override fun redact(value: HotspotDisconnectedCommand): HotspotDisconnectedCommand =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
