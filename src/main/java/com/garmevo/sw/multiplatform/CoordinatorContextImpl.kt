/*
 * Keeps one value per string key and tags each put with a fresh instance id from a counter, so a
 * clear carrying an outdated id cannot remove a newer value stored under the same key.
 */
package com.garmevo.sw.multiplatform

import com.garmevo.somewearshared.util.CoordinatorContext
import com.garmevo.somewearshared.util.CoordinatorContextDisposable

internal class CoordinatorContextImpl : CoordinatorContext {
    private var instanceId = 0
    private val map = mutableMapOf<String, ValueRef>()

    override fun put(key: String, value: Any): CoordinatorContextDisposable {
        val instanceId = (this.instanceId++).toString()
        map[key] = ValueRef(instanceId, value)
        return CoordinatorContextDisposable(key, instanceId)
    }

    override fun <T> get(key: String): T? {
        val ref = map[key] ?: return null
        @Suppress("unchecked_cast")
        return ref.value as T
    }

    override fun clear(key: String, instanceId: String) {
        val ref = map[key] ?: return
        // A different id means the key was overwritten since that put, so the current value is
        // left in place.
        if (ref.instanceId == instanceId) {
            map.remove(key)
        }
    }

    private class ValueRef(
        val instanceId: String,
        val value: Any,
    )
}
