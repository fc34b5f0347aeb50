package com.garmevo.somewearshared.util

interface CoordinatorContext {
    companion object : Singleton<CoordinatorContext>() {
        /**
         * Must be assigned before the first use; reading this lateinit earlier throws.
         */
        override lateinit var instanceProvider: () -> CoordinatorContext
    }

    /**
     * Stores a value keyed by the provided name
     */
    fun put(key: String, value: Any): CoordinatorContextDisposable

    /**
     * Returns a value currently stored at the given key
     */
    fun <T> get(key: String): T?

    /**
     * Removes the reference to a stored value and clears its data if
     * required.
     */
    fun clear(key: String, instanceId: String)
}
