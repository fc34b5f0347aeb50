/*
 * A view model whose caller can suspend in awaitComplete until complete delivers a result.
 * Clearing the view model resumes any waiter with null and unregisters it from ContainerRegistry,
 * under the class's simple name and a per-instance id.
 */
package com.garmevo.somewearshared.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

open class CompletingViewModel<ResultType> : ViewModel(), ViewModelInterface {

    private var _completion: CancellableContinuation<ResultType?>? = null
    override val scope: CoroutineScope = viewModelScope
    private val instanceId = ContainerRegistry.buildInstanceId()
    /**
     * simpleName is null for anonymous classes, so the !! would throw for them.
     */
    private val containerKey = this::class.simpleName!!

    override fun onCreate() {
        ContainerRegistry.instance.onCreate(containerKey, this, instanceId, scope)
    }

    // Suspends until complete() is called.
    suspend fun awaitComplete(): ResultType? {
        return suspendCancellableCoroutine {
            // Only the latest waiter is kept; a second awaitComplete replaces the first.
            _completion = it
        }
    }

    fun complete(result: ResultType?) {
        _completion?.resume(result)
        // Cleared so that later complete calls do nothing.
        _completion = null
    }

    override fun onCleared() {
        super.onCleared()
        complete(null)
        ContainerRegistry.instance.onDestroy(containerKey, instanceId)
    }
}
