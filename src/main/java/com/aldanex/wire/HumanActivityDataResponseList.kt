/*
 * Wraps a list of HumanActivityDataItemResponse values as a proto3 message with one repeated
 * field. The companion ADAPTER converts it to and from bytes, handing each element to
 * HumanActivityDataItemResponse.ADAPTER. When decoding, elements are collected into a mutable
 * list, which is then given to the constructor. The constructor stores the list through
 * immutableCopyOf. equals, hashCode and toString cover the list and the unknown bytes kept from
 * decoding.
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

class HumanActivityDataResponseList(
    humanActivityDataItemResponse: List<HumanActivityDataItemResponse> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HumanActivityDataResponseList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.aldanex.wire.HumanActivityDataItemResponse#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The constructor argument goes through immutableCopyOf, so this property is a read-only copy
     * rather than the list the caller passed in.
     */
    val humanActivityDataItemResponse: List<HumanActivityDataItemResponse> =
        immutableCopyOf("humanActivityDataItemResponse", humanActivityDataItemResponse)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * List equality compares elements pairwise in order, so the same items in a different order
     * make two messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HumanActivityDataResponseList) return false
        if (unknownFields != other.unknownFields) return false
        if (humanActivityDataItemResponse != other.humanActivityDataItemResponse) return false
        return true
    }

    /**
     * Uses the same caching as the item message, where 0 in the base field means not yet computed.
     * With an unknown-bytes hash of 0 and a list hash of 5, the result is 0 * 37 + 5 = 5.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + humanActivityDataItemResponse.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * An empty list prints as just the braces, HumanActivityDataResponseList{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (humanActivityDataItemResponse.isNotEmpty()) result += """humanActivityDataItemResponse=$humanActivityDataItemResponse"""
        return result.joinToString(prefix = "HumanActivityDataResponseList{", separator = ", ", postfix = "}")
    }

    fun copy(
        humanActivityDataItemResponse: List<HumanActivityDataItemResponse> = this.humanActivityDataItemResponse,
        unknownFields: ByteString = this.unknownFields,
    ): HumanActivityDataResponseList = HumanActivityDataResponseList(humanActivityDataItemResponse, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<HumanActivityDataResponseList> = object : ProtoAdapter<HumanActivityDataResponseList>(
            FieldEncoding.LENGTH_DELIMITED, 
            HumanActivityDataResponseList::class, 
            "type.googleapis.com/HumanActivityDataResponseList", 
            Syntax.PROTO_3, 
            null, 
            "human_activity_proto.proto"
        ) {
            // The repeated adapter sizes each element as its own tag-1 record, so an empty list
            // adds nothing and only the unknown bytes count.
            override fun encodedSize(value: HumanActivityDataResponseList): Int {
                var size = value.unknownFields.size
                size += HumanActivityDataItemResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.humanActivityDataItemResponse)
                return size
            }

            override fun encode(writer: ProtoWriter, value: HumanActivityDataResponseList) {
                HumanActivityDataItemResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.humanActivityDataItemResponse)
                writer.writeBytes(value.unknownFields)
            }

            // The unknown bytes are written first because the reverse writer builds from the end,
            // which leaves them after the elements, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: HumanActivityDataResponseList) {
                writer.writeBytes(value.unknownFields)
                HumanActivityDataItemResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.humanActivityDataItemResponse)
            }

            override fun decode(reader: ProtoReader): HumanActivityDataResponseList {
                val humanActivityDataItemResponse = mutableListOf<HumanActivityDataItemResponse>()
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // Each tag-1 record decodes one element and appends it, so elements keep the
                  // order they had in the bytes.
                  1 -> humanActivityDataItemResponse.add(HumanActivityDataItemResponse.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
                }
              }
                return HumanActivityDataResponseList(
                  humanActivityDataItemResponse = humanActivityDataItemResponse,
                  unknownFields = unknownFields
                )
            }

            // Redacts every element with the item adapter and drops the unknown bytes of this
            // wrapper.
            override fun redact(value: HumanActivityDataResponseList): HumanActivityDataResponseList = value.copy(
                humanActivityDataItemResponse = value.humanActivityDataItemResponse.redactElements(HumanActivityDataItemResponse.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
