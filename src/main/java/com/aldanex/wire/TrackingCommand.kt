/*
 * Carries one boolean switch and converts it to and from protobuf bytes as bool field 1, named
 * isEnabled in JSON. Only true is written. A message that set false and a message without the
 * field both decode to false. The companion ADAPTER handles sizing, both encode directions,
 * decoding and redaction. The class adds equality, a cached hash, toString and copy, and it keeps
 * unrecognized tags in unknownFields so they are written out again on encode.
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

class TrackingCommand(
  is_enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingCommand, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEnabled",
    schemaIndex = 0,
  )
  /**
   * The jsonName above maps this to isEnabled in JSON, while toString uses is_enabled.
   */
  val is_enabled: Boolean = is_enabled
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so a changed command is made with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (is_enabled != other.is_enabled) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds in the Boolean hash, which on the JVM is 1231 for true and 1237 for false, so the
      // two states give different cached values.
      result = result * 37 + is_enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Printed even when false, for example TrackingCommand{is_enabled=false}.
    result += """is_enabled=$is_enabled"""
    return result.joinToString(prefix = "TrackingCommand{", separator = ", ", postfix = "}")
  }

  fun copy(is_enabled: Boolean = this.is_enabled, unknownFields: ByteString = this.unknownFields):
      TrackingCommand = TrackingCommand(
    is_enabled = is_enabled,
    unknownFields = unknownFields
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackingCommand> = object : ProtoAdapter<TrackingCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingCommand::class, 
      "type.googleapis.com/TrackingCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      override fun encodedSize(value: TrackingCommand): Int {
        var size = value.unknownFields.size
        // When the value is true, the size is 2 bytes, one for the tag and one for the value, plus
        // any unknown bytes. When it is false, only the unknown bytes count.
        if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.is_enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TrackingCommand) {
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enabled)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TrackingCommand) {
        // Unknown bytes go in first because the reverse writer builds from the end. That leaves
        // field 1 ahead of them in the output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enabled)
      }

      override fun decode(reader: ProtoReader): TrackingCommand {
        var is_enabled: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites earlier values, so the last one wins.
            1 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingCommand(
          is_enabled = is_enabled,
          unknownFields = unknownFields
        )
      }

      // The single field is not redacted, so only the unknown bytes are cleared.
      override fun redact(value: TrackingCommand): TrackingCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
