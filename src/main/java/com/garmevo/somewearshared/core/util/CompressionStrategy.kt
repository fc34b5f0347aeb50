package com.garmevo.somewearshared.core.util

import java.io.IOException

interface CompressionStrategy {
    /**
     * Either direction may throw IOException on data it cannot handle.
     */
    @Throws(IOException::class)
    fun decompress(compressed: ByteArray): String
    @Throws(IOException::class)
    fun compress(string: String): ByteArray
}
