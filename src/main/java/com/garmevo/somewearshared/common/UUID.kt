/*
 * Wraps java.util.UUID, made randomly or parsed from text, exposing its string form and raw bytes.
 */
package com.garmevo.somewearshared.common

import java.nio.ByteBuffer

class UUID {
    private val value: java.util.UUID

    constructor() {
        this.value = java.util.UUID.randomUUID()
    }

    constructor(value: String) {
        this.value = java.util.UUID.fromString(value)
    }

    override fun toString(): String {
        return value.toString()
    }

    fun toByteArray(): ByteArray {
        // ByteBuffer is big-endian by default, so the high 64 bits fill bytes 0 to 7 and the low
        // bits 8 to 15.
        return ByteBuffer.wrap(ByteArray(16)).apply {
            putLong(value.mostSignificantBits)
            putLong(value.leastSignificantBits)
        }.array()
    }

    companion object
}

fun UUID.Companion.randomUUID() = UUID()
