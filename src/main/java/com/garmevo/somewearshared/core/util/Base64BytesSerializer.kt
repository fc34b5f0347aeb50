/*
 * Lets kotlinx.serialization store byte arrays as one Base64 text value instead of a list of
 * numbers, using the shared base64Encode and base64Decode helpers in each direction.
 */
package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.util.base64Decode
import com.garmevo.somewearshared.util.base64Encode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object Base64BytesSerializer : KSerializer<ByteArray> {

    /**
     * Declared as a primitive string so formats treat the field as a plain string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Base64Bytes", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ByteArray) {
        val base64String = value.base64Encode()
        encoder.encodeString(base64String)
    }

    override fun deserialize(decoder: Decoder): ByteArray {
        val base64String = decoder.decodeString()
        // Any failure on malformed text comes from base64Decode and is not caught here.
        return base64String.base64Decode()
    }
}
