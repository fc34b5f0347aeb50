package com.garmevo.somewearcore.util

/**
 * Stores the text as its UTF-8 bytes.
 */
object NoCompressionStrategy : CompressionStrategy {
    override fun compress(string: String): ByteArray = string.toByteArray(Charsets.UTF_8)

    override fun decompress(compressed: ByteArray): String = String(compressed, Charsets.UTF_8)
}
