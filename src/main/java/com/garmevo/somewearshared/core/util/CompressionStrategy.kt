/*
 * Declares the text compress/decompress contract and maps wire compression types to the local
 * enum, falling back to None for unmatched values.
 */
package com.garmevo.somewearshared.core.util

import java.io.IOException
import com.aldanex.wire.File

interface CompressionStrategy {
    @Throws(IOException::class)
    fun decompress(compressed: ByteArray): String
    @Throws(IOException::class)
    fun compress(string: String): ByteArray
}

fun File.CompressionType.toCompressionType() =
    when (this) {
        File.CompressionType.Gzip -> CompressionType.Gzip
        File.CompressionType.None -> CompressionType.None
        else -> CompressionType.None
    }
