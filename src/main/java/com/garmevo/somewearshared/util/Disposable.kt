package com.garmevo.somewearshared.util

/** A handle whose dispose() releases what it holds. */
interface Disposable {
    fun dispose()
}

/**
 * Returns the receiver so the call can be chained where the disposable is created.
 */
fun Disposable.addTo(group: DisposableGroup): Disposable {
  group.add(this)
  return this
}
