/*
 * Converts between byte arrays and lowercase two-digit hex strings, and narrows int lists to
 * bytes.
 */
package com.garmevo.somewearcore.internal.extension

/**
 * Each Int keeps only its low 8 bits, so 255 becomes -1 and 256 becomes 0.
 */
internal fun List<Int>.toByteArray(): ByteArray =
    map { it.toByte() }.toByteArray()

internal fun ByteArray.toHex(): String =
    joinToString(separator = "") { "%02x".format(it) }

internal fun String.decodeHex(): ByteArray {
    check(length % 2 == 0) { "Must have an even length" }

    return chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}
