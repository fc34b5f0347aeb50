/*
 * Represents one piece of a media payload as an immutable proto3 value: a byte chunk, its audio
 * codec, a position number and a flag marking the final piece. The companion ADAPTER encodes and
 * decodes it on tags 1, 3, 4 and 5. It skips any field equal to its constructor default when
 * writing and starts decode from those defaults. Data under other tags, and codec numbers
 * AudioCodec cannot map, are carried in unknownFields; they are written back after the known
 * fields and included in equals and hashCode.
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
 * Defaults are the values the adapter leaves off the wire, so a part with index 0 and isLast false
 * encodes only its content and codec. A default changed here must also change in encodedSize, both
 * encode overloads and decode.
 */
class MediaPartDto(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val content: ByteString = ByteString.EMPTY,

    @field:WireField(
        tag = 3,
        adapter = "com.aldanex.wire.AudioCodec#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "audioCodec",
        schemaIndex = 1
    )
    val audio_codec: AudioCodec = AudioCodec.AudioCodecNone,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val index: Int = 0,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val isLast: Boolean = false,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<MediaPartDto, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; use copy to derive a changed part.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in the comparison, so a part decoded with an unmapped codec number
     * differs from one with the same known fields but no extra data.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaPartDto) return false
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        if (audio_codec != other.audio_codec) return false
        if (index != other.index) return false
        if (isLast != other.isLast) return false
        return true
    }

    /**
     * Computes the hash once and stores it in the inherited hashCode slot. Because 0 marks the
     * slot as unset, a result of exactly 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + audio_codec.hashCode()
            result = result * 37 + index.hashCode()
            result = result * 37 + isLast.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * unknownFields are left out of the text, so parts that differ only there print alike.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """content=$content"""
        result += """audio_codec=$audio_codec"""
        result += """index=$index"""
        result += """isLast=$isLast"""
        return result.joinToString(prefix = "MediaPartDto{", separator = ", ", postfix = "}")
    }

    /**
     * unknownFields are kept unless replaced, so a copy re-encodes the original's unrecognized
     * data.
     */
    fun copy(
        content: ByteString = this.content,
        audio_codec: AudioCodec = this.audio_codec,
        index: Int = this.index,
        isLast: Boolean = this.isLast,
        unknownFields: ByteString = this.unknownFields
    ): MediaPartDto = MediaPartDto(content, audio_codec, index, isLast, unknownFields)

    companion object {
        // One shared adapter instance, holding no fields of its own, serves every MediaPartDto
        // under this type URL with proto3 syntax.
        @JvmField
        val ADAPTER: ProtoAdapter<MediaPartDto> = object : ProtoAdapter<MediaPartDto>(
            FieldEncoding.LENGTH_DELIMITED, 
            MediaPartDto::class, 
            "type.googleapis.com/MediaPartDto", 
            Syntax.PROTO_3, 
            null, 
            "media_proto.proto"
        ) {
            // Must omit the same fields as encode. Example: a 10-byte content with index 2 and
            // defaults elsewhere gives 1 key + 1 length + 10 data bytes for tag 1, plus 1 key byte
            // and 1 value byte for tag 4, 14 in all.
            override fun encodedSize(value: MediaPartDto): Int {
                var size = value.unknownFields.size
                if (value.content != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.content)
                if (value.audio_codec != AudioCodec.AudioCodecNone) size += AudioCodec.ADAPTER.encodedSizeWithTag(3, value.audio_codec)
                if (value.index != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.index)
                // isLast adds bytes only when true: one key byte and one value byte.
                if (value.isLast != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isLast)
                return size
            }

            // Writes the known fields in ascending tag order, then appends unknownFields
            // unchanged.
            override fun encode(writer: ProtoWriter, value: MediaPartDto) {
                if (value.content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.content)
                if (value.audio_codec != AudioCodec.AudioCodecNone) AudioCodec.ADAPTER.encodeWithTag(writer, 3, value.audio_codec)
                if (value.index != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.index)
                if (value.isLast != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isLast)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse tag order because ReverseProtoWriter fills from the end. Writing
            // unknownFields first places them after the known fields, matching the forward
            // overload byte for byte.
            override fun encode(writer: ReverseProtoWriter, value: MediaPartDto) {
                writer.writeBytes(value.unknownFields)
                if (value.isLast != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isLast)
                if (value.index != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.index)
                if (value.audio_codec != AudioCodec.AudioCodecNone) AudioCodec.ADAPTER.encodeWithTag(writer, 3, value.audio_codec)
                if (value.content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.content)
            }

            // Locals start at the omitted defaults, so absent fields keep them. A tag repeated in
            // the input keeps only its last value.
            override fun decode(reader: ProtoReader): MediaPartDto {
                var content: ByteString = ByteString.EMPTY
                var audio_codec: AudioCodec = AudioCodec.AudioCodecNone
                var index: Int = 0
                var isLast: Boolean = false
                // Any tag not listed, tag 2 included, goes through readUnknownField into the
                // buffer that forEachTag returns as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> content = ProtoAdapter.BYTES.decode(reader)
                        // A codec number AudioCodec.ADAPTER cannot map leaves audio_codec
                        // unchanged and is stored as a varint unknown field under tag 3, so
                        // re-encoding preserves it.
                        3 -> try {
                            audio_codec = AudioCodec.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> index = ProtoAdapter.UINT32.decode(reader)
                        5 -> isLast = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MediaPartDto(
                    content = content,
                    audio_codec = audio_codec,
                    index = index,
                    isLast = isLast,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; content, codec, index and isLast all stay as they
            // were.
            override fun redact(value: MediaPartDto): MediaPartDto = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
