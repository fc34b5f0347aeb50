/*
 * Local compression choice that dispatches to a strategy per call and converts to and from the
 * wire enum.
 */
package com.garmevo.somewearshared.core.util

import com.aldanex.wire.File
import java.io.IOException

enum class CompressionType {
    None,
    Gzip,
    ;

    /**
     * Gzip builds a new GzipStrategy on every access, while None reuses the shared
     * NoCompressionStrategy object.
     */
    private val compressionStrategy: CompressionStrategy
        get() =
            when (this) {
                None -> NoCompressionStrategy
                Gzip -> GzipStrategy()
            }

    @Throws(IOException::class)
    fun decompress(byteArray: ByteArray) = compressionStrategy.decompress(byteArray)

    @Throws(IOException::class)
    fun compress(string: String) = compressionStrategy.compress(string)

    fun toProto() =
        when (this) {
            None -> File.CompressionType.None
            Gzip -> File.CompressionType.Gzip
        }

    companion object {
        /**
         * Wire values without a local match decode as None, the same fallback as
         * toCompressionType.
         */
        fun fromProto(proto: File.CompressionType) =
            when (proto) {
                File.CompressionType.None -> None
                File.CompressionType.Gzip -> Gzip
                else -> None
            }
    }
}
