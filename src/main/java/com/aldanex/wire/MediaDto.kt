/*
 * Represents one media message as an immutable proto3 value: a byte payload, a media type, a
 * timestamp, a user id and an audio codec, plus any wire data this class does not recognize. The
 * companion ADAPTER converts it to and from bytes. encodedSize and both encode overloads skip
 * every field that equals its constructor default, and decode starts from those same defaults, so
 * an omitted field and a default field read back the same. Unrecognized tags, and enum numbers
 * that MediaType or AudioCodec cannot map, are kept in unknownFields. They are written back after
 * the known fields and count in equals and hashCode.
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
 * Each constructor default is the proto3 identity value that the adapter leaves off the wire.
 * Changing a default here means changing the matching checks in encodedSize, both encode overloads
 * and decode together.
 */
class MediaDto(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val content: ByteString = ByteString.EMPTY,

    @field:WireField(
        tag = 2,
        adapter = "com.aldanex.wire.MediaType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val type: MediaType = MediaType.MediaTypeAudio,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val timestamp: Long = 0L,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userId",
        schemaIndex = 3
    )
    val user_id: Long = 0L,

    @field:WireField(
        tag = 5,
        adapter = "com.aldanex.wire.AudioCodec#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "audioCodec",
        schemaIndex = 4
    )
    val audio_codec: AudioCodec = AudioCodec.AudioCodecNone,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MediaDto, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so Kotlin callers derive a changed message with copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields are compared too. Two messages with equal known fields still differ if one
     * carried extra wire data, such as an enum number that decode could not map.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaDto) return false
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        if (type != other.type) return false
        if (timestamp != other.timestamp) return false
        if (user_id != other.user_id) return false
        if (audio_codec != other.audio_codec) return false
        return true
    }

    /**
     * Stores the hash in the inherited hashCode slot, with 0 meaning not yet computed, so a
     * combination that happens to equal 0 is recomputed on every call. All fields are vals, so a
     * stored value stays valid.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + user_id.hashCode()
            result = result * 37 + audio_codec.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * unknownFields are not printed, so two unequal messages can produce the same text. The
     * content ByteString prints through its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """content=$content"""
        result += """type=$type"""
        result += """timestamp=$timestamp"""
        result += """user_id=$user_id"""
        result += """audio_codec=$audio_codec"""
        return result.joinToString(prefix = "MediaDto{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps unknownFields unless a new value is passed, so a copy re-encodes the original's
     * unrecognized data.
     */
    fun copy(
        content: ByteString = this.content,
        type: MediaType = this.type,
        timestamp: Long = this.timestamp,
        user_id: Long = this.user_id,
        audio_codec: AudioCodec = this.audio_codec,
        unknownFields: ByteString = this.unknownFields
    ): MediaDto = MediaDto(content, type, timestamp, user_id, audio_codec, unknownFields)

    companion object {
        // One shared adapter instance serves every MediaDto, registered with this type URL and
        // proto3 syntax. LENGTH_DELIMITED is the encoding used when the message is nested as a
        // field of another message.
        @JvmField
        val ADAPTER: ProtoAdapter<MediaDto> = object : ProtoAdapter<MediaDto>(
            FieldEncoding.LENGTH_DELIMITED, 
            MediaDto::class, 
            "type.googleapis.com/MediaDto", 
            Syntax.PROTO_3, 
            null, 
            "media_proto.proto"
        ) {
            // Must skip exactly the fields that encode skips, or a length prefix built from this
            // size would not match the written bytes. Example: a three-byte content adds one key
            // byte, one length byte and three data bytes, 5 in all, while a timestamp of 0 adds
            // nothing.
            override fun encodedSize(value: MediaDto): Int {
                var size = value.unknownFields.size
                if (value.content != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.content)
                if (value.type != MediaType.MediaTypeAudio) size += MediaType.ADAPTER.encodedSizeWithTag(2, value.type)
                // UINT64 treats the Long as unsigned, so a negative timestamp or user_id is
                // written as the full ten-byte varint rather than rejected.
                if (value.timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.timestamp)
                if (value.user_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.user_id)
                if (value.audio_codec != AudioCodec.AudioCodecNone) size += AudioCodec.ADAPTER.encodedSizeWithTag(5, value.audio_codec)
                return size
            }

            // Writes the known fields in ascending tag order, then appends the raw unknownFields
            // bytes unchanged.
            override fun encode(writer: ProtoWriter, value: MediaDto) {
                if (value.content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.content)
                if (value.type != MediaType.MediaTypeAudio) MediaType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.timestamp)
                if (value.user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.user_id)
                if (value.audio_codec != AudioCodec.AudioCodecNone) AudioCodec.ADAPTER.encodeWithTag(writer, 5, value.audio_codec)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so the steps run opposite to the
            // forward encode. Writing unknownFields first leaves them last, and both overloads
            // produce the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: MediaDto) {
                writer.writeBytes(value.unknownFields)
                if (value.audio_codec != AudioCodec.AudioCodecNone) AudioCodec.ADAPTER.encodeWithTag(writer, 5, value.audio_codec)
                if (value.user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.user_id)
                if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.timestamp)
                if (value.type != MediaType.MediaTypeAudio) MediaType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.content)
            }

            // Each local starts at the default that encode omits, so a field absent from the input
            // keeps that default. When a tag appears more than once, the last value read replaces
            // the earlier ones.
            override fun decode(reader: ProtoReader): MediaDto {
                var content: ByteString = ByteString.EMPTY
                var type: MediaType = MediaType.MediaTypeAudio
                var timestamp: Long = 0L
                var user_id: Long = 0L
                var audio_codec: AudioCodec = AudioCodec.AudioCodecNone
                // forEachTag visits every field of the message and returns the bytes gathered
                // through readUnknownField and addUnknownField as the unknown-field buffer.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> content = ProtoAdapter.BYTES.decode(reader)
                        // An enum number MediaType.ADAPTER cannot map leaves type at its current
                        // value. The number is stored as a varint unknown field under tag 2, so it
                        // survives re-encoding.
                        2 -> try {
                            type = MediaType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> timestamp = ProtoAdapter.UINT64.decode(reader)
                        4 -> user_id = ProtoAdapter.UINT64.decode(reader)
                        // Same handling for audio codec numbers AudioCodec cannot map: audio_codec
                        // keeps its current value and the raw number goes to unknownFields under
                        // tag 5.
                        5 -> try {
                            audio_codec = AudioCodec.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MediaDto(
                    content = content,
                    type = type,
                    timestamp = timestamp,
                    user_id = user_id,
                    audio_codec = audio_codec,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so only unknownFields are cleared and every
            // known field, payload included, is kept.
            override fun redact(value: MediaDto): MediaDto = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
