/*
 * Wraps a single Status enum in a proto3 message, and the companion ADAPTER writes and reads it
 * under tag 1. Deactive (0) is the default and is never written, so an empty payload decodes to
 * Deactive. The nested Status enum maps the numbers 0–3 to constants and back. When decoding meets
 * a number outside that range, status keeps its earlier value and the number is saved as an
 * unknown varint field, which encode writes back out.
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
import kotlin.jvm.JvmStatic
import okio.ByteString

class IridiumAccount(
    @field:WireField(
        tag = 1,
        adapter = "com.aldanex.wire.IridiumAccount${'$'}Status#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val status: Status = Status.Deactive,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IridiumAccount, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin, so copy is the way to change a
     * value.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IridiumAccount) return false
        // A message holding a preserved unrecognised status number in unknownFields compares
        // unequal to one without it.
        if (unknownFields != other.unknownFields) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the base class, which holds 0 until that first
        // computation.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + status.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Prints the constant name, e.g. IridiumAccount{status=Active}, and leaves out
        // unknownFields.
        result += """status=$status"""
        return result.joinToString(prefix = "IridiumAccount{", separator = ", ", postfix = "}")
    }

    fun copy(
        status: Status = this.status,
        unknownFields: ByteString = this.unknownFields,
    ): IridiumAccount = IridiumAccount(status, unknownFields)

    /**
     * value is the number on the wire. Lookups go through fromValue, not through the ordinal.
     */
    enum class Status(
        override val value: Int,
    ) : WireEnum {
        Deactive(0),
        Suspended(1),
        Active(2),
        Error(3),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
                Status::class,
                Syntax.PROTO_3,
                Deactive){
                // A null result here makes decoding raise EnumConstantNotFoundException, which
                // decode catches.
                override fun fromValue(value: Int): Status? = Status.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Status? = when (value) {
                0 -> Deactive
                1 -> Suspended
                2 -> Active
                3 -> Error
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IridiumAccount> = object : ProtoAdapter<IridiumAccount>(
            FieldEncoding.LENGTH_DELIMITED, 
            IridiumAccount::class, 
            "type.googleapis.com/IridiumAccount", 
            Syntax.PROTO_3, 
            null,
            "iridium_account_proto.proto"
        ) {
            override fun encodedSize(value: IridiumAccount): Int {
                var size = value.unknownFields.size
                // Example: Active (2) costs one key byte plus one varint byte, 2 bytes in total;
                // Deactive costs nothing.
                if (value.status != Status.Deactive) size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IridiumAccount) {
                if (value.status != Status.Deactive) Status.ADAPTER.encodeWithTag(writer, 1, value.status)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: IridiumAccount) {
                // Unknown bytes go in first because the reverse writer fills from the end, so in
                // the output they still follow status.
                writer.writeBytes(value.unknownFields)
                if (value.status != Status.Deactive) Status.ADAPTER.encodeWithTag(writer, 1, value.status)
            }

            override fun decode(reader: ProtoReader): IridiumAccount {
                // Stays Deactive if tag 1 never appears.
                var status: Status = Status.Deactive
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            status = Status.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Keep unrecognised enum values as unknown varint fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IridiumAccount(
                    status = status,
                    unknownFields = unknownFields
                )
            }

            // Clearing unknownFields also drops any saved unrecognised status numbers.
            override fun redact(value: IridiumAccount): IridiumAccount = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
