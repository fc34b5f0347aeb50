/*
 * Defines a proto3 log event with four scalar fields and the ProtoAdapter that turns it into
 * protobuf bytes and back. Any field that equals its default (0, LogLevel.Trace or an empty
 * string) is skipped on write and comes back as that default on read, so a default value and an
 * absent field look the same. Bytes under tags the decoder does not recognise are kept in
 * unknownFields and written after the known fields, so they survive a decode and re-encode.
 * equals, hashCode and copy all take those retained bytes into account.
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
import okio.ByteString

/**
 * Every parameter has a default, so LogEventDto() is the all-default event, and with empty
 * unknownFields it encodes to zero bytes.
 */
public class LogEventDto(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val instant: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.LogLevel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val level: LogLevel = LogLevel.Trace,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val message: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val source: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogEventDto, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError, so build instances with the
   * constructor or with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogEventDto) return false
    // Retained unknown bytes take part in equality, so two events with the same four visible
    // fields but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (instant != other.instant) return false
    if (level != other.level) return false
    if (message != other.message) return false
    if (source != other.source) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet; a result
    // that happens to be 0 is recomputed on each call, which is still correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + instant.hashCode()
      result = result * 37 + level.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + source.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """instant=$instant"""
    result += """level=$level"""
    // Only the strings pass through sanitize, while instant and level are printed directly; all
    // four fields are printed even when they hold defaults.
    result += """message=${sanitize(message)}"""
    result += """source=${sanitize(source)}"""
    return result.joinToString(prefix = "LogEventDto{", separator = ", ", postfix = "}")
  }

  public fun copy(
    instant: Long = this.instant,
    level: LogLevel = this.level,
    message: String = this.message,
    source: String = this.source,
    unknownFields: ByteString = this.unknownFields
  ): LogEventDto = LogEventDto(instant, level, message, source, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LogEventDto> = object : ProtoAdapter<LogEventDto>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogEventDto::class, 
      "type.googleapis.com/LogEventDto", 
      Syntax.PROTO_3, 
      null, 
      "log_event_proto.proto"
    ) {
      public override fun encodedSize(`value`: LogEventDto): Int {
        var size = value.unknownFields.size
        // This size check must use the same default tests as encode, or the length prefix written
        // for this message would not match its bytes. For example, instant = 1 costs one tag byte
        // plus one varint byte, so 2 bytes; a negative Long is treated as unsigned and takes the
        // 10-byte maximum.
        if (value.instant != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.instant)
        if (value.level != LogLevel.Trace) size += LogLevel.ADAPTER.encodedSizeWithTag(2,
            value.level)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.source)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LogEventDto): Unit {
        // Known fields are written in ascending tag order, then the retained unknown bytes are
        // appended unchanged.
        if (value.instant != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.instant)
        if (value.level != LogLevel.Trace) LogLevel.ADAPTER.encodeWithTag(writer, 2, value.level)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LogEventDto): Unit {
        // ReverseProtoWriter builds its output from the end backwards, so the steps run in
        // reverse: unknown bytes first and tag 1 last. This gives the same byte order as the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.level != LogLevel.Trace) LogLevel.ADAPTER.encodeWithTag(writer, 2, value.level)
        if (value.instant != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.instant)
      }

      public override fun decode(reader: ProtoReader): LogEventDto {
        var instant: Long = 0L
        var level: LogLevel = LogLevel.Trace
        var message: String = ""
        var source: String = ""
        // forEachTag runs once per field on the wire; if a scalar tag repeats, the last value read
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> instant = ProtoAdapter.UINT64.decode(reader)
            // A level number with no LogLevel constant is kept as an unknown varint under tag 2,
            // so it survives re-encoding, while level keeps its earlier value (Trace unless set
            // before).
            2 -> try {
              level = LogLevel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> message = ProtoAdapter.STRING.decode(reader)
            4 -> source = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogEventDto(
          instant = instant,
          level = level,
          message = message,
          source = source,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only unknownFields is cleared and all four values
      // pass through unchanged.
      public override fun redact(`value`: LogEventDto): LogEventDto = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
