/*
 * Defines a protocol buffer message with an access token, a refresh token, an expiration number
 * for each and an optional nested identity record. It also defines the companion ADAPTER that
 * turns it into bytes and back. The adapter's size, encode and decode methods must agree on the
 * same five tags. Each of them skips a field that holds its default value, so an empty string, a
 * zero and null never reach the wire. Any tags the decoder does not know are kept in unknownFields
 * and written back out after the known fields.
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
 * Every field defaults to its proto3 default, which is an empty string, zero or null. So a message
 * decoded from empty bytes equals SignInResponse(). Both expirations are read with the UINT32
 * adapter but stored as a signed Int, so a wire value above Int.MAX_VALUE shows up here as a
 * negative number.
 */
class SignInResponse(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "accessToken",
            schemaIndex = 0
    )
    val access_token: String = "",
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "accessExpiration",
            schemaIndex = 1
    )
    val access_expiration: Int = 0,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "refreshToken",
            schemaIndex = 2
    )
    val refresh_token: String = "",
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "refreshExpiration",
            schemaIndex = 3
    )
    val refresh_expiration: Int = 0,
    @field:WireField(
            tag = 5,
            adapter = "com.aldanex.wire.IdentityRecord#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4
    )
    val identity: IdentityRecord? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SignInResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin callers, and it always throws. Use copy to derive a changed message.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields take part in equality. Two responses with the same known fields are still
     * unequal if one was decoded with extra tags that the other lacks.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SignInResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (access_token != other.access_token) return false
        if (access_expiration != other.access_expiration) return false
        if (refresh_token != other.refresh_token) return false
        if (refresh_expiration != other.refresh_expiration) return false
        if (identity != other.identity) return false
        return true
    }

    /**
     * The hash is cached in the Message base class, with 0 meaning not yet computed. A message
     * whose hash really comes out as 0 is therefore rehashed on every call, which is correct but
     * not cached.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + access_token.hashCode()
            result = result * 37 + access_expiration.hashCode()
            result = result * 37 + refresh_token.hashCode()
            result = result * 37 + refresh_expiration.hashCode()
            result = result * 37 + (identity?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The strings go through the library's sanitize helper before joining. The identity entry is
     * left out when it is null, while the other four fields always appear, even at their defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """access_token=${sanitize(access_token)}"""
        result += """access_expiration=$access_expiration"""
        result += """refresh_token=${sanitize(refresh_token)}"""
        result += """refresh_expiration=$refresh_expiration"""
        if (identity != null) result += """identity=$identity"""
        return result.joinToString(prefix = "SignInResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance rather than changing this one. Fields that are not named keep their
     * current values, including the unknown fields.
     */
    fun copy(
        access_token: String = this.access_token,
        access_expiration: Int = this.access_expiration,
        refresh_token: String = this.refresh_token,
        refresh_expiration: Int = this.refresh_expiration,
        identity: IdentityRecord? = this.identity,
        unknownFields: ByteString = this.unknownFields
    ): SignInResponse = SignInResponse(access_token, access_expiration, refresh_token, refresh_expiration, identity, unknownFields)

    companion object {
        // A single shared adapter declared with proto3 syntax and length-delimited encoding. The
        // constructor's Message base receives it, so encoding a message goes through this object.
        @JvmField
        val ADAPTER: ProtoAdapter<SignInResponse> = object : ProtoAdapter<SignInResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            SignInResponse::class, 
            "type.googleapis.com/SignInResponse",
            Syntax.PROTO_3, 
            null, 
            "user_proto.proto"
        ) {
            // The writer relies on this size for length prefixes, so its conditions must match
            // encode exactly. For example, access_token "abc" costs 1 tag byte, 1 length byte and
            // 3 bytes of text, which is 5. access_expiration 300 adds 1 tag byte and a 2-byte
            // varint, which is 3. With nothing else set the total is 8 plus the size of the
            // unknown fields.
            override fun encodedSize(value: SignInResponse): Int {
                var size = value.unknownFields.size
                if (value.access_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.access_token)
                if (value.access_expiration != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.access_expiration)
                if (value.refresh_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.refresh_token)
                if (value.refresh_expiration != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.refresh_expiration)
                if (value.identity != null) size += IdentityRecord.ADAPTER.encodedSizeWithTag(5, value.identity)
                return size
            }

            // Writes tags in ascending order 1 to 5, then appends the preserved unknown bytes at
            // the end.
            override fun encode(writer: ProtoWriter, value: SignInResponse) {
                if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.access_token)
                if (value.access_expiration != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.access_expiration)
                if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.refresh_token)
                if (value.refresh_expiration != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.refresh_expiration)
                if (value.identity != null) IdentityRecord.ADAPTER.encodeWithTag(writer, 5, value.identity)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the calls run backwards from
            // the unknown bytes to tag 1. The resulting bytes come out in the same order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SignInResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.identity != null) IdentityRecord.ADAPTER.encodeWithTag(writer, 5, value.identity)
                if (value.refresh_expiration != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.refresh_expiration)
                if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.refresh_token)
                if (value.access_expiration != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.access_expiration)
                if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.access_token)
            }

            // Locals start at the defaults, so any tag missing from the input leaves its field at
            // that default.
            override fun decode(reader: ProtoReader): SignInResponse {
                var access_token: String = ""
                var access_expiration: Int = 0
                var refresh_token: String = ""
                var refresh_expiration: Int = 0
                var identity: IdentityRecord? = null
                // Returns the bytes of every tag that readUnknownField handled, and these become
                // unknownFields on the result.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> access_token = ProtoAdapter.STRING.decode(reader)
                        // A uint32 that does not fit an Int wraps; for example 4294967295 decodes
                        // to -1.
                        2 -> access_expiration = ProtoAdapter.UINT32.decode(reader)
                        3 -> refresh_token = ProtoAdapter.STRING.decode(reader)
                        4 -> refresh_expiration = ProtoAdapter.UINT32.decode(reader)
                        // If tag 5 appears more than once, each decode replaces the previous
                        // record and the last one wins.
                        5 -> identity = IdentityRecord.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SignInResponse(access_token = access_token, access_expiration = access_expiration, refresh_token = refresh_token, refresh_expiration = refresh_expiration, identity = identity, unknownFields = unknownFields)
            }

            // Redacts the nested identity through its own adapter and drops the unknown fields.
            // The token and expiration fields are copied unchanged.
            override fun redact(value: SignInResponse): SignInResponse = value.copy(identity = value.identity?.let(IdentityRecord.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
