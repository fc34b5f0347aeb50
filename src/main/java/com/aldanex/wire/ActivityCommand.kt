/*
 * Defines an immutable proto3 command holding an ActivityStatus and an Int secondsTillWake sent as
 * uint32, with a companion ADAPTER that turns it into protobuf bytes and back. The instance passes
 * ADAPTER to Message, which uses it for encoding. encodedSize predicts the length, both encode
 * overloads skip fields left at their defaults, and decode rebuilds an instance while keeping
 * unrecognized tags in unknownFields. equals, hashCode and copy all treat unknownFields as part of
 * the value.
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
 * Activity command message.
 *
 * Field 1: status (enum ActivityStatus)
 * Field 2: secondsTillWake (uint32)
 */
class ActivityCommand(
    @field:WireField(tag = 1, adapter = "com.aldanex.wire.ActivityStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val status: ActivityStatus = ActivityStatus.ActivityStatusNone,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val secondsTillWake: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivityCommand, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers and always throws; derive changed instances with copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields count here, so two commands that differ only in unrecognized bytes are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is ActivityCommand &&
            unknownFields == other.unknownFields &&
            status == other.status &&
            secondsTillWake == other.secondsTillWake
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, where zero means not yet computed, so a
        // hash that works out to zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + secondsTillWake.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val parts = mutableListOf<String>()
        parts += "status=$status"
        parts += "secondsTillWake=$secondsTillWake"
        return parts.joinToString(prefix = "ActivityCommand{", separator = ", ", postfix = "}")
    }

    fun copy(
        status: ActivityStatus = this.status,
        secondsTillWake: Int = this.secondsTillWake,
        unknownFields: ByteString = this.unknownFields,
    ): ActivityCommand = ActivityCommand(status, secondsTillWake, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ActivityCommand> = object : ProtoAdapter<ActivityCommand>(
            FieldEncoding.LENGTH_DELIMITED, 
            ActivityCommand::class, 
            "type.googleapis.com/ActivityCommand", 
            Syntax.PROTO_3, 
            null, 
            "command_public_proto.proto"
        ) {
            // This must count exactly the bytes that encode writes, so its default-skipping checks
            // mirror those below. Example: status ActivityStatusSleeping (1) with secondsTillWake
            // 300 costs 1 tag byte and 1 value byte for tag 1, plus 1 tag byte and 2 varint bytes
            // for 300, which is 5 bytes plus any unknown fields.
            override fun encodedSize(value: ActivityCommand): Int {
                var size = value.unknownFields.size
                if (value.status != ActivityStatus.ActivityStatusNone) 
                    size += ActivityStatus.ADAPTER.encodedSizeWithTag(1, value.status)
                if (value.secondsTillWake != 0) 
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.secondsTillWake)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ActivityCommand) {
                if (value.status != ActivityStatus.ActivityStatusNone) 
                    ActivityStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
                if (value.secondsTillWake != 0) 
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.secondsTillWake)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown fields come first and
            // tags follow in descending order; the result has the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: ActivityCommand) {
                writer.writeBytes(value.unknownFields)
                if (value.secondsTillWake != 0) 
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.secondsTillWake)
                if (value.status != ActivityStatus.ActivityStatusNone) 
                    ActivityStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
            }

            override fun decode(reader: ProtoReader): ActivityCommand {
                var status: ActivityStatus = ActivityStatus.ActivityStatusNone
                var secondsTillWake: Int = 0
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // An enum number outside ActivityStatus is kept as an unknown varint under tag
                    // 1 instead of failing the decode, and status stays ActivityStatusNone.
                    1 -> try { status = ActivityStatus.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                    // A wire value above Int.MAX_VALUE arrives as a negative Int, and if a tag
                    // repeats, its last occurrence wins.
                    2 -> secondsTillWake = ProtoAdapter.UINT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                }}
                return ActivityCommand(
                    status = status,
                    secondsTillWake = secondsTillWake,
                    unknownFields = unknownFields
                )
            }

            // Neither field is marked redacted, so only the unknown fields are cleared.
            override fun redact(value: ActivityCommand): ActivityCommand = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
