/*
 * Converts a list of Ints to bytes, keeping only the low eight bits of each value.
 */
package com.garmevo.somewearshared.core.internal.extension

internal fun List<Int>.toByteArray(): ByteArray = map { it.toByte() }.toByteArray()
