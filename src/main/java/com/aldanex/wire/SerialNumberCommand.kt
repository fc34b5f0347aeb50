/*
 * Holds a serial string as an immutable protobuf message and converts it to and from bytes through
 * the companion ADAPTER. The constructor passes ADAPTER and the retained unknown fields to
 * Message, and equals, hashCode and copy all take those unknown fields into account. Encoding
 * writes field 1 only when serial is non-empty, so an empty string and an absent field decode to
 * the same value.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Serial number command
 */
@Suppress("unused")
class SerialNumberCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val serial: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SerialNumberCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; build instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SerialNumberCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (serial != other.serial) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed, so a value whose
    // computed hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + serial.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """serial=${sanitize(serial)}"""
    return result.joinToString(prefix = "SerialNumberCommand{", separator = ", ", postfix = "}")
  }

  fun copy(serial: String = this.serial, unknownFields: ByteString = this.unknownFields): SerialNumberCommand = SerialNumberCommand(serial, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SerialNumberCommand> = object : ProtoAdapter<SerialNumberCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      SerialNumberCommand::class, 
      "type.googleapis.com/SerialNumberCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      override fun encodedSize(value: SerialNumberCommand): Int {
        var size = value.unknownFields.size
        // Size is the unknown bytes plus the tag, length prefix and UTF-8 bytes of serial; for
        // example, "AB" adds 1 + 1 + 2 = 4.
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SerialNumberCommand) {
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown fields first places
      // them after the serial in the output, matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: SerialNumberCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial)
      }

      override fun decode(reader: ProtoReader): SerialNumberCommand {
        var serial: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> serial = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SerialNumberCommand(
          serial = serial,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; serial is not marked redacted, so it is kept as is.
      override fun redact(value: SerialNumberCommand): SerialNumberCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
