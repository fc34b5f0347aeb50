/*
 * Turns a byte array of fixed-size Codec2 frames into 16-bit little-endian PCM bytes.
 * decodeByteArray wraps the input in streams and calls decodeFrame until no full frame can be
 * read. Each call decodes one frame through a native handle, which is created lazily from the
 * codec mode and freed by destroy.
 */
package com.garmevo.somewearcore.audio

import com.garmevo.codec2.Codec2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class Codec2Decoder(codecMode: Int = 8) {
    private val codec2 by lazy { Codec2.create(codecMode) }
    /**
     * Both sizes come from the same lazily created handle, so reading either one creates it.
     */
    private val samplesPerFrame by lazy { Codec2.getSamplesPerFrame(codec2) }
    private val bytesPerEncFrame by lazy { Codec2.getBitsSize(codec2) }

    @Throws(IOException::class)
    fun decodeFrame(inputStream: InputStream, outputStream: OutputStream): Boolean {
        val encFrame = ByteArray(bytesPerEncFrame)
        val bytesRead = inputStream.read(encFrame)

        // A short read, including -1 at end of input, stops decoding, so a trailing partial frame
        // is dropped.
        if (bytesRead != encFrame.size) return false

        val pcm = ShortArray(samplesPerFrame)
        Codec2.decode(codec2, pcm, encFrame)

        for (sample in pcm) {
            // Low byte first: a sample of -2 (0xFFFE) is written as 0xFE and then 0xFF.
            outputStream.write(sample.toInt() and 0xFF)
            outputStream.write((sample.toInt() shr 8) and 0xFF)
        }
        return true
    }

    @Throws(IOException::class)
    fun decodeByteArray(input: ByteArray): ByteArray {
        val inputStream = ByteArrayInputStream(input)
        val outputStream = ByteArrayOutputStream()

        // Decode whole frames until the input runs out
        while (decodeFrame(inputStream, outputStream)) {
        }

        val outputBytes = outputStream.toByteArray()

        return outputBytes
    }

    fun destroy() {
        Codec2.destroy(codec2)
    }
}
