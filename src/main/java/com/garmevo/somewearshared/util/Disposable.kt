package com.garmevo.somewearshared.util

/**
 * Returns the receiver so the call can be chained where the disposable is created.
 */
fun Disposable.addTo(group: DisposableGroup): Disposable {
  group.add(this)
  return this
}
