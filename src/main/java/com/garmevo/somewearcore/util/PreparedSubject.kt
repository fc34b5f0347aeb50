/*
 * Bundles a BehaviorSubject with a GroupDisposable and a coroutine scope, so that running the
 * group's didDispose callback also cancels the scope's child coroutines.
 */
package com.garmevo.somewearcore.util

import com.garmevo.somewearshared.util.Scopes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

class PreparedSubject<T> constructor(
        val subject: BehaviorSubject<T>,
        val compositeDisposable: GroupDisposable = GroupDisposable(),
        val scope: CoroutineScope = Scopes.serial()) {
    init {
        // cancel running coroutines once the disposable is disposed
        compositeDisposable.didDispose = {
            scope.coroutineContext.cancelChildren()
        }
    }

    /**
     * Both addTo overloads nest this object's group inside the caller's container and return the
     * subject, so callers can register cleanup and get the subject in one expression.
     */
    fun addTo(compositeDisposable: CompositeDisposable): BehaviorSubject<T> {
        compositeDisposable.add(this.compositeDisposable)
        return subject
    }

    fun addTo(groupDisposable: GroupDisposable): BehaviorSubject<T> {
        groupDisposable.add(compositeDisposable)
        return subject
    }
}
