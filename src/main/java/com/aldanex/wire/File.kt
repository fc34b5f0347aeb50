/*
 * Defines a proto3 message that carries a file's bytes together with a numeric file type and the
 * compression applied to those bytes. It uses the Wire library for its encoding and decoding. On
 * encode, the adapter skips any field still at its default (Raw, empty bytes, None), so a fully
 * default message with no unknown fields encodes to zero bytes. On decode, it starts from those
 * defaults and overwrites each field it meets. Tags and enum numbers it does not recognise are
 * kept in unknownFields, so they survive a decode and re-encode. Instances are immutable, so
 * changes go through copy, and hashCode is computed once and then cached.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Generic file transfer container.
 *
 * Wraps raw file bytes with type and compression metadata.
 */
class File(
    @field:WireField(
        tag = 1,
        adapter = "com.aldanex.wire.File${'$'}FileType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: FileType = FileType.Raw,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "compressedFile",
        schemaIndex = 1,
    )
    val compressed_file: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 3,
        adapter = "com.aldanex.wire.File${'$'}CompressionType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "compressionType",
        schemaIndex = 2,
    )
    val compression_type: CompressionType = CompressionType.None,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<File, Nothing>(ADAPTER, unknownFields) {

    /**
     * Numeric file type identifiers.
     */
    enum class FileType(override val value: Int) : WireEnum {
        /**
         * Raw is the identity value: the encoders omit it, and decode falls back to it when tag 1
         * is absent.
         */
        Raw(0),
        CasevacReport(1),
        CotXml(2),
        ;

        companion object {

            @JvmField
            val ADAPTER = object : EnumAdapter<FileType>(FileType::class, Syntax.PROTO_3, Raw) {
                override fun fromValue(value: Int): FileType? = FileType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): FileType? = when (value) {
                0 -> Raw
                1 -> CasevacReport
                2 -> CotXml
                else -> null
            }
        }
    }

    /**
     * Compression algorithm applied to compressed_file bytes.
     */
    enum class CompressionType(override val value: Int) : WireEnum {
        /**
         * None is the identity value, so an uncompressed payload never writes tag 3.
         */
        None(0),
        Gzip(1),
        ;

        companion object {

            @JvmField
            val ADAPTER = object : EnumAdapter<CompressionType>(CompressionType::class, Syntax.PROTO_3, None) {
                // Routes through the companion lookup below, so unrecognised numbers take the same
                // null path as in FileType.
                override fun fromValue(value: Int): CompressionType? = CompressionType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): CompressionType? = when (value) {
                0 -> None
                1 -> Gzip
                else -> null
            }
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so Kotlin callers must use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see " +
            "https://square.github.io/wire/wire_compiler/#kotlin",
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is File) return false
        // Comparing unknownFields means two messages with equal known fields still differ if one
        // carries preserved unknown tags.
        return unknownFields == other.unknownFields &&
            type == other.type &&
            compressed_file == other.compressed_file &&
            compression_type == other.compression_type
    }

    override fun hashCode(): Int {
        // A stored value of 0 means the hash has not been computed yet, so a hash that really
        // comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Multiplying by 37 before each addition makes the hash depend on field order, not
            // only on the field values.
            result = result * 37 + type.hashCode()
            result = result * 37 + compressed_file.hashCode()
            result = result * 37 + compression_type.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "type=$type"
        result += "compressed_file=$compressed_file"
        result += "compression_type=$compression_type"
        // The text omits unknownFields, so two instances that are not equal can print the same.
        return result.joinToString(prefix = "File{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(type = FileType.CotXml) keeps the
     * bytes, compression and unknown fields.
     */
    fun copy(
        type: FileType = this.type,
        compressed_file: ByteString = this.compressed_file,
        compression_type: CompressionType = this.compression_type,
        unknownFields: ByteString = this.unknownFields,
    ): File = File(
        type = type,
        compressed_file = compressed_file,
        compression_type = compression_type,
        unknownFields = unknownFields,
    )

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<File> = object : ProtoAdapter<File>(
            FieldEncoding.LENGTH_DELIMITED,
            File::class,
            "type.googleapis.com/File",
            Syntax.PROTO_3,
            null,
            "file_proto.proto",
        ) {
            // Must add up exactly what encode writes, with the same default checks, or length
            // prefixes computed from it will be wrong.
            override fun encodedSize(value: File): Int {
                var size = value.unknownFields.size
                if (value.type != FileType.Raw) size += FileType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.compressed_file != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.compressed_file)
                if (value.compression_type != CompressionType.None) size += CompressionType.ADAPTER.encodedSizeWithTag(3, value.compression_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: File) {
                // The guards skip defaults, so a message with only bytes set writes just tag 2 and
                // then the unknown bytes.
                if (value.type != FileType.Raw) FileType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.compressed_file != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.compressed_file)
                if (value.compression_type != CompressionType.None) CompressionType.ADAPTER.encodeWithTag(writer, 3, value.compression_type)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so writing the steps in
            // the opposite order gives the same byte layout as the forward encode: tags 1, 2, 3,
            // then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: File) {
                writer.writeBytes(value.unknownFields)
                if (value.compression_type != CompressionType.None) CompressionType.ADAPTER.encodeWithTag(writer, 3, value.compression_type)
                if (value.compressed_file != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.compressed_file)
                if (value.type != FileType.Raw) FileType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): File {
                // These defaults stand whenever a tag is missing from the input.
                var type: FileType = FileType.Raw
                var compressedFile: ByteString = ByteString.EMPTY
                var compressionType: CompressionType = CompressionType.None
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unknown enum number such as 7 leaves type at Raw and is re-added as a
                        // varint unknown field, so re-encoding still emits it.
                        1 -> try { type = FileType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // If tag 2 appears more than once, the last occurrence replaces the
                        // earlier ones.
                        2 -> compressedFile = ProtoAdapter.BYTES.decode(reader)
                        3 -> try { compressionType = CompressionType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return File(
                    type = type,
                    compressed_file = compressedFile,
                    compression_type = compressionType,
                    unknownFields = unknownFields,
                )
            }

            // Redaction only drops unknownFields; the file bytes and both enum values are returned
            // unchanged.
            override fun redact(value: File): File = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
