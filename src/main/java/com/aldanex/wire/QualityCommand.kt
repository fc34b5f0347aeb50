/*
 * Wraps one unsigned 32-bit level in an immutable proto3 message, and converts it to and from
 * protobuf bytes through the companion's Wire ProtoAdapter. A level of 0 is the unset value: it is
 * never written and is where decoding starts, so a missing tag and an explicit 0 decode alike.
 * Unrecognized tags survive a decode and re-encode in unknownFields, which also take part in
 * equals and hashCode.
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

/**
 * A Kotlin Int holds the UINT32 bits, so levels above Int.MAX_VALUE show as negative numbers here
 * while still going on the wire as unsigned.
 */
public class QualityCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val level: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QualityCommand, Nothing>(ADAPTER, unknownFields) {
  /**
   * @throws AssertionError always; builders are only available in a javaInterop build.
   */
  @Deprecated("Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QualityCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (level != other.level) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + level.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """level=$level"""
    return result.joinToString(prefix = "QualityCommand{", separator = ", ", postfix = "}")
  }

  public fun copy(level: Int = this.level, unknownFields: ByteString = this.unknownFields):
      QualityCommand = QualityCommand(level, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<QualityCommand> = object : ProtoAdapter<QualityCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      QualityCommand::class, 
      "type.googleapis.com/QualityCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_public_proto.proto"
    ) {
      override fun encodedSize(value: QualityCommand): Int {
        var size = value.unknownFields.size
        // For example, level 300 needs one key byte for tag 1 plus a two-byte varint, which adds 3
        // to the size; level 0 adds nothing.
        if (value.level != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.level)
        return size
      }

      override fun encode(writer: ProtoWriter, value: QualityCommand) {
        if (value.level != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.level)
        writer.writeBytes(value.unknownFields)
      }

      // With a single field, the back-to-front writer only needs unknownFields written first so
      // that they end up after the level, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: QualityCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.level != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.level)
      }

      override fun decode(reader: ProtoReader): QualityCommand {
        var level: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            1 -> level = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return QualityCommand(
          level = level,
          unknownFields = unknownFields
        )
      }

      // level is kept; only unknownFields are cleared.
      override fun redact(value: QualityCommand): QualityCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
