/*
 * Common interface for byte-array audio codecs, with separate release calls for the encoder and
 * decoder sides. from picks OpusHelper for AudioCodecOpus and AudioCodecOpusCustom and
 * Codec2Helper for every other codec.
 */
package com.garmevo.somewearcore.audio

import com.aldanex.gen.MediaProto.AudioCodec
import com.aldanex.gen.MediaProto.AudioCodec.AudioCodecOpus
import com.aldanex.gen.MediaProto.AudioCodec.AudioCodecOpusCustom
import java.io.IOException

interface CodecHelper {
    @Throws(IOException::class)
    fun encode(byteArray: ByteArray): ByteArray
    fun encoderRelease()
    @Throws(IOException::class)
    fun decode(byteArray: ByteArray): ByteArray
    fun decoderRelease()

    companion object {
        fun from(codec: AudioCodec): CodecHelper {
            return when (codec) {
                AudioCodecOpus,
                AudioCodecOpusCustom ->
                    OpusHelper(codec)
                else -> Codec2Helper(codec)
            }
        }
    }
}
