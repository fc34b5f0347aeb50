/*
 * Disposing clears this key and instance id from the shared CoordinatorContext instance.
 */
package com.garmevo.somewearshared.util

class CoordinatorContextDisposable(
    val key: String,
    val instanceId: String
) : Disposable {
    override fun dispose() {
        CoordinatorContext.instance.clear(key, instanceId)
    }
}
