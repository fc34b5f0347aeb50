/*
 * Adapts Codec2Encoder and Codec2Decoder to CodecHelper, building each on first use with the mode
 * from codec.toCodecMode(). If that mode is null, the !! throws NullPointerException at that first
 * use. The encoder and decoder hold separate native handles and are released separately.
 */
package com.garmevo.somewearcore.audio

import com.aldanex.gen.MediaProto.AudioCodec
import java.io.IOException

class Codec2Helper(codec: AudioCodec) : CodecHelper {

    private val codec2Encoder by lazy {
        Codec2Encoder(codec.toCodecMode()!!)
    }
    private val codec2Decoder by lazy {
        Codec2Decoder(codec.toCodecMode()!!)
    }

    @Throws(IOException::class)
    override fun encode(byteArray: ByteArray): ByteArray {
        return codec2Encoder.encodeByteArray(byteArray)
    }

    override fun encoderRelease() {
        codec2Encoder.destroy()
    }

    @Throws(IOException::class)
    override fun decode(byteArray: ByteArray): ByteArray {
        return codec2Decoder.decodeByteArray(byteArray)
    }

    override fun decoderRelease() {
        codec2Decoder.destroy()
    }
}
