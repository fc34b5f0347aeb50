package com.garmevo.somewearcore.cot

import com.google.protobuf.CodedInputStream
import com.garmevo.somewearcore.SerializationUtil
import java.time.Instant

/**
 * An Instant (timestamp) that can be serialized and deserialized, optionally delta compressed against a base value.
 *
 * Note: This implementation only uses seconds and ignores nanoseconds. Sub-second precision is lost.
 * Timestamps are stored as Unix epoch seconds (UTC).
 */
data class SerializableInstant(
    override val value: Instant
): SerializableValue<Instant> {
    override fun serialize(base: Instant?): ByteArray {
        return if (base == null)
            // Only epoch seconds that fit a signed 32-bit Int round-trip.
            SerializationUtil.writeFixedInt32(value.epochSecond.toInt())
        else
            SerializationUtil.writeSVarint32((value.epochSecond - base.epochSecond).toInt())
    }

    companion object {
        fun deserialize(base: Instant?, dataInputStream: CodedInputStream) =
            if (base == null) {
                SerializableInstant(
                    Instant.ofEpochSecond(SerializationUtil.readFixedInt32(dataInputStream).toLong())
                )
            } else {
                // The delta is whole seconds relative to base: base 1000s and value 1005s write 5.
                // The difference must fit an Int.
                SerializableInstant(
                    base.plusSeconds(SerializationUtil.readSVarint32(dataInputStream).toLong())
                )
            }
    }
}
