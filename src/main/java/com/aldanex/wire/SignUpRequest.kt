/*
 * Defines a protocol buffer message that carries a username, a password and a full name, along
 * with its companion ADAPTER for encoding and decoding. All three fields are strings that default
 * to empty, and an empty string is never written to the wire. Decoding therefore yields an empty
 * string for any field that is absent. Tags other than 1 to 3 are kept as unknownFields and
 * re-emitted after the known fields, so a message passed through this class keeps data it does not
 * model.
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
import okio.ByteString

/**
 * Field names follow the proto schema, and only full_name declares a separate JSON name. A
 * default-constructed request encodes to the unknown bytes alone, which are zero bytes when
 * unknownFields is empty.
 */
class SignUpRequest(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val username: String = "",
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    )
    val password: String = "",
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "fullName",
            schemaIndex = 2
    )
    val full_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SignUpRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws and is hidden from Kotlin. Derive changed requests with copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the unknown fields before the three strings, so requests that match on the strings
     * but carry different extra tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SignUpRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (username != other.username) return false
        if (password != other.password) return false
        if (full_name != other.full_name) return false
        return true
    }

    /**
     * The cached value lives in the base class, and 0 stands for not computed. The mix multiplies
     * by 37 before adding each field in declaration order, so changing the field order changes
     * every hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + username.hashCode()
            result = result * 37 + password.hashCode()
            result = result * 37 + full_name.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All three values appear even when empty, and each passes through the library's sanitize
     * helper.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """username=${sanitize(username)}"""
        result += """password=${sanitize(password)}"""
        result += """full_name=${sanitize(full_name)}"""
        return result.joinToString(prefix = "SignUpRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a fresh request, and any argument that is omitted falls back to this request's
     * value.
     */
    fun copy(
        username: String = this.username,
        password: String = this.password,
        full_name: String = this.full_name,
        unknownFields: ByteString = this.unknownFields
    ): SignUpRequest = SignUpRequest(username, password, full_name, unknownFields)

    companion object {
        // The one adapter instance that the constructor passes to the Message base. It serves
        // every encode and decode of this type.
        @JvmField
        val ADAPTER: ProtoAdapter<SignUpRequest> = object : ProtoAdapter<SignUpRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SignUpRequest::class, 
            "type.googleapis.com/SignUpRequest",
            Syntax.PROTO_3, 
            null, 
            "user_proto.proto"
        ) {
            // Must skip exactly the fields that encode skips, or the length prefixes written
            // around this message would be wrong. For example, username "bob" alone gives 1 tag
            // byte, 1 length byte and 3 bytes of text, which is 5.
            override fun encodedSize(value: SignUpRequest): Int {
                var size = value.unknownFields.size
                if (value.username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.username)
                if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
                if (value.full_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.full_name)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SignUpRequest) {
                if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.username)
                if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
                if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.full_name)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written from the end of the buffer backwards, so the output still lists
            // tags 1 to 3 and then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: SignUpRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.full_name)
                if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
                if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.username)
            }

            // A repeated tag overwrites the earlier value, so the last occurrence of each string
            // is kept.
            override fun decode(reader: ProtoReader): SignUpRequest {
                var username: String = ""
                var password: String = ""
                var full_name: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> username = ProtoAdapter.STRING.decode(reader)
                        2 -> password = ProtoAdapter.STRING.decode(reader)
                        3 -> full_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SignUpRequest(username = username, password = password, full_name = full_name, unknownFields = unknownFields)
            }

            // Redaction only clears the unknown fields. The username, password and full name are
            // copied as they are.
            override fun redact(value: SignUpRequest): SignUpRequest = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
