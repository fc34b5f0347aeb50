/*
 * Defines a proto3 message that bundles a repeated list of LogFile messages with an upload reason
 * and an error message, along with the adapter that reads and writes it in protobuf wire format.
 * Each LogFile in files is encoded as a nested tag-1 entry through LogFile.ADAPTER, and decoding
 * appends one element per tag-1 entry in stream order. Scalar fields at their default are omitted
 * on encode and restored as defaults on decode, while unknownFields carries unrecognised tags
 * through unchanged. An upload reason number that LogUploadReason does not define is kept as an
 * unknown varint instead of failing the decode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * files is a plain parameter rather than a property so the body can store a copy of it.
 */
class LogFileList(
    files: List<LogFile> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.aldanex.wire.LogFileList${'$'}LogUploadReason#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val uploadReason: LogUploadReason = LogUploadReason.None,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val errorMessage: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogFileList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.aldanex.wire.LogFile#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * The stored list is an immutable copy, so later changes to the list passed in, such as the
     * mutable one built during decode, do not reach the message.
     */
    val files: List<LogFile> = immutableCopyOf("files", files)

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LogFileList) return false
        if (unknownFields != other.unknownFields) return false
        if (files != other.files) return false
        if (uploadReason != other.uploadReason) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    /**
     * Same caching scheme as LogFile: the inherited hashCode field holds the result, and 0
     * triggers recomputation; files contributes its list hash, which in turn uses each LogFile's
     * hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + files.hashCode()
            result = result * 37 + uploadReason.hashCode()
            result = result * 37 + errorMessage.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty files list is left out of the text entirely, while the other two fields are
        // always printed.
        if (files.isNotEmpty()) result += """files=$files"""
        result += """uploadReason=$uploadReason"""
        result += """errorMessage=${sanitize(errorMessage)}"""
        return result.joinToString(prefix = "LogFileList{", separator = ", ", postfix = "}")
    }

    fun copy(
        files: List<LogFile> = this.files,
        uploadReason: LogUploadReason = this.uploadReason,
        errorMessage: String = this.errorMessage,
        unknownFields: ByteString = this.unknownFields,
    ) = LogFileList(files, uploadReason, errorMessage, unknownFields)

    /**
     * Each constant's value is its protobuf wire number; fromValue maps numbers back and returns
     * null for any other number.
     */
    enum class LogUploadReason(
        override val `value`: Int,
    ) : WireEnum {
        // None has number 0, the proto3 default, so a message with this reason writes no tag 2.
        None(0),
        Exception(1),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<LogUploadReason> = object : EnumAdapter<LogUploadReason>(
                LogUploadReason::class,
                Syntax.PROTO_3,
                None
            ) {
                override fun fromValue(`value`: Int): LogUploadReason? = LogUploadReason.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): LogUploadReason? = when (value) {
                0 -> None
                1 -> Exception
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LogFileList> = object : ProtoAdapter<LogFileList>(
            FieldEncoding.LENGTH_DELIMITED,
            LogFileList::class,
            "type.googleapis.com/LogFileList",
            Syntax.PROTO_3,
            null,
            "log_event_proto.proto"
        ) {
            override fun encodedSize(value: LogFileList): Int {
                var size = value.unknownFields.size
                // An empty files list adds nothing here, because the repeated adapter sums one
                // tagged entry per element.
                size += LogFile.ADAPTER.asRepeated().encodedSizeWithTag(1, value.files)
                if (value.uploadReason != LogUploadReason.None) size +=
                        LogUploadReason.ADAPTER.encodedSizeWithTag(2, value.uploadReason)
                if (value.errorMessage != "") size += STRING.encodedSizeWithTag(3, value.errorMessage)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LogFileList) {
                LogFile.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.files)
                if (value.uploadReason != LogUploadReason.None) LogUploadReason.ADAPTER.encodeWithTag(writer, 2,
                        value.uploadReason)
                if (value.errorMessage != "") STRING.encodeWithTag(writer, 3, value.errorMessage)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written last to first so the reverse writer yields the same byte order as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: LogFileList) {
                writer.writeBytes(value.unknownFields)
                if (value.errorMessage != "") STRING.encodeWithTag(writer, 3, value.errorMessage)
                if (value.uploadReason != LogUploadReason.None) LogUploadReason.ADAPTER.encodeWithTag(writer, 2,
                        value.uploadReason)
                LogFile.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.files)
            }

            override fun decode(reader: ProtoReader): LogFileList {
                val files = mutableListOf<LogFile>()
                var uploadReason: LogUploadReason = LogUploadReason.None
                var errorMessage = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> files.add(LogFile.ADAPTER.decode(reader))
                        // A reason number such as 7, for which fromValue returns null, makes the
                        // enum adapter throw; the number is then stored as an unknown varint on
                        // tag 2, and uploadReason keeps its previous value, None if no valid tag 2
                        // came earlier.
                        2 -> try {
                            uploadReason = LogUploadReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> errorMessage = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LogFileList(
                    files = files,
                    uploadReason = uploadReason,
                    errorMessage = errorMessage,
                    unknownFields = unknownFields
                )
            }

            // Each file is redacted through LogFile.ADAPTER, which clears its unknown bytes, and
            // this list's own unknownFields are dropped too.
            override fun redact(value: LogFileList): LogFileList = value.copy(
                files = value.files.redactElements(LogFile.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
