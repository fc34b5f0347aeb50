/*
 * Keeps a list of lifecycle containers per key and looks one up by instance id, optionally falling
 * back to a container that has no id.
 */
package com.garmevo.uicomponent.util

/**
 * Class for storing LifecycleContainer instances matching the key and instance id.
 */
internal class SubscriptionMap {
    private val map = mutableMapOf<String, MutableList<LifecycleContainer<*>>>()

    fun put(key: String, container: LifecycleContainer<*>) {
        // Putting under an existing key appends, so duplicates are kept in insertion order.
        map[key] = (map[key] ?: mutableListOf())
            .apply { add(container) }
    }

    /**
     * Returns null for an unknown key; an exact instanceId match wins over the fallback, and with
     * nextIfMissing false a miss returns null.
     */
    fun get(key: String, instanceId: String, nextIfMissing: Boolean): LifecycleContainer<*>? =
        map[key]
            ?.let { containers ->
                containers.find { it.instanceId == instanceId }
                    ?: nextIfMissing
                        .takeIf { it }
                        ?.let {
                            // falls back to the last container without an instance id
                            containers.lastOrNull { it.instanceId == null }
                        }
            }

    /**
     * Removes only the first matching container, and a list left empty stays under its key.
     */
    fun remove(key: String, instanceId: String?) {
        map[key]
            ?.takeIf { it.isNotEmpty() }?.let { containers ->
                containers
                    .find { it.instanceId == instanceId }
                    ?.let {
                        containers.remove(it)
                    }
            }
    }
}
