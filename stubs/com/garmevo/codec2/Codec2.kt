// Stand-in for the native Codec2 speech codec binding (served by no registry), written from its
// callers somewearcore/audio/Codec2Encoder.kt and Codec2Decoder.kt. It is not Codec2: every mode
// takes frames of 160 samples (20 ms at 8000 Hz) and stores each sample as one mu-law byte
// (sign and 7 bits of ln(1 + mu|x|) / ln(1 + mu), mu = 255), a lossy quantiser that decodes back
// to 160 samples. It keeps no state, so the handle is the mode itself.
package com.garmevo.codec2

import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sign

object Codec2 {
    private const val SAMPLES_PER_FRAME = 160
    private const val MU = 255.0

    fun create(mode: Int): Long = mode.toLong()

    fun getSamplesPerFrame(handle: Long): Int = SAMPLES_PER_FRAME

    /** Bytes of one encoded frame. */
    fun getBitsSize(handle: Long): Int = SAMPLES_PER_FRAME

    fun encode(handle: Long, pcm: ShortArray, encoded: ByteArray) {
        for (i in 0 until SAMPLES_PER_FRAME) {
            val x = pcm[i] / 32768.0
            val companded = sign(x) * ln(1 + MU * abs(x)) / ln(1 + MU)
            encoded[i] = (companded * 127).roundToInt().toByte()
        }
    }

    fun decode(handle: Long, pcm: ShortArray, encoded: ByteArray) {
        for (i in 0 until SAMPLES_PER_FRAME) {
            val y = encoded[i] / 127.0
            val x = sign(y) * ((1 + MU).pow(abs(y)) - 1) / MU
            pcm[i] = (x * 32767).roundToInt().toShort()
        }
    }

    fun destroy(handle: Long) {}
}
