/*
 * Bridges RxJava and coroutines. A BehaviorSubject is mirrored into a StateFlow whose subscription
 * lasts as long as the given scope. A suspend block's result is published through a ReplaySubject.
 * Shared disposables are attached to Rx containers through DisposableAdapter.
 */
package com.garmevo.somewearcore.internal.extension

import com.garmevo.somewearcore.util.GroupDisposable
import com.garmevo.somewearshared.util.Disposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Identity mapping of the overload below.
 */
internal fun <T : Any> BehaviorSubject<T>.toStateFlow(
    scope: CoroutineScope,
): StateFlow<T> =
    toStateFlow(scope) { it }

internal fun <T : Any, R> BehaviorSubject<T>.toStateFlow(
    scope: CoroutineScope,
    mapper: (T) -> R,
): StateFlow<R> {
    this.value
    // The subject must already hold a value to seed the state flow.
    val initialValue = this.value!!
    val mappedValue = initialValue.let(mapper)

    // Seeded synchronously so callers get a value before the launched coroutine subscribes.
    val stateFlow = MutableStateFlow(mappedValue)
    scope.launch {
        val disposable =
            this@toStateFlow.subscribeBy {
                stateFlow.value = mapper(it)
            }
        try {
            // Suspends until the scope is cancelled. The finally block then disposes the
            // subscription, and the flow keeps its last value.
            awaitCancellation()
        } finally {
            disposable.dispose()
        }
    }
    return stateFlow
}

/**
 * Emits the block's result once and then completes. A later subscriber still receives it because
 * ReplaySubject replays the value even after completion.
 */
internal fun <T : Any> CoroutineScope.launchToSubject(block: suspend () -> T): ReplaySubject<T> =
    ReplaySubject.create<T>().also { subject ->
        launch {
            // If block throws, neither onNext nor onComplete runs, so subscribers get no terminal
            // event from this subject.
            subject.onNext(block())
            subject.onComplete()
        }
    }

/**
 * Each call makes a new adapter, so adding the same disposable twice registers two entries.
 */
internal fun Disposable.addTo(disposable: CompositeDisposable) {
    disposable.add(DisposableAdapter(this))
}
internal fun Disposable.addTo(disposable: GroupDisposable) {
    disposable.add(DisposableAdapter(this))
}
