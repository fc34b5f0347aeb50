/*
 * Converts strings to and from gzip-compressed UTF-8 bytes, so decompress(compress(s)) gives back
 * s.
 */
package com.garmevo.somewearcore.util

import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object GzipStrategy : CompressionStrategy {
    override fun compress(string: String): ByteArray {
        val byteArrayOS = ByteArrayOutputStream()
        val writer = GZIPOutputStream(byteArrayOS).bufferedWriter(StandardCharsets.UTF_8)
        writer.write(string)
        // Closing flushes the buffered writer and finishes the gzip stream, so the buffer must not
        // be read before this or the output would be truncated.
        writer.close()
        val compressed = byteArrayOS.toByteArray()
        byteArrayOS.close()
        return compressed
    }

    override fun decompress(compressed: ByteArray): String {
        return GZIPInputStream(compressed.inputStream()).bufferedReader(StandardCharsets.UTF_8).use { it.readText() }
    }
}
