package com.garmevo.somewearshared.core.util

import com.aldanex.wire.File

fun File.CompressionType.toCompressionType() =
    when (this) {
        File.CompressionType.Gzip -> CompressionType.Gzip
        File.CompressionType.None -> CompressionType.None
        else -> CompressionType.None
    }
