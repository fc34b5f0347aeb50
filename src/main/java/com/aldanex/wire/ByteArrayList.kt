/*
 * Models a protobuf message with a single repeated bytes field (tag 1) and supplies the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding collects every tag-1 value
 * into a list and keeps the bytes of any other tag as unknownFields, which encoding writes back
 * out. Instances are built directly or through copy.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class ByteArrayList(

    data_: List<ByteString> = emptyList(),

    unknownFields: ByteString = ByteString.EMPTY

) : Message<ByteArrayList, Nothing>(ADAPTER, unknownFields) {

    /**
     * Each element is stored under the wire name data with tag 1, and the list passes through
     * immutableCopyOf before it is kept.
     */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REPEATED, declaredName = "data", schemaIndex = 0)
    val data_: List<ByteString> = immutableCopyOf("data_", data_)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ByteArrayList) return false
        // Unknown fields count toward equality, so two messages with the same data_ but different
        // retained unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        return data_ == other.data_
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A hash
        // that really works out to 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + data_.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty data_ adds nothing to the list, giving "ByteArrayList{}".
     */
    override fun toString() = buildList<String> {
        if (data_.isNotEmpty()) add("data_=$data_")
    }.joinToString(prefix = "ByteArrayList{", separator = ", ", postfix = "}")
    fun copy(
        data_: List<ByteString> = this.data_,
        unknownFields: ByteString = this.unknownFields
    ): ByteArrayList = ByteArrayList(data_, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ByteArrayList> = object : ProtoAdapter<ByteArrayList>(
            FieldEncoding.LENGTH_DELIMITED,
            ByteArrayList::class,
            "type.googleapis.com/ByteArrayList",
            Syntax.PROTO_3,
            null,
            "util.proto"
        ) {
            override fun encodedSize(value: ByteArrayList): Int {
                // The total is the raw unknownFields length plus, for each element, its tag, its
                // length prefix and its bytes.
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(1, value.data_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ByteArrayList) {
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ByteArrayList) {
                // The reverse writer fills from the end, so unknownFields is written first to land
                // after field 1. This gives the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.data_)
            }

            override fun decode(reader: ProtoReader): ByteArrayList {
                val data_ = mutableListOf<ByteString>()
                // Each tag-1 occurrence appends one element in wire order. Any other tag is
                // buffered, and forEachTag returns it as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> data_.add(ProtoAdapter.BYTES.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ByteArrayList(
                    data_ = data_,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only unknownFields and leaves data_ unchanged.
            override fun redact(value: ByteArrayList): ByteArrayList = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
