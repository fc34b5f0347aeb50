/*
 * Declares the string-to-bytes compress and decompress contract, and maps the protobuf compression
 * enum onto CompressionType, with any unlisted proto value falling back to None.
 */
package com.garmevo.somewearcore.util

import com.aldanex.gen.FileProto

interface CompressionStrategy {
    fun compress(string: String): ByteArray
    fun decompress(compressed: ByteArray): String
}

fun FileProto.File.CompressionType.toCompressionType(): CompressionType = when (this) {
    FileProto.File.CompressionType.None -> CompressionType.None
    FileProto.File.CompressionType.Gzip -> CompressionType.Gzip
    else -> CompressionType.None
}
