/*
 * Represents a command message that declares no fields, so whatever it holds arrives as unknown
 * fields. The companion ADAPTER copies those bytes through unchanged in both directions. Equality
 * and hashing depend only on those bytes, and redact clears them.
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

class GpsRequestCommand(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GpsRequestCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GpsRequestCommand) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on every call from the unknown bytes, so two commands that carry equal bytes hash
   * alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list is never filled, so the output is always GpsRequestCommand{} and the unknown bytes
   * are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "GpsRequestCommand{", separator = ", ", postfix = "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): GpsRequestCommand =
      GpsRequestCommand(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GpsRequestCommand> = object : ProtoAdapter<GpsRequestCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      GpsRequestCommand::class, 
      "type.googleapis.com/GpsRequestCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      // The size is just the length of the unknown bytes, so an empty command encodes to zero
      // bytes.
      override fun encodedSize(value: GpsRequestCommand): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GpsRequestCommand) {
        writer.writeBytes(value.unknownFields)
      }

      // Both writers emit the same single block, because there are no declared fields whose order
      // matters.
      override fun encode(writer: ReverseProtoWriter, value: GpsRequestCommand) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GpsRequestCommand {
        // Every tag is read as unknown, so any field a sender includes is kept and written back
        // out unchanged.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GpsRequestCommand(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves an empty command, since there is nothing else to keep.
      override fun redact(value: GpsRequestCommand): GpsRequestCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
