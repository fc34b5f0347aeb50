// Stand-in for the theeasiestway Opus codec (served by no registry), written from its callers in
// somewearcore/audio/OpusHelper.kt. It is not Opus: each frame of 16-bit little-endian mono PCM is
// stored as one shift byte and one byte per sample (the sample shifted right until the frame's
// peak fits a signed byte), a lossy 2:1 block quantiser that decodes back to PCM of the same
// length. Bitrate, complexity and sample rate do not change it. Partial frames wait in the
// encoder or decoder for the bytes of the next call.
package com.theeasiestway.opus

import java.io.ByteArrayOutputStream
import kotlin.math.abs

class Opus {
    private var encoderPending = ByteArray(0)
    private var decoderPending = ByteArray(0)

    fun encoderInit(
        sampleRate: Constants.SampleRate,
        channels: Constants.Channels,
        application: Constants.Application,
    ) {
        encoderPending = ByteArray(0)
    }

    fun encoderSetBitrate(bitrate: Constants.Bitrate) {}

    fun encoderSetComplexity(complexity: Constants.Complexity) {}

    /** Encodes every whole frame of [bytes] and what an earlier call left over. */
    fun encode(bytes: ByteArray, frameSize: Constants.FrameSize): ByteArray {
        val input = encoderPending + bytes
        val pcmFrameBytes = frameSize.samples * 2
        val output = ByteArrayOutputStream()
        var offset = 0
        while (input.size - offset >= pcmFrameBytes) {
            val samples = IntArray(frameSize.samples) { i ->
                val at = offset + i * 2
                (input[at].toInt() and 0xFF) or (input[at + 1].toInt() shl 8)
            }
            val peak = samples.maxOf { abs(it) }
            var shift = 0
            while ((peak shr shift) > 127) shift++
            output.write(shift)
            samples.forEach { output.write((it shr shift).coerceIn(-128, 127)) }
            offset += pcmFrameBytes
        }
        encoderPending = input.copyOfRange(offset, input.size)
        return output.toByteArray()
    }

    fun encoderRelease() {
        encoderPending = ByteArray(0)
    }

    fun decoderInit(sampleRate: Constants.SampleRate, channels: Constants.Channels) {
        decoderPending = ByteArray(0)
    }

    /** Decodes every whole encoded frame of [bytes] and what an earlier call left over. */
    fun decode(bytes: ByteArray, frameSize: Constants.FrameSize): ByteArray {
        val input = decoderPending + bytes
        val encodedFrameBytes = 1 + frameSize.samples
        val output = ByteArrayOutputStream()
        var offset = 0
        while (input.size - offset >= encodedFrameBytes) {
            val shift = input[offset].toInt()
            // Half a step back up, so a value is restored to the middle of the range it stood for.
            val half = (1 shl shift) shr 1
            for (i in 1..frameSize.samples) {
                val sample = (input[offset + i].toInt() shl shift) + half
                output.write(sample and 0xFF)
                output.write((sample shr 8) and 0xFF)
            }
            offset += encodedFrameBytes
        }
        decoderPending = input.copyOfRange(offset, input.size)
        return output.toByteArray()
    }

    fun decoderRelease() {
        decoderPending = ByteArray(0)
    }
}
