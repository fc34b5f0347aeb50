/*
 * Carries an OptionalBool eligibility flag in field 1 and an unsigned 32-bit expiry in seconds in
 * field 2, serialised by the companion ADAPTER. Both fields follow proto3 identity rules: a value
 * equal to its default, OptionalBoolNone or 0, is skipped by encodedSize and by both encode
 * methods and is restored by decode when the tag is absent. The three adapter paths must test the
 * same conditions, or the computed size would differ from the bytes written.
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

class EligibleBackhaul(
    @WireField(
        tag = 1,
        adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
        jsonName = "isEligibleBackhaul",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val is_eligible_backhaul: OptionalBool = OptionalBool.OptionalBoolNone,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "expiresSeconds",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val expires_seconds: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EligibleBackhaul, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EligibleBackhaul) return false
        if (unknownFields != other.unknownFields) return false
        if (is_eligible_backhaul != other.is_eligible_backhaul) return false
        if (expires_seconds != other.expires_seconds) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + is_eligible_backhaul.hashCode()
            result = result * 37 + expires_seconds.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both values are always printed, even at their defaults.
        result += """is_eligible_backhaul=$is_eligible_backhaul"""
        result += """expires_seconds=$expires_seconds"""
        return result.joinToString(prefix = "EligibleBackhaul{", separator = ", ", postfix = "}")
    }

    fun copy(
        is_eligible_backhaul: OptionalBool = this.is_eligible_backhaul,
        expires_seconds: Int = this.expires_seconds,
        unknownFields: ByteString = this.unknownFields,
    ): EligibleBackhaul = EligibleBackhaul(is_eligible_backhaul, expires_seconds, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EligibleBackhaul> = object :
            ProtoAdapter<EligibleBackhaul>(
                FieldEncoding.LENGTH_DELIMITED, 
                EligibleBackhaul::class, 
                "type.googleapis.com/EligibleBackhaul", 
                Syntax.PROTO_3, 
                null, 
                "command_proto.proto"
            ) {
            override fun encodedSize(value: EligibleBackhaul): Int {
                var size = value.unknownFields.size
                // The skip test uses OptionalBoolNone, the same value decode starts from, so a
                // default flag costs zero bytes and still round-trips.
                if (value.is_eligible_backhaul != OptionalBool.OptionalBoolNone)
                    { size += OptionalBool.ADAPTER.encodedSizeWithTag(1, value.is_eligible_backhaul) }
                // Tag 2 as a varint is one byte (2 shl 3 = 16), so 300 seconds, a two-byte varint,
                // adds 3 bytes, while 0 adds nothing.
                if (value.expires_seconds != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.expires_seconds)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EligibleBackhaul) {
                if (value.is_eligible_backhaul != OptionalBool.OptionalBoolNone)
                    { OptionalBool.ADAPTER.encodeWithTag(writer, 1, value.is_eligible_backhaul) }
                if (value.expires_seconds != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.expires_seconds)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EligibleBackhaul) {
                // Written back-to-front: unknown fields, then field 2, then field 1, so the
                // finished bytes read field 1, field 2, unknown fields, the same order as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.expires_seconds != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.expires_seconds)
                if (value.is_eligible_backhaul != OptionalBool.OptionalBoolNone)
                    { OptionalBool.ADAPTER.encodeWithTag(writer, 1, value.is_eligible_backhaul) }
            }

            override fun decode(reader: ProtoReader): EligibleBackhaul {
                var is_eligible_backhaul: OptionalBool = OptionalBool.OptionalBoolNone
                var expires_seconds: Int = 0
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // A number OptionalBool does not define raises EnumConstantNotFoundException;
                    // the raw number is kept as an unknown varint under tag 1 so re-encoding still
                    // carries it, while the property keeps its earlier value.
                    1 -> try {
                        is_eligible_backhaul = OptionalBool.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    // A repeated tag overwrites the earlier value, so the last occurrence on the
                    // wire wins, for this field and for field 1.
                    2 -> expires_seconds = ProtoAdapter.UINT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return EligibleBackhaul(
                    is_eligible_backhaul = is_eligible_backhaul,
                    expires_seconds = expires_seconds,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; both known fields are kept unchanged.
            override fun redact(value: EligibleBackhaul): EligibleBackhaul = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
