package com.garmevo.somewearshared.core.util

/**
 * Interface for objects that provide unique IDs.
 */
fun interface UuidProvider {
    /**
     * Fetches the next unique ID.
     */
    fun nextUuid(): String
}
