/*
 * Names the supported compression kinds and sends compress and decompress calls to the matching
 * strategy object. toProto and fromProto convert to and from the protobuf enum, and fromProto
 * treats any unlisted proto value as None.
 */
package com.garmevo.somewearcore.util

import com.aldanex.gen.FileProto

enum class CompressionType {
    None,
    Gzip;

    fun decompress(byteArray: ByteArray) = toCompressionStrategy().decompress(byteArray)
    fun compress(string: String): ByteArray = toCompressionStrategy().compress(string)

    fun toProto(): FileProto.File.CompressionType = when (this) {
        None -> FileProto.File.CompressionType.None
        Gzip -> FileProto.File.CompressionType.Gzip
    }
    companion object {
        fun fromProto(proto: FileProto.File.CompressionType) = when (proto) {
            FileProto.File.CompressionType.None -> None
            FileProto.File.CompressionType.Gzip -> Gzip
            else -> None
        }
    }

    /**
     * This when has no else branch, so adding an enum constant stops compilation until it is given
     * a strategy.
     */
    private fun toCompressionStrategy(): CompressionStrategy = when (this) {
        None -> NoCompressionStrategy
        Gzip -> GzipStrategy
    }
}
