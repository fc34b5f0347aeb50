package com.garmevo.somewearcore.util

/**
 *  A thread-safe provider that computes its value only once until it is invalidated.
 *
 * This implementation ensures that the [initializer] function is invoked only once per
 * initialization, even in multi-threaded environments. The value is lazily computed and stored.
 *
 * @param initializer A function that provides the initial value.
 * @param lock An optional object used for synchronization. If null, the provider instance itself is used.
 */
internal class SynchronizedProviderImpl<T>(
    val initializer: () -> T,
    lock: Any? = null
) : Provider<T> {

    /**
     * Volatile so the unlocked fast-path read sees a value published by another thread.
     */
    @Volatile
    private var _value: Any? = UninitializedValue
    private val lock = lock ?: this

    override val value: T
        get() {
            val v = _value
            // Compared against the sentinel rather than null, so a null result is cached too.
            if (v !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST") return v as T
            }
            // Rechecked under the lock so concurrent first readers run initializer once; if it
            // throws, nothing is stored and the next read retries.
            return synchronized(lock) {
                val v2 = _value
                if (v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (v2 as T)
                } else {
                    val typedValue = initializer()
                    _value = typedValue
                    typedValue
                }
            }
        }

    override fun isInitialized() = _value !== UninitializedValue

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Provider value not initialized yet."

    /**
     * Not locked: a read already inside initializer stores its result after this reset.
     */
    override fun invalidate() {
        _value = UninitializedValue
    }
}
