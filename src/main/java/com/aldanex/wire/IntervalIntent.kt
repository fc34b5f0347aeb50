/*
 * Holds four 32-bit integers as an immutable proto3 message and converts it to and from bytes
 * through the companion ADAPTER. A field equal to 0 is never written, and a field missing from the
 * input decodes as 0, so zero and absent cannot be told apart. Tags the decoder does not recognise
 * are kept as raw bytes in unknownFields and written back after the known fields, so they survive
 * a decode and re-encode. Because the class has no setters, copy is the way to build a changed
 * instance, and hashCode caches its result in the base class.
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

/**
 * Every field uses OMIT_IDENTITY and defaults to 0, and unknownFields holds the raw bytes of tags
 * this class does not model.
 */
class IntervalIntent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val gpsIntervalSec: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val sendIntervalSec: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val timestamp: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val separatePhoneIntervalSec: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntervalIntent, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError, and the hidden deprecation keeps it out of Kotlin callers'
     * view, so use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntervalIntent) return false
        // Two messages with the same four values but different preserved unknown bytes compare
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (gpsIntervalSec != other.gpsIntervalSec) return false
        if (sendIntervalSec != other.sendIntervalSec) return false
        if (timestamp != other.timestamp) return false
        if (separatePhoneIntervalSec != other.separatePhoneIntervalSec) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class holds 0 until the hash is first computed, and the result is then stored
        // there. A hash that really is 0 is recomputed on every call but is still correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields are folded in with multiplier 37 in declaration order, so swapping the values
            // of gpsIntervalSec and sendIntervalSec usually changes the hash.
            result = result * 37 + gpsIntervalSec.hashCode()
            result = result * 37 + sendIntervalSec.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + separatePhoneIntervalSec.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """gpsIntervalSec=$gpsIntervalSec"""
        result += """sendIntervalSec=$sendIntervalSec"""
        result += """timestamp=$timestamp"""
        result += """separatePhoneIntervalSec=$separatePhoneIntervalSec"""
        // Zero fields are still listed and unknownFields is left out, e.g.
        // IntervalIntent{gpsIntervalSec=60, sendIntervalSec=300, timestamp=0,
        // separatePhoneIntervalSec=0}.
        return result.joinToString(prefix = "IntervalIntent{", separator = ", ", postfix = "}")
    }

    fun copy(
        gpsIntervalSec: Int = this.gpsIntervalSec,
        sendIntervalSec: Int = this.sendIntervalSec,
        timestamp: Int = this.timestamp,
        separatePhoneIntervalSec: Int = this.separatePhoneIntervalSec,
        unknownFields: ByteString = this.unknownFields,
    ): IntervalIntent = IntervalIntent(gpsIntervalSec, sendIntervalSec, timestamp, separatePhoneIntervalSec, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IntervalIntent> = object : ProtoAdapter<IntervalIntent>(
            FieldEncoding.LENGTH_DELIMITED, 
            IntervalIntent::class, 
            "type.googleapis.com/IntervalIntent", 
            Syntax.PROTO_3, 
            null,
            "app_only_proto.proto"
        ) {
            override fun encodedSize(value: IntervalIntent): Int {
                // The count starts at the raw unknownFields length because both encode methods
                // write those bytes unchanged. Example: gpsIntervalSec=60 and everything else 0
                // gives one key byte plus one varint byte, which is 2 bytes.
                var size = value.unknownFields.size
                if (value.gpsIntervalSec != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.gpsIntervalSec)
                if (value.sendIntervalSec != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.sendIntervalSec)
                // FIXED32 always costs 4 bytes plus a 1-byte key, whatever the value, while the
                // UINT32 fields use a variable-length varint.
                if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.timestamp)
                if (value.separatePhoneIntervalSec != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.separatePhoneIntervalSec)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IntervalIntent) {
                // Known fields are written in ascending tag order and the unknown bytes are
                // appended last. The zero checks must match encodedSize, or a length prefix
                // computed from it would be wrong.
                if (value.gpsIntervalSec != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.gpsIntervalSec)
                if (value.sendIntervalSec != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.sendIntervalSec)
                if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
                if (value.separatePhoneIntervalSec != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.separatePhoneIntervalSec)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: IntervalIntent) {
                // ReverseProtoWriter fills its buffer from the end, so the steps run in exactly
                // the reverse order. The finished bytes match the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.separatePhoneIntervalSec != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.separatePhoneIntervalSec)
                if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.timestamp)
                if (value.sendIntervalSec != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.sendIntervalSec)
                if (value.gpsIntervalSec != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.gpsIntervalSec)
            }

            override fun decode(reader: ProtoReader): IntervalIntent {
                // Starting every local at 0 makes an absent field decode as 0, which mirrors how
                // encode leaves zeros out.
                var gpsIntervalSec: Int = 0
                var sendIntervalSec: Int = 0
                var timestamp: Int = 0
                var separatePhoneIntervalSec: Int = 0
                // forEachTag visits every tag until the message ends and returns the bytes
                // gathered by readUnknownField. If a tag appears twice, the later value overwrites
                // the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> gpsIntervalSec = ProtoAdapter.UINT32.decode(reader)
                        2 -> sendIntervalSec = ProtoAdapter.UINT32.decode(reader)
                        3 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
                        4 -> separatePhoneIntervalSec = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntervalIntent(
                    gpsIntervalSec = gpsIntervalSec,
                    sendIntervalSec = sendIntervalSec,
                    timestamp = timestamp,
                    separatePhoneIntervalSec = separatePhoneIntervalSec,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; all four known values are kept because none of them
            // is marked for redaction.
            override fun redact(value: IntervalIntent): IntervalIntent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
