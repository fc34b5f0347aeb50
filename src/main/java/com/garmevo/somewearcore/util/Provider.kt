package com.garmevo.somewearcore.util

/**
 * A value computed on first read and kept until [invalidate].
 */
interface Provider<T> {
    val value: T

    fun isInitialized(): Boolean

    /**
     * The next read computes the value again.
     */
    fun invalidate()
}

/**
 * Every provider built here is the synchronized implementation.
 */
internal fun <T> provider(initializer: () -> T): Provider<T> {
    return SynchronizedProviderImpl(initializer)
}
