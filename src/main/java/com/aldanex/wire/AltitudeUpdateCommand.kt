/*
 * Defines a proto3 message that pairs a fixed-width 32-bit timestamp with a signed altitude, plus
 * its Wire ProtoAdapter. Decode gathers fields 1 and 2 and keeps any other tags as unknownFields,
 * which both encoders re-emit after the known fields. Fields equal to zero are omitted on write
 * and default to zero on read, so zero and absent look the same. The encodedSize, forward encode
 * and reverse encode paths must skip exactly the same fields, or the declared size will not match
 * the bytes written.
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
 * altitude uses SINT32 zigzag encoding, which keeps small negative values short. For example, -1
 * maps to 1 and takes 2 bytes with its tag, and 64 maps to 128 and takes 3 bytes.
 */
class AltitudeUpdateCommand(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val timestamp: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#SINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val altitude: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AltitudeUpdateCommand, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AltitudeUpdateCommand) return false
        // Preserved unknown bytes count toward equality, so two messages with matching timestamp
        // and altitude can still differ.
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        return altitude == other.altitude
    }

    public override fun hashCode(): Int {
        // Uses the cached hash inherited from Message. The cache is refilled whenever it reads 0,
        // so a computed hash of 0 is never stored.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + altitude.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += "timestamp=$timestamp"
        result += "altitude=$altitude"
        return result.joinToString(prefix = "AltitudeUpdateCommand{", separator = ", ", postfix =
                "}")
    }

    public fun copy(
        timestamp: Int = this.timestamp,
        altitude: Int = this.altitude,
        unknownFields: ByteString = this.unknownFields
    ): AltitudeUpdateCommand = AltitudeUpdateCommand(timestamp, altitude, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AltitudeUpdateCommand> = object :
                ProtoAdapter<AltitudeUpdateCommand>(
            FieldEncoding.LENGTH_DELIMITED, 
            AltitudeUpdateCommand::class, 
            "type.googleapis.com/AltitudeUpdateCommand", 
            Syntax.PROTO_3, 
            null, 
            "command_proto.proto"
        ) {
            public override fun encodedSize(`value`: AltitudeUpdateCommand): Int {
                var size = value.unknownFields.size
                if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(1,
                        value.timestamp)
                // The size is 1 tag byte plus the zigzag varint. For example, altitude -64 maps to
                // 127 and costs 2 bytes, while -65 maps to 129 and costs 3 bytes.
                if (value.altitude != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(2,
                        value.altitude)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AltitudeUpdateCommand) {
                if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 1,
                        value.timestamp)
                if (value.altitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2,
                        value.altitude)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: AltitudeUpdateCommand) {
                // Because the reverse writer prepends, fields are written in descending tag order
                // after the unknown bytes. The output still reads timestamp, then altitude, then
                // the unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.altitude != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2,
                        value.altitude)
                if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 1,
                        value.timestamp)
            }

            public override fun decode(reader: ProtoReader): AltitudeUpdateCommand {
                var timestamp: Int = 0
                var altitude: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
                        // Repeated occurrences of a tag overwrite earlier values, so the last one
                        // read is kept.
                        2 -> altitude = ProtoAdapter.SINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AltitudeUpdateCommand(
                    timestamp = timestamp,
                    altitude = altitude,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only unknownFields. Both timestamp and altitude pass through
            // unchanged.
            public override fun redact(`value`: AltitudeUpdateCommand): AltitudeUpdateCommand =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
