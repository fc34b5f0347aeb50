package com.garmevo.somewearcore.cot

import com.google.protobuf.CodedInputStream
import com.garmevo.somewearcore.SerializationUtil

/**
 * A String that can be serialized and deserialized.
 *
 * Note: Strings are always written in full; the base value is ignored.
 */
data class SerializableString(
    override val value: String
): SerializableValue<String> {
    override fun serialize(base: String?): ByteArray {
        // The base is ignored, so repeated strings cost their full length every time.
        return SerializationUtil.writeString(value)
    }

    companion object {
        fun deserialize(base: String?, dataInputStream: CodedInputStream): SerializableString  {
            // Throws NullPointerException if readString returns null.
            return SerializableString(SerializationUtil.readString(dataInputStream)!!)
        }
    }
}
