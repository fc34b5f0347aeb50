package com.garmevo.uicomponent.util

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.valueIfInitialized
import com.garmevo.somewearcore.util.provider
import com.garmevo.somewearshared.util.LoggerModule
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A LifeCycle container wrapping a value along with lifecycle scoped utilies.
 * Contains a value that will receieve lifecycle callbacks, with a side scope that receives `onDestroy`
 */
class LifecycleContainer<T : Any>(
    val containerKey: String,
    private val didInvalidate: ((LifecycleContainer<T>) -> Unit)?
) {

    var instanceId: String? = null
    private var isInvalid = false
    /**
     * A PublishSubject does not replay, so only subscribers present when onCreate runs receive the
     * value.
     */
    private val valueSubject = provider { PublishSubject.create<T>() }
    /**
     * When false, onDestroy keeps the container and its subscriptions, so they outlive more than
     * one onCreate/onDestroy cycle.
     */
    var invalidateAfterDestroy = true

    private val lifecycleDisposable = provider { CompositeDisposable() }
    /**
     * Read through the holder on each access, because onDestroy invalidates it.
     */
    val disposable: CompositeDisposable
        get() = lifecycleDisposable.value
    private val lifecycleScope = provider { MainScope() }
    val scope: CoroutineScope
        get() = lifecycleScope.value
    private val containerDisposable = provider { CompositeDisposable() }

    var value: T? = null
        private set

    /*
     * Lifecycle callbacks
     */

    fun onCreate(value: T, instanceId: String) {
        LoggerModule.provider(LifecycleContainer::class.simpleName ?: "").trace("onCreate: $logName - $instanceId")
        this.instanceId = instanceId
        this.value = value
        valueSubject.value.onNext(value)
    }

    // releases lifecycle scoped resources; also invalidates the container when invalidateAfterDestroy is set
    fun onDestroy() {
        LoggerModule.provider(LifecycleContainer::class.simpleName ?: "").trace("onDestroy: $logName - $instanceId")

        value = null

        // Cancelling the scope stops its running coroutines before the holder is reset.
        lifecycleScope.valueIfInitialized()?.cancel()
        lifecycleScope.invalidate()

        lifecycleDisposable.valueIfInitialized()?.clear()
        lifecycleDisposable.invalidate()

        // Passing false keeps invalidate from calling back into onDestroy, which would recurse.
        if (invalidateAfterDestroy) {
            invalidate(false)
        }
    }

    // remove all references to listner / sender, so that both can dealloc
    fun invalidate() {
        invalidate(true)
    }

    private fun invalidate(destroy: Boolean) {
        if (destroy)
            onDestroy()
        LoggerModule.provider(LifecycleContainer::class.simpleName ?: "").trace("invalidate: $logName")

        // Completion must reach subscribeInvalidation listeners before containerDisposable is
        // cleared, or their subscriptions are disposed first.
        valueSubject.valueIfInitialized()?.onComplete()
        // Lets the registry drop this container from its map.
        didInvalidate?.invoke(this)

        // ensure container subscription disposed of, so that valueSubject can dealloc
        containerDisposable.valueIfInitialized()?.clear()
        containerDisposable.invalidate()

        // mark the container as invalidated
        isInvalid = true
    }

    /* Subscriptions
     * Receive the values delivered by onCreate
     */

    fun subscribe(onNext: (T, CompositeDisposable) -> Unit) {
        // These subscriptions live in containerDisposable, so they survive onDestroy and end only
        // at invalidate; the disposable handed to onNext is cleared on every onDestroy.
        valueSubject.value
            .subscribeBy(onNext = { element ->
                onNext(element, disposable)
            })
            .addTo(containerDisposable.value)
    }

    /**
     * onInvalidate runs when valueSubject completes, which happens in invalidate.
     */
    fun subscribeInvalidation(onInvalidate: () -> Unit) {
        valueSubject.value
            .subscribeBy(onComplete = onInvalidate)
            .addTo(containerDisposable.value)
    }

    companion object : Log()

    /**
     * "com.example.MainActivity" gives "MainActivity".
     */
    private val logName = containerKey.split('.').lastOrNull() ?: containerKey

}
