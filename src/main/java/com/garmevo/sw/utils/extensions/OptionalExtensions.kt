/*
 * Null-aware helpers: mapping that skips null, and comparison where two nulls match and a lone
 * null never does.
 */
package com.garmevo.sw.utils.extensions

fun <T, U> T?.mapOrNull(mapper: (T) -> U): U? {
    return this?.let(mapper)
}

fun <T> T?.matches(other: T?, equality: (T, T) -> Boolean): Boolean {
    return when {
        this != null -> other?.let { otherValue -> equality(this, otherValue) } ?: false
        else         -> other == null
    }
}

fun <T> T?.mismatches(other: T?, equality: (T, T) -> Boolean): Boolean {
    return !matches(other, equality)
}
