/*
 * Writes an Int in full as an unsigned varint, or as a signed varint of its difference from a
 * given base, and reads it back either way.
 */
package com.garmevo.somewearcore.cot

import com.google.protobuf.CodedInputStream
import com.garmevo.somewearcore.SerializationUtil

/**
 * An Int that can be serialized and deserialized, optionally delta compressed against a base value.
 */
data class SerializableInt32(
    override val value: Int
): SerializableValue<Int> {
    override fun serialize(base: Int?): ByteArray {
        // The bytes do not record which form was used, so deserialize needs the writer's base.
        return if (base == null)
            SerializationUtil.writeUVarint32(value)
        else
            SerializationUtil.writeSVarint32(value - base)
    }

    companion object {
        fun deserialize(base: Int?, dataInputStream: CodedInputStream) =
            if (base == null) {
                SerializableInt32(
                    SerializationUtil.readUVarint32(dataInputStream)
                )
            } else {
                SerializableInt32(
                    base + SerializationUtil.readSVarint32(dataInputStream)
                )
            }
    }
}
