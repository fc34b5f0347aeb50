/*
 * Defines a proto3 message with no declared fields, so its whole wire form is the unknown-field
 * bytes it carries. ADAPTER writes those bytes back unchanged, collects every incoming tag as
 * unknown when decoding, and drops them when redacting. Equality, hashing and copy all depend only
 * on that one ByteString, so two requests are equal exactly when their unknown bytes match.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetFeaturesRequest(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFeaturesRequest, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * DeprecationLevel.HIDDEN keeps this out of sight for Kotlin callers, and any Java call
     * reaches the throw, so instances come only from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFeaturesRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "GetFeaturesRequest{}"

    fun copy(unknownFields: ByteString = this.unknownFields): GetFeaturesRequest =
        GetFeaturesRequest(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetFeaturesRequest> = object : ProtoAdapter<GetFeaturesRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetFeaturesRequest::class,
            "type.googleapis.com/aldanex.api.v1.wire.GetFeaturesRequest",
            Syntax.PROTO_3,
            null,
            "api/feature.proto",
        ) {
            // The size is just the raw unknown byte count. A freshly constructed request gives 0,
            // so it encodes to zero bytes.
            override fun encodedSize(`value`: GetFeaturesRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetFeaturesRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GetFeaturesRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GetFeaturesRequest {
                // forEachTag returns the bytes captured by readUnknownField. Every field in the
                // input therefore survives a decode followed by an encode, even though this
                // message declares none.
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return GetFeaturesRequest(
                    unknownFields = unknownFields
                )
            }

            // Redaction empties the unknown bytes because they carry no schema to redact field by
            // field. The result equals GetFeaturesRequest().
            override fun redact(`value`: GetFeaturesRequest): GetFeaturesRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
