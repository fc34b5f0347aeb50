package com.garmevo.somewearshared.core.extension

/** Formats this Int as an unsigned 32-bit value. */
@Suppress("NOTHING_TO_INLINE")
inline fun Int.toUnsignedString(): String = this.toLong().and(0xffffffffL).toString()

/**
 * Returns this Int unchanged when it is a valid, non-zero id; otherwise null.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Int.takeIfValidId(): Int? = takeIf { it != 0 }

/**
 * Returns this Long unchanged when it is a valid, non-zero id; otherwise null.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Long.takeIfValidId(): Long? = takeIf { it != 0L }

/**
 * An empty or non-numeric string gives null. Unlike Long.takeIfValidId, "0" gives 0L rather than
 * null.
 */
fun String.takeIfValidId(): Long? = if (isEmpty()) null else this.toLongOrNull()

/** Returns this String unchanged when it is not empty; otherwise null. */
fun String.takeIfNotEmpty(): String? = takeIf { it.isNotEmpty() }

/**
 * Removes all the white spaces from a string
 */
fun String.removeWhiteSpaces(): String = replace("\\s".toRegex(), "")
