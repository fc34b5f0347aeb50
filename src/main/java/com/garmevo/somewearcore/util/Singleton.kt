package com.garmevo.somewearcore.util

/**
 * A generic singleton abstract class that provides a thread-safe way to initialize and access
 * a single instance of a type [T].
 *
 * The instance is lazily initialized using the provided [instanceProvider] function.
 *
 * @param T The type of the singleton instance.
 */
abstract class Singleton<T> {
    /**
     * A lambda that provides the instance when it needs to be created.
     *
     * This should be set by the companion object of the specific singleton implementation.
     */
    abstract var instanceProvider: () -> T

    /**
     * The lazily initialized singleton instance.
     *
     * This delegates to [instanceProvider] on the first access. Subsequent accesses
     * will return the cached instance.
     */
    val instance: T by lazy { instanceProvider() }

    /**
     * Forces the creation of a new instance by invoking the [instanceProvider] function.
     *
     * Note: This does not update the [instance] property; it only returns a newly constructed object.
     *
     * @return A newly created instance of [T].
     */
    fun build(): T = instanceProvider()
}
