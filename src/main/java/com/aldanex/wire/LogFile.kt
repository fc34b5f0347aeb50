/*
 * Defines a proto3 message holding a byte payload, an unsigned 64-bit creation timestamp and a
 * name, along with the adapter that converts it to and from the protobuf wire format. Encoding
 * skips any field still at its default (empty bytes, 0, empty string) and then appends
 * unknownFields unchanged, so tags this class does not know survive a decode-then-encode round
 * trip. Decoding starts from those defaults and overwrites them tag by tag, so an absent field
 * reads back as its default. equals, hashCode and copy all include unknownFields alongside the
 * three declared fields.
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
 * Each constructor parameter defaults to the proto3 identity value that the adapter omits when
 * encoding.
 */
class LogFile(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "data",
        schemaIndex = 0
    )
    val data_: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createdTimestamp",
        schemaIndex = 1
    )
    val created_timestamp: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogFile, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * unknownFields is compared first, so two messages with identical known fields but different
     * retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LogFile) return false
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        if (created_timestamp != other.created_timestamp) return false
        if (name != other.name) return false
        return true
    }

    /**
     * The result is cached in the hashCode field inherited from Message, where 0 means not yet
     * computed; a message whose combined hash is truly 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + data_.hashCode()
            result = result * 37 + created_timestamp.hashCode()
            result = result * 37 + name.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """data_=$data_"""
        result += """created_timestamp=$created_timestamp"""
        result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "LogFile{", separator = ", ", postfix = "}")
    }

    /**
     * Any field not passed keeps its current value, including unknownFields; redact below relies
     * on this to clear only the unknown bytes.
     */
    fun copy(
        data_: ByteString = this.data_,
        created_timestamp: Long = this.created_timestamp,
        name: String = this.name,
        unknownFields: ByteString = this.unknownFields,
    ) = LogFile(data_, created_timestamp, name, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LogFile> = object : ProtoAdapter<LogFile>(
            FieldEncoding.LENGTH_DELIMITED,
            LogFile::class,
            "type.googleapis.com/LogFile",
            Syntax.PROTO_3,
            null,
            "log_event_proto.proto"
        ) {
            // Must agree byte for byte with encode. Example: created_timestamp 300 adds 3 bytes,
            // one for the tag-2 key and two for the varint 300, and name "abc" adds 5, one for the
            // key, one for the length and three for the text.
            override fun encodedSize(value: LogFile): Int {
                var size = value.unknownFields.size
                if (value.data_ != ByteString.EMPTY) size += BYTES.encodedSizeWithTag(1, value.data_)
                if (value.created_timestamp != 0L) size += UINT64.encodedSizeWithTag(2, value.created_timestamp)
                if (value.name != "") size += STRING.encodedSizeWithTag(3, value.name)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LogFile) {
                if (value.data_ != ByteString.EMPTY) BYTES.encodeWithTag(writer, 1, value.data_)
                if (value.created_timestamp != 0L) UINT64.encodeWithTag(writer, 2, value.created_timestamp)
                if (value.name != "") STRING.encodeWithTag(writer, 3, value.name)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in the opposite order
            // to the forward encode to produce the same output: tag 1, 2, 3, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: LogFile) {
                writer.writeBytes(value.unknownFields)
                if (value.name != "") STRING.encodeWithTag(writer, 3, value.name)
                if (value.created_timestamp != 0L) UINT64.encodeWithTag(writer, 2, value.created_timestamp)
                if (value.data_ != ByteString.EMPTY) BYTES.encodeWithTag(writer, 1, value.data_)
            }

            override fun decode(reader: ProtoReader): LogFile {
                var data_ = ByteString.EMPTY
                var created_timestamp = 0L
                var name = ""
                // If a tag appears more than once, the last value wins; any other tag is copied
                // into the returned unknown-field bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> data_ = BYTES.decode(reader)
                        2 -> created_timestamp = UINT64.decode(reader)
                        3 -> name = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LogFile(
                    data_ = data_,
                    created_timestamp = created_timestamp,
                    name = name,
                    unknownFields = unknownFields
                )
            }

            // No declared field is marked redacted, so redaction only drops unknownFields.
            override fun redact(value: LogFile): LogFile = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
