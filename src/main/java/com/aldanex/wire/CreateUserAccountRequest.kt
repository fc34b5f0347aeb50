/*
 * Carries an email and a workspace identifier as an immutable proto3 request message, and converts
 * it to and from protobuf bytes through the shared ADAPTER. The empty string is each field's
 * default; size calculation and both encoders skip it, and decoding restores it when the tag is
 * absent. Bytes for unrecognised tags survive a decode-encode round trip in unknownFields and take
 * part in equals and hashCode. New values come only from the constructor or copy.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

class CreateUserAccountRequest(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val email: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workspaceId",
        schemaIndex = 1,
    )
    val workspace_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateUserAccountRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws: Kotlin code builds instances with the constructor or copy, and the HIDDEN
     * deprecation blocks calls from Kotlin source.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateUserAccountRequest) return false
        // Because unknownFields is compared first, requests with the same email and workspace_id
        // but different retained unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (email != other.email) return false
        if (workspace_id != other.workspace_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not computed. A
        // hash of exactly 0 is recomputed on each call, which is harmless since every field is
        // immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + email.hashCode()
            result = result * 37 + workspace_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes characters such as commas and braces, so a value cannot be mistaken for
        // the list's separators or brackets.
        result += """email=${sanitize(email)}"""
        result += """workspace_id=${sanitize(workspace_id)}"""
        return result.joinToString(prefix = "CreateUserAccountRequest{", separator = ", ", postfix = "}")
    }

    fun copy(email: String = this.email, workspace_id: String = this.workspace_id, unknownFields: ByteString =
            this.unknownFields): CreateUserAccountRequest = CreateUserAccountRequest(email, workspace_id, unknownFields)

    companion object {
        // LENGTH_DELIMITED is the framing used when the request is nested in another message. The
        // type URL and file name give its schema identity.
        @JvmField
        val ADAPTER: ProtoAdapter<CreateUserAccountRequest> = object : ProtoAdapter<CreateUserAccountRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateUserAccountRequest::class, 
            "type.googleapis.com/CreateUserAccountRequest", 
            Syntax.PROTO_3, 
            null, 
            "user_proto.proto"
        ) {
            override fun encodedSize(value: CreateUserAccountRequest): Int {
                var size = value.unknownFields.size
                if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
                if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.workspace_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreateUserAccountRequest) {
                // Known fields go out in tag order, then the retained unknown bytes are appended
                // unchanged.
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.workspace_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CreateUserAccountRequest) {
                // ReverseProtoWriter builds its output from the end, so the reversed order here
                // (unknown bytes, tag 2, tag 1) produces the same bytes as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.workspace_id)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
            }

            override fun decode(reader: ProtoReader): CreateUserAccountRequest {
                var email: String = ""
                var workspace_id: String = ""
                // Reading continues to the end of the message. A repeated tag keeps its last
                // value, and other tags are collected by readUnknownField into the returned bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> email = ProtoAdapter.STRING.decode(reader)
                        2 -> workspace_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateUserAccountRequest(
                    email = email,
                    workspace_id = workspace_id,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped; email and workspace_id are kept as they are, because
            // neither field carries a redacted flag.
            override fun redact(value: CreateUserAccountRequest): CreateUserAccountRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
