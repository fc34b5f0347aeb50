/*
 * Models a proto3 message with two 32-bit integer fields, heart_rate and timestamp, together with
 * the Wire adapter that sizes, encodes, decodes and redacts it. The companion ADAPTER is passed to
 * the Message base class, so every instance is serialized through it. Fields holding zero are left
 * off the wire and come back as zero when absent, so a zero value and a missing field decode the
 * same. Unrecognized tags are kept as raw bytes in unknownFields, which count in equality and
 * hashing and are written back out on encoding.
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

class CreateUserSensorData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "heartRate",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val heart_rate: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val timestamp: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateUserSensorData, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Preserved unknown bytes count here, so two messages with equal field values but different
     * unknownFields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateUserSensorData) return false
        if (unknownFields != other.unknownFields) return false
        if (heart_rate != other.heart_rate) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and zero means not yet computed. A message
        // whose hash really is zero is recomputed on each call, with the same result each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknown-fields hash h, heart_rate 70 and timestamp 5, the result is
            // (h*37+70)*37+5.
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
        return result.joinToString(prefix = "CreateUserSensorData{", separator = ", ", postfix
        = "}")
    }

    /**
     * Defaults keep the current values, so naming one argument changes only that field in the new
     * instance.
     */
    fun copy(
        heart_rate: Int = this.heart_rate,
        timestamp: Int = this.timestamp,
        unknownFields: ByteString = this.unknownFields,
    ): CreateUserSensorData = CreateUserSensorData(heart_rate, timestamp, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CreateUserSensorData> = object :
            ProtoAdapter<CreateUserSensorData>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateUserSensorData::class, 
            "type.googleapis.com/CreateUserSensorData", 
            Syntax.PROTO_3, 
            null, 
            "user_sensor_proto.proto"
        ) {
            override fun encodedSize(value: CreateUserSensorData): Int {
                var size = value.unknownFields.size
                // UINT32 is a varint: heart_rate 70 costs one key byte plus one value byte.
                // FIXED32 always costs one key byte plus four value bytes.
                if (value.heart_rate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
                    value.heart_rate)
                if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(2,
                    value.timestamp)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreateUserSensorData) {
                if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
                    value.heart_rate)
                if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 2,
                    value.timestamp)
                // Unknown bytes are written after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills from the end backward, so these steps run in reverse
            // order to produce the same byte layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: CreateUserSensorData) {
                writer.writeBytes(value.unknownFields)
                if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 2,
                    value.timestamp)
                if (value.heart_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
                    value.heart_rate)
            }

            override fun decode(reader: ProtoReader): CreateUserSensorData {
                var heart_rate: Int = 0
                var timestamp: Int = 0
                // Reads tags until the message ends and returns the bytes gathered by
                // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                        1 -> heart_rate = ProtoAdapter.UINT32.decode(reader)
                        2 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
                        else -> reader.readUnknownField(tag)
                        }
                    }
                return CreateUserSensorData(
                    heart_rate = heart_rate,
                    timestamp = timestamp,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped, because neither declared field is marked as redacted.
            override fun redact(value: CreateUserSensorData): CreateUserSensorData = value.copy(
                unknownFields = ByteString.EMPTY)
        }
    }
}
