/*
 * Carries a user id, a device id and a list of Event messages as a proto3 message, and ADAPTER
 * converts it to and from the protobuf wire format. Decoding fills the fields from tags 1 to 3 and
 * keeps every other tag as raw bytes in unknownFields, which encoding writes back so that
 * unrecognized data survives a round trip. Equality, hashing, toString and copy all work on the
 * same three fields plus unknownFields. The hash is computed once and then cached in the base
 * class's hashCode slot.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class EventStreamPayload(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val userId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val deviceId: String = "",
    events: List<Event> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventStreamPayload, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "com.aldanex.api.v1.wire.Event#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    val events: List<Event> = immutableCopyOf("events", events)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError, and DeprecationLevel.HIDDEN keeps Kotlin code from calling it,
     * so new instances come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventStreamPayload) return false
        // unknownFields are compared too, so two payloads with identical known fields but
        // different extra tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (userId != other.userId) return false
        if (deviceId != other.deviceId) return false
        if (events != other.events) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash is not computed yet; a real hash of zero is simply recomputed on
        // each call. Multiplying by 37 before each add makes field order matter, so swapping the
        // userId and deviceId values changes the result.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + userId.hashCode()
            result = result * 37 + deviceId.hashCode()
            result = result * 37 + events.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both ids always appear, even when empty, while events appear only when the list is
        // non-empty.
        result += """userId=${sanitize(userId)}"""
        result += """deviceId=${sanitize(deviceId)}"""
        if (events.isNotEmpty()) result += """events=$events"""
        return result.joinToString(
            prefix = "EventStreamPayload{",
            separator = ", ",
            postfix = "}",
        )
    }

    fun copy(
        userId: String = this.userId,
        deviceId: String = this.deviceId,
        events: List<Event> = this.events,
        unknownFields: ByteString = this.unknownFields,
    ): EventStreamPayload = EventStreamPayload(userId, deviceId, events, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EventStreamPayload> = object : ProtoAdapter<EventStreamPayload>(
            FieldEncoding.LENGTH_DELIMITED,
            EventStreamPayload::class,
            "type.googleapis.com/aldanex.api.v1.wire.EventStreamPayload",
            Syntax.PROTO_3,
            null,
            "api/event.proto"
        ) {
            override fun encodedSize(value: EventStreamPayload): Int {
                var size = value.unknownFields.size
                // Empty strings are skipped because proto3 leaves default values off the wire, and
                // this rule must match encode exactly. For example, userId "abc" adds 1 key byte,
                // 1 length byte and 3 data bytes, for 5 in total.
                if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
                if (value.deviceId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deviceId)
                // Each event gets its own tag-3 key and length prefix, and an empty list adds 0.
                size += Event.ADAPTER.asRepeated().encodedSizeWithTag(3, value.events)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EventStreamPayload) {
                if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
                if (value.deviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deviceId)
                Event.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.events)
                // Unknown fields are written last, after the known ones, so they are re-emitted as
                // they were received.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EventStreamPayload) {
                // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to
                // the forward encode. Both produce the same byte order: tag 1, tag 2, tag-3
                // events, then unknown fields.
                writer.writeBytes(value.unknownFields)
                Event.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.events)
                if (value.deviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deviceId)
                if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
            }

            override fun decode(reader: ProtoReader): EventStreamPayload {
                var userId: String = ""
                var deviceId: String = ""
                val events = mutableListOf<Event>()
                // forEachTag runs the block for each tag until the message ends and returns the
                // bytes gathered by readUnknownField. A repeated tag 1 or 2 overwrites the earlier
                // value, so the last one wins, while each tag 3 appends one event.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> userId = ProtoAdapter.STRING.decode(reader)
                        2 -> deviceId = ProtoAdapter.STRING.decode(reader)
                        3 -> events.add(Event.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EventStreamPayload(
                    userId = userId,
                    deviceId = deviceId,
                    events = events,
                    unknownFields = unknownFields
                )
            }

            // Clears unknownFields and redacts each event through Event's adapter; userId and
            // deviceId are kept unchanged.
            override fun redact(value: EventStreamPayload): EventStreamPayload = value.copy(
                events = value.events.redactElements(Event.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
