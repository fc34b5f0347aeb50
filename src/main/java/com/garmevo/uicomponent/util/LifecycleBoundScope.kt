/*
 * Supplies a coroutine scope on the main dispatcher that is cancelled once the observed lifecycle
 * emits OnDestroy. On teardown it cancels the shared job and disposes the event subscription.
 * Because the job stays cancelled, any coroutine launched here afterwards is cancelled at once.
 */
package com.garmevo.uicomponent.util

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class LifecycleBoundScope(lifecycleObserver: LifecycleObserver<*>) : CoroutineScope {

    /**
     * Created on first use, which may be inside reset.
     */
    private val job: CompletableJob by lazy { Job() }

    private var disposable: Disposable? = null

    init {
        disposable = lifecycleObserver.event
            .subscribeBy(onNext = { event ->
                when (event) {
                    LifecycleEvent.OnDestroy -> reset()
                    else -> Unit
                }
            }
        )
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private fun reset() {
        job.cancel()
        disposable?.dispose()
        disposable = null
    }
}
