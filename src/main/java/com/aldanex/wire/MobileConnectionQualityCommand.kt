/*
 * Represents a proto3 message with a single unsigned 32-bit confidence value at tag 1, plus a
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Following proto3 identity rules, a
 * confidence of 0 is never written, and decoding a message without tag 1 yields 0. Any tags other
 * than 1 are carried along as unknown bytes, which both encoders write back out. Instances are
 * changed only through copy, since newBuilder throws.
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

public class MobileConnectionQualityCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val confidence: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MobileConnectionQualityCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      /**
       * This always throws AssertionError, and the HIDDEN level keeps it out of Kotlin code, so
       * copy is how a changed command is produced.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MobileConnectionQualityCommand) return false
    // Unknown bytes take part in equality, so identical confidence values alone don't make two
    // commands equal.
    if (unknownFields != other.unknownFields) return false
    if (confidence != other.confidence) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means the hash is not yet computed, so a true hash
    // of 0 is simply recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + confidence.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the list messages, confidence is always printed, even when it is 0.
    result += """confidence=$confidence"""
    return result.joinToString(prefix = "MobileConnectionQualityCommand{", separator = ", ", postfix
        = "}")
  }

  public fun copy(confidence: Int = this.confidence, unknownFields: ByteString =
      this.unknownFields): MobileConnectionQualityCommand =
      MobileConnectionQualityCommand(confidence, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MobileConnectionQualityCommand> = object :
        ProtoAdapter<MobileConnectionQualityCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      MobileConnectionQualityCommand::class, 
      "type.googleapis.com/MobileConnectionQualityCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_public_proto.proto"
    ) {
      public override fun encodedSize(`value`: MobileConnectionQualityCommand): Int {
        var size = value.unknownFields.size
        // Worked example: a confidence of 5 adds 2 bytes (a one-byte key for tag 1 and a one-byte
        // varint), 300 adds 3 bytes, and 0 adds nothing.
        if (value.confidence != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.confidence)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MobileConnectionQualityCommand) {
        if (value.confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.confidence)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`:
          MobileConnectionQualityCommand) {
        // The reverse writer builds its output backward, so writing the unknown bytes first places
        // them after the confidence field, just as in the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.confidence != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.confidence)
      }

      public override fun decode(reader: ProtoReader): MobileConnectionQualityCommand {
        var confidence: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each occurrence overwrites the previous one, so the
            // last value wins.
            1 -> confidence = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MobileConnectionQualityCommand(
          confidence = confidence,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and the confidence value is kept unchanged.
      public override fun redact(`value`: MobileConnectionQualityCommand):
          MobileConnectionQualityCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
