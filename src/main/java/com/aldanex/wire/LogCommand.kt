/*
 * Carries a log level and a message string as a proto3 message, with an adapter that sizes,
 * encodes, decodes and redacts it. Both fields use identity omission: a Trace level or an empty
 * message is never written. Decode starts from those same defaults, so an omitted field reads back
 * unchanged. A level number that LogCommandLevel does not know is kept as unknown varint bytes
 * instead of failing the decode. Equality, hashing and copy follow the same immutable-value
 * pattern as LocationResponseList.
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

class LogCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.LogCommandLevel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val level: LogCommandLevel = LogCommandLevel.LogCommandLevelTrace,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogCommand) return false
    // Unknown bytes count toward equality, including any unrecognized level number kept there
    // during decode.
    if (unknownFields != other.unknownFields) return false
    if (level != other.level) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached once computed, with 0 meaning it has not been computed yet. The
    // multiplier folds each field into the running result in a fixed order.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + level.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even at their defaults, and the message passes through sanitize
    // first.
    result += """level=$level"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "LogCommand{", separator = ", ", postfix = "}")
  }

  public fun copy(
    level: LogCommandLevel = this.level,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields
  ): LogCommand = LogCommand(level, message, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LogCommand> = object : ProtoAdapter<LogCommand>(
      FieldEncoding.LENGTH_DELIMITED,
      LogCommand::class,
      "type.googleapis.com/LogCommand",
      Syntax.PROTO_3,
      null,
      "command_public_proto.proto"
    ) {
      override fun encodedSize(`value`: LogCommand): Int {
        var size = value.unknownFields.size
        // For example, level Info with message "hi" costs 2 bytes for tag 1 (key plus varint 2)
        // and 4 bytes for tag 2 (key, length 2, two bytes), 6 in total plus any unknown bytes.
        if (value.level != LogCommandLevel.LogCommandLevelTrace) size +=
            LogCommandLevel.ADAPTER.encodedSizeWithTag(1, value.level)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LogCommand) {
        if (value.level != LogCommandLevel.LogCommandLevelTrace) LogCommandLevel.ADAPTER.encodeWithTag(writer, 1, value.level)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LogCommand) {
        // The reverse writer fills from the end, so the fields are written in the opposite order
        // to the forward encode to produce the same byte order.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.level != LogCommandLevel.LogCommandLevelTrace) LogCommandLevel.ADAPTER.encodeWithTag(writer, 1, value.level)
      }

      override fun decode(reader: ProtoReader): LogCommand {
        var level: LogCommandLevel = LogCommandLevel.LogCommandLevelTrace
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no matching constant, such as 7, leaves level at its prior value and
            // stores 7 as an unknown varint on tag 1. Re-encoding writes it back after the known
            // fields.
            1 -> try {
              level = LogCommandLevel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, the last string read wins.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogCommand(
          level = level,
          message = message,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so level and message are kept and only the unknown bytes
      // are cleared.
      override fun redact(`value`: LogCommand): LogCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
