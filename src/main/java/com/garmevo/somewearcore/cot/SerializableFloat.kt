package com.garmevo.somewearcore.cot

import com.google.protobuf.CodedInputStream
import com.garmevo.somewearcore.SerializationUtil

/**
 * A Float that can be serialized and deserialized, optionally delta compressed against a base value.
 *
 * Without a base the full float is written. With a base, the IEEE 754 bit patterns of both
 * values are taken as integers and only their difference is written.
 */
data class SerializableFloat(
    override val value: Float
): SerializableValue<Float> {
    /**
     * Callers must pass the same base to deserialize as was passed here, or the decoded value
     * differs.
     */
    override fun serialize(base: Float?): ByteArray {
        return if (base == null)
            SerializationUtil.writeFloat(value)
        else {
            // Nearby floats have nearby bit patterns, so the delta stays small: 1.0f and the next
            // float up differ by 1. Int subtraction wraps, and deserialize adds with the same
            // wrap, so any pair round-trips.
            SerializationUtil.writeSVarint32(value.toBits() - base.toBits())
        }
    }

    companion object {
        fun deserialize(base: Float?, dataInputStream: CodedInputStream) =
            if (base == null) {
                SerializableFloat(
                    SerializationUtil.readFloat(dataInputStream)
                )
            } else {
                val delta = SerializationUtil.readSVarint32(dataInputStream)

                SerializableFloat(
                    Float.fromBits(base.toBits() + delta)
                )
            }
    }
}
