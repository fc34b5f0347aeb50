/*
 * Passes text through as UTF-8 bytes and back, unchanged, wherever a CompressionStrategy is
 * needed.
 */
package com.garmevo.somewearshared.core.util

/**
 * No-Op strategy
 */
object NoCompressionStrategy : CompressionStrategy {
    override fun compress(string: String): ByteArray = string.encodeToByteArray()

    override fun decompress(compressed: ByteArray): String = compressed.decodeToString()
}
