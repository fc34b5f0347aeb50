/*
 * Disposes its members in the order they were added, then empties itself, so a second dispose does
 * nothing unless more are added.
 */
package com.garmevo.somewearshared.util

class DisposableGroup : Disposable {
  private val disposables: MutableList<Disposable> = mutableListOf()

  fun add(disposable: Disposable) {
    disposables.add(disposable)
  }

  operator fun plusAssign(disposable: Disposable) {
    add(disposable)
  }

  override fun dispose() {
    disposables.forEach(Disposable::dispose)
    disposables.clear()
  }
}
