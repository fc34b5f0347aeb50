package com.garmevo.somewearcore.extension

/**
 * Splits this byte array into chunks of a specified size.
 * The last chunk may be smaller if it doesn't fit exactly.
 *
 * @param size The desired size for each chunk.
 * @return A list of byte arrays, each representing a chunk.
 * @throws IllegalArgumentException if [size] is less than or equal to zero.
 */
fun ByteArray.chunked(size: Int): List<ByteArray> {
    // A zero or negative size would never advance the index, so it is rejected up front.
    require(size > 0)
    val length = this.size
    // This returns the receiver itself, not a copy; an empty array gives a one-item list holding
    // it.
    if (size > length) return listOf(this)
    val chunks = mutableListOf<ByteArray>()
    var index = 0
    while (index < length) {
        val endIndex = minOf(index + size, length)
        chunks.add(this.sliceArray(index until endIndex))
        index = endIndex
    }
    return chunks
}

/**
 * Converts a byte to a positive int.
 */
fun Byte.toPositiveInt() = toInt() and 0xFF
