/*
 * Compresses text to gzip bytes and back, using UTF-8 on both sides so that compress followed by
 * decompress returns the same string.
 */
package com.garmevo.somewearshared.core.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Gzip strategy
 */
class GzipStrategy : CompressionStrategy {
    @Throws(IOException::class)
    override fun compress(string: String): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val bytes = OutputStreamWriter(
            GZIPOutputStream(outputStream),
            Charsets.UTF_8
        ).buffered()
            .apply {
                write(string)
                // Closing the writer flushes the buffer and writes the gzip trailer, so the bytes
                // are read only after this.
                close()
            }.run {
                outputStream.toByteArray()
            }
        outputStream.close()
        return bytes
    }

    @Throws(IOException::class)
    override fun decompress(compressed: ByteArray): String {
        val inputStream = ByteArrayInputStream(compressed)
        val reader =
            InputStreamReader(GZIPInputStream(inputStream), Charsets.UTF_8).buffered()
        // use closes the reader chain even if readText throws IOException on corrupt compressed
        // data.
        return reader.use { it.readText() }
    }
}
