package com.garmevo.sw.utils

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.GZIPOutputStream

/**
 * Any failure yields 0, so that file sorts last.
 */
internal fun File.safeLastModified(): Long = try { lastModified() } catch (e: Throwable) { 0 }

internal fun ByteArray.gzip(): ByteArray? {
    val out = ByteArrayOutputStream()

    // Closing both streams writes the gzip trailer before out is read.
    GZIPOutputStream(out).use { it ->
        BufferedOutputStream(it).use {it.write(this) }
    }

    return out.toByteArray()
}
