package com.garmevo.somewearcore.util

/**
 * Converts text to bytes and back; CompressionType picks the implementation.
 */
interface CompressionStrategy {
    fun compress(string: String): ByteArray
    fun decompress(compressed: ByteArray): String
}
