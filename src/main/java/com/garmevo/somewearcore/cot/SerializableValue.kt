package com.garmevo.somewearcore.cot

/**
 * Interface for values that can be serialized with delta compression.
 *
 * When a base value is provided, implementations should use delta encoding
 * to reduce serialized size. When base is null, full value serialization is used.
 */
interface SerializableValue<T> {
    /**
     * The base given to deserialize must match the one used in serialize.
     */
    val value: T

    /**
     * Serialize a value. If base is null, serialize the full value, otherwise delta compress against base
     */
    fun serialize(base: T?): ByteArray
}
