package com.garmevo.somewearshared.util

import android.content.Context

/** Registry dedicated to register presentable (Android) delegate to be called. */
object PresenterRegistry {
    private val classMap = mutableMapOf<Presentable, suspend (from: Context) -> Unit>()

    /** Register the different presenter delegate associated with an enum value. */
    fun register(vararg presentables: Pair<Presentable, suspend (from: Context) -> Unit>) {
        // Registering a Presentable again replaces its earlier delegate, and the later pair wins
        // within one call.
        classMap.putAll(presentables)
    }

    /**
     * A missing delegate is logged as an error and skipped, not thrown.
     */
    suspend fun present(presentable: Presentable, from: Context) {
        when (val callable = classMap[presentable]) {
            null -> logger().error { "present: skip – presenter delegate has not been registered" }
            else -> callable(from)
        }
    }
}
