/*
 * Represents a proto3 message with no declared fields, whose only state is unknownFields, the raw
 * bytes of whatever tags a decoder met. ADAPTER decodes every tag into those bytes and writes them
 * back unchanged. Size, equality, hash and copy therefore all reduce to that single ByteString.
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

class EventStreamRequest(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventStreamRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin, so instances come only from the
     * constructor, copy or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventStreamRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike EventStreamPayload, this hash is not cached and is recomputed from unknownFields on
     * each call. It stays consistent with equals, which compares only those bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        // The list stays empty, so the output is always EventStreamRequest{}, whatever
        // unknownFields holds.
        val result = mutableListOf<String>()
        return result.joinToString(
            prefix = "EventStreamRequest{",
            separator = ", ",
            postfix = "}",
        )
    }

    fun copy(unknownFields: ByteString = this.unknownFields): EventStreamRequest =
        EventStreamRequest(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EventStreamRequest> = object :
            ProtoAdapter<EventStreamRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            EventStreamRequest::class, 
            "type.googleapis.com/aldanex.api.v1.wire.EventStreamRequest", 
            Syntax.PROTO_3, 
            null, 
            "api/event.proto"
        ) {
            override fun encodedSize(value: EventStreamRequest): Int {
                // The size is just the unknown bytes, so a request decoded from an empty buffer
                // encodes back to 0 bytes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EventStreamRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EventStreamRequest) {
                // With only one block of bytes to write, the reverse writer needs no reordering.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EventStreamRequest {
                // Every tag is treated as unknown and kept, so fields from a sender with a larger
                // schema survive a decode and re-encode.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EventStreamRequest(
                    unknownFields = unknownFields
                )
            }

            // Redaction drops all stored bytes, which leaves an empty request.
            override fun redact(value: EventStreamRequest): EventStreamRequest =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
