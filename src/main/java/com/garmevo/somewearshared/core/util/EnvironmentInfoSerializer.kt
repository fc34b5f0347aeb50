/*
 * Serializes SharedEnvironmentInfo as a single string. It writes encodedUrl and reads the value
 * back through fromUrl, falling back to the default info when fromUrl yields null.
 */
package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.service.SharedEnvironmentInfo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("EXPERIMENTAL_OPT_IN_USAGE")
object EnvironmentInfoSerializer : KSerializer<SharedEnvironmentInfo> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EnvironmentInfoString", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SharedEnvironmentInfo) {
        encoder.encodeString(value.encodedUrl)
    }

    /**
     * A stored string that fromUrl cannot turn into info does not fail decoding; it becomes the
     * default environment info.
     */
    override fun deserialize(decoder: Decoder): SharedEnvironmentInfo {
        return SharedEnvironmentInfo.fromUrl(decoder.decodeString())
            ?: SharedEnvironmentInfo.default()
    }
}
