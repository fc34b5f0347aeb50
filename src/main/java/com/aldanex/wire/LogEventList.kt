/*
 * Wraps a list of LogEventDto as repeated field 1, with an adapter that writes each element as its
 * own tag-1 entry and reads the entries back in order. Tags the decoder does not recognise are
 * kept in unknownFields and written after the list. Encoding, size and redaction of each element
 * are handed to LogEventDto.ADAPTER.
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

public class LogEventList(
  logs: List<LogEventDto> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogEventList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.LogEventDto#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val logs: List<LogEventDto> = immutableCopyOf("logs", logs)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * List equality compares element by element in order, using LogEventDto.equals, which also
   * compares each element's unknown bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogEventList) return false
    if (unknownFields != other.unknownFields) return false
    if (logs != other.logs) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hash calls each element's hashCode, and those values are cached inside each
      // LogEventDto.
      result = result * 37 + logs.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as LogEventList{}.
    if (logs.isNotEmpty()) result += """logs=$logs"""
    return result.joinToString(prefix = "LogEventList{", separator = ", ", postfix = "}")
  }

  public fun copy(logs: List<LogEventDto> = this.logs, unknownFields: ByteString =
      this.unknownFields): LogEventList = LogEventList(logs, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LogEventList> = object : ProtoAdapter<LogEventList>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogEventList::class, 
      "type.googleapis.com/LogEventList", 
      Syntax.PROTO_3, 
      null, 
      "log_event_proto.proto"
    ) {
      public override fun encodedSize(`value`: LogEventList): Int {
        var size = value.unknownFields.size
        // Each element costs a tag byte plus a length prefix plus its own size, and an empty list
        // adds 0. For example, one all-default event adds 2 bytes: the tag and a length of 0.
        size += LogEventDto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.logs)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LogEventList): Unit {
        LogEventDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.logs)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LogEventList): Unit {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go first here because the reverse writer emits output back to front, which
        // leaves them after the list in the final bytes.
        LogEventDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.logs)
      }

      public override fun decode(reader: ProtoReader): LogEventList {
        val logs = mutableListOf<LogEventDto>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends one element in wire order, even if the entries are not next
            // to each other.
            1 -> logs.add(LogEventDto.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LogEventList(
          logs = logs,
          unknownFields = unknownFields
        )
      }

      // Clears the list's own unknownFields and runs LogEventDto.ADAPTER.redact on each element,
      // which clears their unknownFields too.
      public override fun redact(`value`: LogEventList): LogEventList = value.copy(
        logs = value.logs.redactElements(LogEventDto.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
