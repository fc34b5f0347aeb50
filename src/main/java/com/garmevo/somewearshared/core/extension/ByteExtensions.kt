/*
 * Small byte helpers that widen signed Okio reads and bytes to non-negative ints by masking, turn
 * booleans into 1 or 0, and split a byte array into fixed-size copies.
 */
package com.garmevo.somewearshared.core.extension

import okio.BufferedSource

internal fun BufferedSource.readUnsignedShort(): Int {
    // The mask drops sign extension, so a read short of -1 becomes 65535.
    return readShort().toInt() and 0xffff
}

internal fun BufferedSource.readUnsignedByte(): Int {
    return readByte().toInt() and 0xff
}

internal fun Byte.toPositiveInt(): Int {
    return toInt() and 0xff
}

internal fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}

internal fun ByteArray.chunked(size: Int): List<ByteArray> {
    require(size > 0)

    val length = this.size
    if (size > length) {
        // This returns the receiver itself, not a copy; an empty array also takes this path.
        return listOf(this)
    }

    val result = ArrayList<ByteArray>()
    var offset = 0
    while (true) {
        // Example with 10 bytes and size 4: copies of 0..4, 4..8 and 8..10, so only the last chunk
        // can be shorter.
        val count = minOf(offset + size, length)
        result.add(this.copyOfRange(offset, count))
        if (count >= length) return result
        offset = count
    }
}
