package com.garmevo.somewearcore.extension

/** Reads this [Int] as an unsigned 32-bit value and converts it to string */
fun Int.toUnsignedString(): String = toLong().and(0xFFFF_FFFF).toString()

/**
 * Zero is treated as "no id" and becomes null.
 */
fun Int.takeIfValidId(): Int? = if(this == 0) null else this

fun Long.takeIfValidId(): Long? = if(this == 0L) null else this

/**
 * Empty or non-numeric strings yield null.
 */
fun String.takeIfValidId(): Long? =
    if(isEmpty()) null else toLongOrNull()

fun String.takeIfNotEmpty(): String? =
    if(isNotEmpty()) this else null
