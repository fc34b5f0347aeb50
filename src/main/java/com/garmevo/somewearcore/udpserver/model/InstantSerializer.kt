/*
 * Writes an Instant with Instant.toString and reads it back with Instant.parse, so epoch zero
 * travels as 1970-01-01T00:00:00Z.
 */
package com.garmevo.somewearcore.udpserver.model

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A java.time Instant as its ISO-8601 text, the form of a CoT event's time.
 */
object InstantSerializer : KSerializer<Instant> {
    /**
     * The STRING kind makes formats such as JSON emit a bare string, not an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.time.Instant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }

    /**
     * Text that Instant.parse rejects throws DateTimeParseException and fails the whole decode.
     */
    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
}
