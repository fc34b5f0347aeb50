/*
 * Carries a repeated list of FeatureInfo entries under tag 1, plus any unknown fields, and
 * converts to and from protobuf bytes through ADAPTER. The constructor takes a copy of the list,
 * so equality, the cached hash and toString all read a fixed snapshot. Each element is encoded
 * through FeatureInfo.ADAPTER. Decoding appends one element per tag-1 record in input order.
 * Redaction applies FeatureInfo's own redaction to each element and drops the unknown bytes.
 */
package com.aldanex.api.v1.wire

import com.aldanex.wire.FeatureInfo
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
import okio.ByteString

class GetFeaturesResponse(
    features: List<FeatureInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFeaturesResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.aldanex.wire.FeatureInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * immutableCopyOf copies the caller's list, so later changes to the list that was passed in
     * cannot alter this message or a hash already cached.
     */
    val features: List<FeatureInfo> = immutableCopyOf("features", features)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFeaturesResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares element by element and depends on order, so the same features in
        // a different order make two responses unequal.
        if (features != other.features) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode holds a cache where 0 means not yet computed. A combined hash that
        // happens to be 0 is simply recomputed on each call. Example: an unknown-bytes hash of 2
        // and a list hash of 5 give 2*37+5 = 79.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + features.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a response with no features prints as
        // GetFeaturesResponse{}.
        if (features.isNotEmpty()) result += """features=$features"""
        return result.joinToString(prefix = "GetFeaturesResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        features: List<FeatureInfo> = this.features,
        unknownFields: ByteString = this.unknownFields,
    ): GetFeaturesResponse = GetFeaturesResponse(features, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetFeaturesResponse> = object :
            ProtoAdapter<GetFeaturesResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetFeaturesResponse::class,
            "type.googleapis.com/aldanex.api.v1.wire.GetFeaturesResponse",
            Syntax.PROTO_3,
            null,
            "api/feature.proto"
        ) {
            override fun encodedSize(`value`: GetFeaturesResponse): Int {
                var size = value.unknownFields.size
                // asRepeated writes a separate tag-1 record for each element. The size is
                // therefore the sum of each element's tag, length prefix and body, and an empty
                // list adds 0.
                size += FeatureInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.features)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetFeaturesResponse) {
                FeatureInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.features)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse.
            // Writing the unknown bytes first here puts them last, matching the layout of the
            // forward encoder above.
            override fun encode(writer: ReverseProtoWriter, `value`: GetFeaturesResponse) {
                writer.writeBytes(value.unknownFields)
                FeatureInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.features)
            }

            override fun decode(reader: ProtoReader): GetFeaturesResponse {
                // Tag-1 records accumulate rather than overwrite, so an input with two feature
                // records decodes to a two-element list.
                val features = mutableListOf<FeatureInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> features.add(FeatureInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetFeaturesResponse(
                    features = features,
                    unknownFields = unknownFields
                )
            }

            override fun redact(`value`: GetFeaturesResponse): GetFeaturesResponse =
                value.copy(
                    features = value.features.redactElements(FeatureInfo.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}
