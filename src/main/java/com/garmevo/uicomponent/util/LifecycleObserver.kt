/*
 * Turns lifecycle events pushed into eventDidOccur into a stream with repeats dropped, published
 * both on an Rx subject and a state flow, and ties Rx subscriptions to that stream. Subclasses
 * call eventDidOccur, while subscribe and the disposable property collect subscriptions in a
 * lazily built composite that OnDestroy disposes, after which the subject completes. Visibility
 * events, once attached, are mapped to OnResume and OnPause and take the same path.
 * onPauseDisposable lazily builds a composite plus a watcher subscription that clears it on
 * OnPause.
 */
package com.garmevo.uicomponent.util

import com.garmevo.somewearcore.extension.valueIfInitialized
import com.garmevo.somewearcore.util.Provider
import com.garmevo.somewearcore.util.provider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base lifecycle observer that lets an object bound to an android lifecycle forward its owner's
 * lifecycle events through `.eventDidOccur()`, so subscriptions added to `.disposable` are disposed
 * together with the owner.
 */
abstract class LifecycleObserver<T> {
    var owner: T? = null
    private var visibilityEventsDisposable: Disposable? = null

    val event: PublishSubject<LifecycleEvent> = PublishSubject.create()
    val eventFlow = MutableStateFlow(LifecycleEvent.OnAny)
    /**
     * Starts as OnAny, so an OnAny passed to eventDidOccur as the first event is dropped as a
     * repeat.
     */
    private var previousEvent = LifecycleEvent.OnAny

    /**
     * Disposed when LifecycleEvent.OnDestroy occurs.
     */
    private val lifecycleDisposable = provider { CompositeDisposable() }
    val disposable: CompositeDisposable
        get() = lifecycleDisposable.value

    /**
     * Cleared when LifecycleEvent.OnPause occurs; a new one is created on the next access.
     */
    private val onPauseCompositeDisposable = provider { CompositeDisposable() }
    val onPauseDisposable: CompositeDisposable
        get() = prepareOnPauseDisposable()

    fun subscribe(onNext: (LifecycleEvent) -> Unit) {
        event.subscribeBy(onNext = onNext).addTo(lifecycleDisposable.value)
    }

    fun attachVisibilityEvents(visibilityEvents: Observable<VisibilityEvent>) {
        // Only OnShow and OnHide are mapped; this subscription is held apart from the composites
        // and disposed on OnDestroy.
        visibilityEventsDisposable = visibilityEvents
            .subscribeBy(onNext = {
                when (it) {
                    VisibilityEvent.OnShow -> eventDidOccur(LifecycleEvent.OnResume)
                    VisibilityEvent.OnHide -> eventDidOccur(LifecycleEvent.OnPause)
                }
            })
    }

    protected fun eventDidOccur(e: LifecycleEvent) {
        // Only a change from the last event passes; for example, OnResume, OnResume, OnPause emits
        // OnResume once, then OnPause.
        if (previousEvent == e) {
            return
        } else {
            previousEvent = e
        }
        event.onNext(e)
        eventFlow.value = e

        // Teardown runs after emitting, so subscribers still receive OnDestroy before their
        // subscriptions are disposed.
        if (e == LifecycleEvent.OnDestroy) {
            visibilityEventsDisposable?.dispose()
            visibilityEventsDisposable = null
            lifecycleDisposable.valueIfInitialized()?.dispose()
            lifecycleDisposable.invalidate()
            event.onComplete()
        }
    }

    private fun prepareOnPauseDisposable(): CompositeDisposable {
        // The OnPause watcher is subscribed only on the access that creates the composite.
        if (onPauseCompositeDisposable.isInitialized()) return onPauseCompositeDisposable.value

        val disposable = onPauseCompositeDisposable.value
        this@LifecycleObserver.event
            .subscribeBy(onNext = { event ->
                if (event == LifecycleEvent.OnPause) {
                    onPauseCompositeDisposable.valueIfInitialized()?.clear()
                    onPauseCompositeDisposable.invalidate()
                }
            })
            .addTo(lifecycleDisposable.value)
        return disposable
    }
}
