/*
 * Holds one heart-rate reading and its 32-bit timestamp as an immutable proto3 message, and
 * converts it to and from protobuf bytes through the shared ADAPTER. Size calculation, both
 * encoders and decoding all skip a field whose value is 0, so a default field costs no bytes and
 * decodes back as 0. Bytes for tags the class does not know are kept in unknownFields on decode
 * and written out again on encode, and they count in equals and hashCode. Changed values come only
 * from new instances built by the constructor or copy.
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
import kotlin.DeprecationLevel
import okio.ByteString

class CreateHumanActivityDataItem(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "heartRate",
        schemaIndex = 0,
    )
    val heart_rate: Int = 0,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val timestamp: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateHumanActivityDataItem, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws: Kotlin callers use the constructor or copy, and the HIDDEN deprecation keeps
     * the method out of reach from Kotlin source.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateHumanActivityDataItem) return false
        // Retained unknown bytes are compared too, so two items with the same heart_rate and
        // timestamp but different unknownFields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (heart_rate != other.heart_rate) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A hash
        // that works out to 0 is recomputed on each call, and because every field is a val it
        // gives the same value each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + heart_rate.hashCode()
            result = result * 37 + timestamp.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """heart_rate=$heart_rate"""
        result += """timestamp=$timestamp"""
        return result.joinToString(prefix = "CreateHumanActivityDataItem{", separator = ", ", postfix = "}")
    }

    fun copy(
        heart_rate: Int = this.heart_rate,
        timestamp: Int = this.timestamp,
        unknownFields: ByteString = this.unknownFields
    ): CreateHumanActivityDataItem = CreateHumanActivityDataItem(heart_rate, timestamp, unknownFields)

    companion object {
        // LENGTH_DELIMITED is how the message is framed when nested inside another message. The
        // type URL, proto3 syntax and source file name identify its schema.
        @JvmField
        val ADAPTER: ProtoAdapter<CreateHumanActivityDataItem> = object : ProtoAdapter<CreateHumanActivityDataItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateHumanActivityDataItem::class, 
            "type.googleapis.com/CreateHumanActivityDataItem", 
            Syntax.PROTO_3, 
            null, 
            "human_activity_proto.proto"
        ) {
            override fun encodedSize(value: CreateHumanActivityDataItem): Int {
                var size = value.unknownFields.size
                // Worked size: heart_rate 72 costs one tag byte plus one varint byte, 2 bytes in
                // all. Any non-zero timestamp always costs 5 bytes (tag plus four fixed bytes).
                // The total is 7 bytes when there are no unknown fields. A negative heart_rate is
                // treated as unsigned and takes the full 5-byte varint.
                if (value.heart_rate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.heart_rate)
                if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(2, value.timestamp)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreateHumanActivityDataItem) {
                // Known fields are written in tag order, then the retained unknown bytes are
                // appended unchanged.
                if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.heart_rate)
                if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 2, value.timestamp)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CreateHumanActivityDataItem) {
                // ReverseProtoWriter fills its buffer from the end, so writing unknown bytes, then
                // tag 2, then tag 1 gives the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 2, value.timestamp)
                if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.heart_rate)
            }

            override fun decode(reader: ProtoReader): CreateHumanActivityDataItem {
                var heart_rate: Int = 0
                var timestamp: Int = 0
                // forEachTag reads to the end of the message and returns whatever readUnknownField
                // collected. If a tag appears twice, the last value wins. A tag that never appears
                // leaves its field at 0.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // UINT32 values above Int.MAX_VALUE come back as negative Ints.
                        1 -> heart_rate = ProtoAdapter.UINT32.decode(reader)
                        2 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateHumanActivityDataItem(
                    heart_rate = heart_rate,
                    timestamp = timestamp,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; heart_rate and timestamp pass through unchanged,
            // since neither field carries a redacted flag.
            override fun redact(value: CreateHumanActivityDataItem): CreateHumanActivityDataItem = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
