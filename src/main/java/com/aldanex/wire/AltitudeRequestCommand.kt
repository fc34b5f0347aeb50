/*
 * Defines a proto3 message that carries one fixed-width 32-bit timestamp, together with the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. All byte traffic goes through ADAPTER.
 * Decode reads field 1 and keeps every other tag as unknownFields, and both encoders write those
 * bytes back out, so they survive a round trip. A zero timestamp is never written, so a zero value
 * and a missing field decode the same way.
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
 * FIXED32 always takes 4 data bytes, whatever the magnitude. For example, 1 and 2000000000 are
 * both encoded as 5 bytes once the tag is included.
 */
class AltitudeRequestCommand(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val timestamp: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AltitudeRequestCommand, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AltitudeRequestCommand) return false
        // Unknown fields take part in equality. Two messages with the same timestamp but different
        // preserved bytes are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        return timestamp == other.timestamp
    }

    public override fun hashCode(): Int {
        // hashCode is a cache inherited from Message, and 0 means "not yet computed". If the
        // computed result happens to be 0, it is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += "timestamp=$timestamp"
        return result.joinToString(prefix = "AltitudeRequestCommand{", separator = ", ", postfix =
                "}")
    }

    public fun copy(timestamp: Int = this.timestamp, unknownFields: ByteString =
        this.unknownFields): AltitudeRequestCommand = AltitudeRequestCommand(timestamp,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AltitudeRequestCommand> = object :
                ProtoAdapter<AltitudeRequestCommand>(
            FieldEncoding.LENGTH_DELIMITED, 
            AltitudeRequestCommand::class, 
            "type.googleapis.com/AltitudeRequestCommand", 
            Syntax.PROTO_3, 
            null, 
            "command_proto.proto"
        ) {
            public override fun encodedSize(`value`: AltitudeRequestCommand): Int {
                var size = value.unknownFields.size
                // Zero is skipped here to match encode. A nonzero timestamp adds 5 bytes: 1 tag
                // byte for field 1 with the 32-bit wire type, plus 4 data bytes.
                if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(1,
                        value.timestamp)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AltitudeRequestCommand) {
                if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 1,
                        value.timestamp)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: AltitudeRequestCommand) {
                // ReverseProtoWriter fills its buffer from the end. The steps therefore run
                // opposite to the forward encode, which yields the same layout: timestamp first,
                // unknown fields last.
                writer.writeBytes(value.unknownFields)
                if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 1,
                        value.timestamp)
            }

            public override fun decode(reader: ProtoReader): AltitudeRequestCommand {
                var timestamp: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each read overwrites the previous
                        // value, so the last occurrence wins.
                        1 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AltitudeRequestCommand(
                    timestamp = timestamp,
                    unknownFields = unknownFields
                )
            }

            // Only the preserved unknown bytes are dropped. The timestamp is kept because its
            // field carries no redaction marking.
            public override fun redact(`value`: AltitudeRequestCommand): AltitudeRequestCommand =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
