package com.garmevo.somewearshared.util

abstract class Singleton<T> {
    abstract var instanceProvider: () -> T

    /**
     * The single instance of the class, using lazy initialization for thread safety and delayed creation.
     * It is only initialized the first time it is accessed.
     */
    val instance: T by lazy {
        // lazy is synchronized by default, so the provider runs once. Later changes to
        // instanceProvider do not affect this value.
        instanceProvider.invoke()
    }

    /**
     * Builds a new instance of the class by invoking the instance provider.
     *
     * This is useful when you need a fresh new instance each time the method is called.
     *
     * @return The new instance of the class.
     */
    fun build(): T {
        // This skips the cached instance, so every call returns a separate object from instance.
        return instanceProvider.invoke()
    }
}
