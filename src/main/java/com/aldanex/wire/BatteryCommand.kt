/*
 * Holds one unsigned 32-bit value plus any unrecognised bytes, and converts it to and from the
 * protobuf binary form through the shared ADAPTER. Both encoders skip the value when it is zero,
 * and decoding starts it at zero, so zero round-trips as an absent field. Unknown tags found while
 * decoding are kept in unknownFields and written out again after the known field.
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
 * A uint32 from the wire is held in a signed Int, so wire values above 2147483647 appear here as
 * negative numbers.
 */
class BatteryCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val percentage: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatteryCommand, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryCommand) return false
    if (unknownFields != other.unknownFields) return false
    return percentage == other.percentage
  }

  override fun hashCode(): Int {
    // `hashCode` is the cache field inherited from Message, and zero marks it as not yet computed,
    // so a message whose hash really comes out as zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + percentage.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "percentage=$percentage"
    return result.joinToString(prefix = "BatteryCommand{", separator = ", ", postfix = "}")
  }

  fun copy(percentage: Int = this.percentage, unknownFields: ByteString = this.unknownFields): BatteryCommand =
      BatteryCommand(percentage, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatteryCommand> = object : ProtoAdapter<BatteryCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatteryCommand::class, 
      "type.googleapis.com/BatteryCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_public_proto.proto"
    ) {
      override fun encodedSize(`value`: BatteryCommand): Int {
        var size = value.unknownFields.size
        // The zero check matches both encode methods so the reported size equals the bytes
        // written; e.g. percentage 0 with no unknown fields gives size 0.
        if (value.percentage != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.percentage)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BatteryCommand) {
        if (value.percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.percentage)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first places
      // them after the tag 1 field, the same order the forward writer produces.
      override fun encode(writer: ReverseProtoWriter, `value`: BatteryCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.percentage)
      }

      override fun decode(reader: ProtoReader): BatteryCommand {
        var percentage: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            1 -> percentage = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatteryCommand(
          percentage = percentage,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; percentage is kept.
      override fun redact(`value`: BatteryCommand): BatteryCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
