/*
 * Wraps the Opus library behind CodecHelper for mono VoIP audio. The codec passed in sets the
 * sample rate and bitrate: AudioCodecOpus uses 8000 Hz at 6000, and any other codec uses 12000 Hz
 * at 10000. The encoder and decoder are separate Opus instances, each initialised on first use,
 * and both use the 960 frame-size constant.
 */
package com.garmevo.somewearcore.audio

import com.aldanex.gen.MediaProto.AudioCodec
import com.aldanex.gen.MediaProto.AudioCodec.AudioCodecOpus
import com.theeasiestway.opus.Constants
import com.theeasiestway.opus.Opus

class OpusHelper(val codec: AudioCodec) : CodecHelper {
    companion object {
        val OpusSampleRate = Constants.SampleRate._8000()
        val OpusChannels = Constants.Channels.mono()
        val OpusApplication = Constants.Application.voip()
        val OpusFrameSize = Constants.FrameSize._960()
        val OpusBitRate = Constants.Bitrate.instance(6_000)
        val OpusComplexity = Constants.Complexity.instance(10)
    }

    /**
     * Both the encoder and the decoder initialise with this value, so the two sides of one helper
     * use the same rate.
     */
    val sampleRate = if (codec == AudioCodecOpus) OpusSampleRate
    else Constants.SampleRate._12000()

    private val opusEncoder by lazy {
        val encoder = Opus()
        val bitRate = if (codec == AudioCodecOpus) OpusBitRate
        else Constants.Bitrate.instance(10_000)
        // The encoder is initialised first, and then bitrate and complexity are applied to it.
        encoder.encoderInit(sampleRate, OpusChannels, OpusApplication)
        encoder.encoderSetBitrate(bitRate)
        encoder.encoderSetComplexity(OpusComplexity)
        return@lazy encoder
    }
    private val opusDecoder by lazy {
        val decoder = Opus()
        decoder.decoderInit(sampleRate, OpusChannels)
        return@lazy decoder
    }

    override fun encode(byteArray: ByteArray): ByteArray {
        // The same frame-size constant is passed whatever sample rate was chosen above.
        return opusEncoder.encode(byteArray, OpusFrameSize)
    }

    override fun encoderRelease() {
        opusEncoder.encoderRelease()
    }

    override fun decode(byteArray: ByteArray): ByteArray {
        return opusDecoder.decode(byteArray, OpusFrameSize)
    }

    override fun decoderRelease() {
        // The release methods read the lazy properties, so releasing a side never used first
        // creates and initialises it.
        opusDecoder.decoderRelease()
    }
}
