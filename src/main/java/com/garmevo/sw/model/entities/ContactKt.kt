@file:JvmName("ContactKt")

package com.garmevo.sw.model.entities

import com.garmevo.sw.utils.formattedDisplayName

/** Logical comparison for a single part (e.g., "10" vs "2") */
private fun comparePartValues(firstVal: String, secondVal: String): Int {
    val firstIsNumeric = firstVal.all { it.isDigit() }
    val secondIsNumeric = secondVal.all { it.isDigit() }
    return when {
        // A part missing from the shorter name arrives as "", so "a" sorts before "a1".
        firstVal.isEmpty() || secondVal.isEmpty() ->
            firstVal.compareTo(secondVal)

        // BigInteger avoids overflow on long digit runs, and "10" ranks above "2" numerically.
        firstIsNumeric && secondIsNumeric ->
            firstVal.toBigInteger().compareTo(secondVal.toBigInteger())

        // At the same position, a digit run sorts before a non-digit run.
        firstIsNumeric -> -1
        secondIsNumeric -> 1
        else -> firstVal.compareTo(secondVal)
    }
}

/** Splits both strings into digit and non-digit runs and compares them pairwise */
private fun compareAlphanumeric(a: String, b: String): Int {
    val regex = "(\\D+)|(\\d+)".toRegex()
    val aParts = regex.findAll(a).map { it.value }.toList()
    val bParts = regex.findAll(b).map { it.value }.toList()

    val maxParts = maxOf(aParts.size, bParts.size)

    for (i in 0 until maxParts) {
        val aPart = aParts.getOrElse(i) { "" }
        val bPart = bParts.getOrElse(i) { "" }

        val diff = comparePartValues(aPart, bPart)

        if (diff != 0) return diff
    }

    return 0
}

fun List<Contact>.sortedAlphanumeric(): List<Contact> {
    // Text parts compare case-sensitively, and ties keep their input order.
    return this.sortedWith { a, b -> compareAlphanumeric(a.formattedDisplayName(), b.formattedDisplayName()) }
}
