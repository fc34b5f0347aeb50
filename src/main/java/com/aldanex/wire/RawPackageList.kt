/*
 * Models a proto3 message holding a repeated list of nested Package messages under tag 1, plus any
 * unrecognised fields as raw bytes. The companion ADAPTER writes each Package as its own tag-1
 * record, reads them back in wire order, and redacts by passing every element through
 * Package.ADAPTER and clearing the unknown bytes. Instances never change, and equality, hashing
 * and copy cover both the list and unknownFields.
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
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

class RawPackageList(
    packages: List<Package> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RawPackageList, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.aldanex.wire.Package#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * The list is copied into an unmodifiable one, so the caller's list can change later without
     * affecting this message.
     */
    val packages: List<Package> = immutableCopyOf("packages", packages)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RawPackageList) return false
        // The lists compare element by element in order, using Package equality.
        return unknownFields == other.unknownFields && packages == other.packages
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // The hash is cached in the inherited field, and 0 counts as not yet computed.
            result = unknownFields.hashCode() * 37 + packages.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        // An empty list is left out, so a default message prints as RawPackageList{}.
        if (packages.isNotEmpty()) add("packages=$packages")
    }.joinToString(prefix = "RawPackageList{", postfix = "}")

    fun copy(packages: List<Package> = this.packages, unknownFields: ByteString = this.unknownFields) =
        RawPackageList(packages, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RawPackageList> = object : ProtoAdapter<RawPackageList>(
            FieldEncoding.LENGTH_DELIMITED,
            RawPackageList::class,
            "type.googleapis.com/RawPackageList",
            Syntax.PROTO_3,
            null,
            "package_proto.proto"
        ) {
            override fun encodedSize(value: RawPackageList): Int {
                var size = value.unknownFields.size
                // Repeated messages are not packed, so the size is the sum of the sizes of each
                // tagged, length-prefixed Package; an empty list adds 0.
                size += Package.ADAPTER.asRepeated().encodedSizeWithTag(1, value.packages)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RawPackageList) {
                Package.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.packages)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RawPackageList) {
                // The steps are reversed relative to the forward encode because this writer fills
                // its buffer from the end.
                writer.writeBytes(value.unknownFields)
                Package.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.packages)
            }

            override fun decode(reader: ProtoReader): RawPackageList {
                val packages = mutableListOf<Package>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record is decoded as one whole Package and appended, keeping
                        // the order from the wire.
                        1 -> packages.add(Package.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RawPackageList(packages, unknownFields)
            }

            override fun redact(value: RawPackageList) = value.copy(
                packages = value.packages.redactElements(Package.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
