/*
 * Holds one proto3 string, workspace_id under tag 1, together with any unknown fields, and
 * serializes it through ADAPTER. The default empty id is treated as absent: encodedSize and both
 * encoders skip it, so it produces no tag-1 bytes and decode falls back to the same default.
 * Equality, the cached hash and copy cover both the id and the unknown bytes. Redaction keeps the
 * id and clears only the unknown bytes.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * OMIT_IDENTITY means the field is left off the wire when it holds its default value. jsonName
 * gives the camelCase key used for JSON.
 */
class GetFileMetadataRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workspaceId",
        schemaIndex = 0,
    )
    val workspace_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFileMetadataRequest, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFileMetadataRequest) return false
        if (unknownFields != other.unknownFields) return false
        // Ids compare by string content, so two requests built from equal strings with no unknown
        // bytes are equal.
        if (workspace_id != other.workspace_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: an unknown-bytes hash of 0, the value for empty bytes, and an id hash of 10
            // give 0*37+10 = 10, which is then cached.
            result = result * 37 + workspace_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is printed even when empty, giving GetFileMetadataRequest{workspace_id=}.
        // sanitize escapes delimiter characters such as commas and braces so the id cannot distort
        // the printed structure.
        result += """workspace_id=${sanitize(workspace_id)}"""
        return result.joinToString(prefix = "GetFileMetadataRequest{", separator = ", ", postfix = "}")
    }

    fun copy(workspace_id: String = this.workspace_id, unknownFields: ByteString = this.unknownFields):
            GetFileMetadataRequest = GetFileMetadataRequest(workspace_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetFileMetadataRequest> = object : ProtoAdapter<GetFileMetadataRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetFileMetadataRequest::class,
            "type.googleapis.com/aldanex.api.v1.wire.GetFileMetadataRequest",
            Syntax.PROTO_3,
            null,
            "api/file.proto"
        ) {
            override fun encodedSize(`value`: GetFileMetadataRequest): Int {
                var size = value.unknownFields.size
                // This check must match the one in both encoders. If the size counted a field that
                // encode skips, or the reverse, the length written for this message would not
                // match its bytes.
                if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.workspace_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetFileMetadataRequest) {
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.workspace_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GetFileMetadataRequest) {
                // In the reverse writer, writing the unknown bytes before the id places them after
                // it in the final output, the same order the forward encoder produces.
                writer.writeBytes(value.unknownFields)
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.workspace_id)
            }

            override fun decode(reader: ProtoReader): GetFileMetadataRequest {
                var workspace_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each later value replaces the earlier
                        // one, so the last occurrence wins.
                        1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetFileMetadataRequest(
                    workspace_id = workspace_id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; workspace_id is copied through unchanged into
            // the redacted message.
            override fun redact(`value`: GetFileMetadataRequest): GetFileMetadataRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
