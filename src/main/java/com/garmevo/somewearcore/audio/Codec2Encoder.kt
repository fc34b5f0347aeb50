/*
 * Packs 16-bit little-endian PCM bytes into Codec2 frames, reversing the byte layout Codec2Decoder
 * writes. encodeByteArray passes the input through encodeFrame one frame at a time. Each frame
 * takes samplesPerFrame samples and yields bytesPerEncFrame bytes from the shared, lazily created
 * native handle, which destroy frees.
 */
package com.garmevo.somewearcore.audio

import com.garmevo.codec2.Codec2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

class Codec2Encoder(codecMode: Int = 8) {
    private val codec2 by lazy { Codec2.create(codecMode) }
    private val samplesPerFrame by lazy { Codec2.getSamplesPerFrame(codec2) }
    private val bytesPerEncFrame by lazy { Codec2.getBitsSize(codec2) }
    val sampleRate = 8000
    /**
     * Input bytes per frame: for example, 160 samples per frame need 320 bytes.
     */
    val sampleSize by lazy { samplesPerFrame * 2 } // 16-bit PCM = 2 bytes

    @Throws(IOException::class)
    fun encodeFrame(inputStream: InputStream, outputStream: OutputStream): Boolean {
        val pcmBytes = ByteArray(sampleSize)
        val bytesRead = inputStream.read(pcmBytes)

        // Any shorter read ends encoding, so leftover bytes that don't fill a frame are never
        // encoded.
        if (bytesRead != sampleSize) return false

        val pcm = ShortArray(samplesPerFrame)
        val buffer = ByteBuffer.wrap(pcmBytes).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until samplesPerFrame) {
            // Each absolute read at i*2 combines two bytes low byte first, so 0x34 followed by
            // 0x12 gives 0x1234.
            pcm[i] = buffer.getShort(i * 2)
        }

        val encFrame = ByteArray(bytesPerEncFrame)
        Codec2.encode(codec2, pcm, encFrame)
        // The whole array is written, so each encoded frame is exactly the length reported by
        // getBitsSize.
        outputStream.write(encFrame)
        return true
    }

    @Throws(IOException::class)
    fun encodeByteArray(input: ByteArray): ByteArray {
        val inputStream = ByteArrayInputStream(input)
        val outputStream = ByteArrayOutputStream()

        // Encode whole frames until the input runs out
        while (encodeFrame(inputStream, outputStream)) {
        }

        val outputBytes = outputStream.toByteArray()

        return outputBytes
    }

    fun destroy() {
        Codec2.destroy(codec2)
    }
}
