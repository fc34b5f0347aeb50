/*
 * Gathers Rx disposables into a CompositeDisposable that is created on first add, so they can be
 * cleared or disposed together, with didDispose run after each dispose.
 */
package com.garmevo.somewearcore.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class GroupDisposable : Disposable {

    private var composite: CompositeDisposable? = null

    var didDispose: (() -> Unit)? = null

    fun add(disposable: Disposable) {
        if (composite == null) {
            composite = CompositeDisposable()
        }

        composite?.add(disposable)
    }

    fun clear() {
        composite?.clear()
        composite = null
    }

    override fun isDisposed(): Boolean {
        return composite?.isDisposed() ?: false
    }

    override fun dispose() {
        composite?.dispose()
        // Dropping the composite means a later add builds a fresh one, and isDisposed then reports
        // false.
        composite = null
        didDispose?.invoke()
    }
}

/** Adds this disposable to the [groupDisposable], then returns it. */
fun Disposable.addTo(groupDisposable: GroupDisposable): Disposable {
    groupDisposable.add(this)
    return this
}
