/*
 * Defines a proto3 message of four string fields, along with the Wire adapter that converts it to
 * and from protobuf bytes. Instances are immutable: copy builds changed versions, while equality,
 * hashing and toString use the four strings, with equality and hashing also covering the unknown
 * bytes kept from decoding. The companion ADAPTER writes only non-empty strings, so on the wire an
 * empty string and an absent field look the same. Decoding starts each field at "" and fills it
 * from tags 1 to 4, keeping any other tags as unknownFields so that re-encoding passes them
 * through.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each string defaults to "", the proto3 default, and OMIT_IDENTITY marks the field to be left out
 * of output when it holds that default. Tags 1 to 4 here must match the numbers used in the
 * adapter below.
 */
class CreateExternalUser(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "apiKey",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val api_key: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val secret: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateExternalUser, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN)
    /**
     * Kotlin callers use copy instead, because calling this always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two messages are equal only when all four strings and the raw unknown bytes match, so a
     * decoded message carrying extra unknown tags differs from one built directly with the same
     * strings.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateExternalUser) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (api_key != other.api_key) return false
        if (name != other.name) return false
        if (secret != other.secret) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose combined hash is 0 is recomputed on every call. Each step multiplies the
     * running value by 37 and adds the next field's hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + api_key.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + secret.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Every value passes through sanitize before joining, and unknownFields are not printed at
     * all.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "uid=${sanitize(uid)}"
        result += "api_key=${sanitize(api_key)}"
        result += "name=${sanitize(name)}"
        result += "secret=${sanitize(secret)}"
        return result.joinToString(prefix = "CreateExternalUser{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including the unknown bytes.
     */
    fun copy(
        uid: String = this.uid,
        api_key: String = this.api_key,
        name: String = this.name,
        secret: String = this.secret,
        unknownFields: ByteString = this.unknownFields,
    ): CreateExternalUser = CreateExternalUser(uid, api_key, name, secret, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The adapter is registered as LENGTH_DELIMITED, so the whole message is written as a
        // length-prefixed block when it is embedded.
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateExternalUser> = object :
            ProtoAdapter<CreateExternalUser>(
                FieldEncoding.LENGTH_DELIMITED, 
                CreateExternalUser::class, 
                "type.googleapis.com/CreateExternalUser", 
                Syntax.PROTO_3, 
                null, 
                "user_proto.proto"
            ) {
            // This must count exactly the bytes that encode writes. For uid "abc", it counts one
            // key byte for tag 1, one length byte and three content bytes, 5 in total, while empty
            // strings add nothing.
            override fun encodedSize(value: CreateExternalUser): Int {
                var size = value.unknownFields.size
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
                if (value.api_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.api_key)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                if (value.secret != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.secret)
                return size
            }

            // Fields are written in tag order, followed by the unknown bytes unchanged at the end.
            override fun encode(writer: ProtoWriter, value: CreateExternalUser) {
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
                if (value.api_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.api_key)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.secret)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its buffer from the end backward, so the steps run in reverse to
            // yield the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CreateExternalUser) {
                writer.writeBytes(value.unknownFields)
                if (value.secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.secret)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.api_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.api_key)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            }

            // Fields missing from the input stay "", and when a tag repeats, the later value
            // overwrites the earlier one.
            override fun decode(reader: ProtoReader): CreateExternalUser {
                var uid: String = ""
                var api_key: String = ""
                var name: String = ""
                var secret: String = ""
                // forEachTag reads until the message ends and returns the bytes of every tag
                // passed to readUnknownField, which then become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                	when (tag) {
                    	1 -> uid = ProtoAdapter.STRING.decode(reader)
                    	2 -> api_key = ProtoAdapter.STRING.decode(reader)
                    	3 -> name = ProtoAdapter.STRING.decode(reader)
                    	4 -> secret = ProtoAdapter.STRING.decode(reader)
                    	else -> reader.readUnknownField(tag)
                    }
                }
                return CreateExternalUser(
                    uid = uid,
                    api_key = api_key,
                    name = name,
                    secret = secret,
                    unknownFields = unknownFields
                )
            }

            // Keeps the same four strings and drops only the unknown bytes.
            override fun redact(value: CreateExternalUser): CreateExternalUser =
                value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
