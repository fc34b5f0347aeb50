/*
 * Holds an immutable proto3 message with a gRPC host and port, a REST URL and a plaintext flag,
 * together with the Wire adapter that turns it into protobuf bytes and back. Decoding reads each
 * tag into local defaults and then builds one instance. Encoding skips any field equal to its
 * default, so defaults never reach the wire and decode back unchanged. Tags the adapter does not
 * know are kept as unknownFields, written back out on encode, and counted in equality and hashing.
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
 * Each property maps to one numbered field, and OMIT_IDENTITY means an empty string, zero or false
 * counts as absent and is not written.
 */
public class CustomEnvironment(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "grpcHost",
        schemaIndex = 0,
    )
    public val grpc_host: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "grpcPort",
        schemaIndex = 1,
    )
    public val grpc_port: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "restUrl",
        schemaIndex = 2,
    )
    public val rest_url: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val plaintext: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomEnvironment, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so Kotlin callers change a value through copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown field bytes are compared too, so two messages with equal known fields but different
     * unknown bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CustomEnvironment) return false
        if (unknownFields != other.unknownFields) return false
        if (grpc_host != other.grpc_host) return false
        if (grpc_port != other.grpc_port) return false
        if (rest_url != other.rest_url) return false
        if (plaintext != other.plaintext) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that really is 0 is simply recomputed on each call.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + grpc_host.hashCode()
            result = result * 37 + grpc_port.hashCode()
            result = result * 37 + rest_url.hashCode()
            result = result * 37 + plaintext.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize, and unknownFields are left out of the text.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """grpc_host=${sanitize(grpc_host)}"""
        result += """grpc_port=$grpc_port"""
        result += """rest_url=${sanitize(rest_url)}"""
        result += """plaintext=$plaintext"""
        return result.joinToString(prefix = "CustomEnvironment{", separator = ", ", postfix = "}")
    }

    public fun copy(
        grpc_host: String = this.grpc_host,
        grpc_port: Int = this.grpc_port,
        rest_url: String = this.rest_url,
        plaintext: Boolean = this.plaintext,
        unknownFields: ByteString = this.unknownFields,
    ): CustomEnvironment = CustomEnvironment(grpc_host, grpc_port, rest_url, plaintext, unknownFields)

    public companion object {
        // JvmField exposes the adapter to Java as a plain static field.
        @JvmField
        public val ADAPTER: ProtoAdapter<CustomEnvironment> = object : ProtoAdapter<CustomEnvironment>(
            FieldEncoding.LENGTH_DELIMITED, 
            CustomEnvironment::class, 
            "type.googleapis.com/CustomEnvironment", 
            Syntax.PROTO_3, 
            null, 
            "custom_environment_proto.proto"
        ) {
            // The size must match what encode writes: the unknown bytes plus only the non-default
            // fields. For example, grpc_host "ab" adds one key byte, one length byte and two data
            // bytes, 4 in all, and grpc_port 443 adds one key byte and a two-byte varint, 3 in
            // all.
            public override fun encodedSize(value: CustomEnvironment): Int {
                var size = value.unknownFields.size
                if (value.grpc_host != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.grpc_host)
                if (value.grpc_port != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.grpc_port)
                if (value.rest_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.rest_url)
                if (value.plaintext != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.plaintext)
                return size
            }

            // Known fields go out in tag order, and the kept unknown bytes are appended after
            // them.
            public override fun encode(writer: ProtoWriter, value: CustomEnvironment) {
                if (value.grpc_host != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.grpc_host)
                if (value.grpc_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.grpc_port)
                if (value.rest_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rest_url)
                if (value.plaintext != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.plaintext)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run in mirror order to
            // produce the same layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: CustomEnvironment) {
                writer.writeBytes(value.unknownFields)
                if (value.plaintext != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.plaintext)
                if (value.rest_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rest_url)
                if (value.grpc_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.grpc_port)
                if (value.grpc_host != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.grpc_host)
            }

            // Each tag left out of the input keeps its default here. If a tag repeats, the later
            // assignment overwrites the earlier one, so the last value wins.
            public override fun decode(reader: ProtoReader): CustomEnvironment {
                var grpc_host: String = ""
                var grpc_port: Int = 0
                var rest_url: String = ""
                var plaintext: Boolean = false
                // forEachTag hands back the bytes of every tag routed to readUnknownField, and
                // these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> grpc_host = ProtoAdapter.STRING.decode(reader)
                        2 -> grpc_port = ProtoAdapter.UINT32.decode(reader)
                        3 -> rest_url = ProtoAdapter.STRING.decode(reader)
                        4 -> plaintext = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CustomEnvironment(
                    grpc_host = grpc_host,
                    grpc_port = grpc_port,
                    rest_url = rest_url,
                    plaintext = plaintext,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared, since none of the four known fields is marked as
            // redacted, so their values pass through unchanged.
            public override fun redact(value: CustomEnvironment): CustomEnvironment = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization stream version for this class.
        private const val serialVersionUID: Long = 0L
    }
}
