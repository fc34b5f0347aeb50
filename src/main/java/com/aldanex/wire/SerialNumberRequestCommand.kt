/*
 * Wraps an imei string in a protobuf message whose companion ADAPTER sizes, encodes, decodes and
 * redacts it. Field 1 is left out of the bytes whenever imei is empty, and decoding starts from an
 * empty string, so both cases round-trip to the same object. Bytes with unrecognised tags are kept
 * as unknownFields, written back after imei, and included in equality and hashing.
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
 * Request serial number command
 */
@Suppress("unused")
class SerialNumberRequestCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val imei: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SerialNumberRequestCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this throws AssertionError; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SerialNumberRequestCommand) return false
    // Two messages with the same imei but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (imei != other.imei) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines the unknown-field hash and the imei hash with multiplier 37, then stores the
      // result so later calls skip the work.
      result = result * 37 + imei.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The imei passes through sanitize before being joined into the Name{field=value} form.
    result += """imei=${sanitize(imei)}"""
    return result.joinToString(prefix = "SerialNumberRequestCommand{", separator = ", ", postfix = "}")
  }

  fun copy(imei: String = this.imei, unknownFields: ByteString = this.unknownFields): SerialNumberRequestCommand = SerialNumberRequestCommand(imei, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SerialNumberRequestCommand> = object : ProtoAdapter<SerialNumberRequestCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      SerialNumberRequestCommand::class, 
      "type.googleapis.com/SerialNumberRequestCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      override fun encodedSize(value: SerialNumberRequestCommand): Int {
        var size = value.unknownFields.size
        // encodedSize must match encode byte for byte, because ProtoWriter uses this total as the
        // length prefix when the message is nested; an empty imei contributes 0.
        if (value.imei != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.imei)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SerialNumberRequestCommand) {
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imei)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SerialNumberRequestCommand) {
        writer.writeBytes(value.unknownFields)
        // Unknown fields go in first because the reverse writer prepends, which leaves them at the
        // end of the final bytes.
        if (value.imei != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imei)
      }

      override fun decode(reader: ProtoReader): SerialNumberRequestCommand {
        var imei: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier imei.
            1 -> imei = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SerialNumberRequestCommand(
          imei = imei,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: SerialNumberRequestCommand): SerialNumberRequestCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
