/*
 * Coroutine helpers that build a child scope under a supervisor job, start launch or async only
 * when the scope is not null, and skip resuming a continuation or sending on a channel once it is
 * no longer active or open.
 */
package com.garmevo.somewearshared.core.extension

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

fun CoroutineScope.childSupervisorScope(): CoroutineScope {
    // The new SupervisorJob is a child of the receiver's job, so cancelling the receiver cancels
    // it, but a failing child does not cancel its siblings; with no Job in the context it has no
    // parent.
    return this + SupervisorJob(parent = coroutineContext[Job])
}

fun <T : CoroutineScope> T?.launchIfNotNull(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.(T) -> Unit,
): Job? {
    return this
        ?.let { scope ->
            scope.launch(context, start) {
                // The block gets the new coroutine as its receiver and the original scope as its
                // argument.
                block(this, scope)
            }
        }
}

fun <T : CoroutineScope, R> T?.asyncIfNotNull(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.(T) -> R,
): Deferred<R>? {
    return this
        ?.let { scope ->
            scope.async(context, start) {
                block(this, scope)
            }
        }
}

fun <T> CancellableContinuation<in T>.resumeIfActive(value: T) {
    if (!isActive) return
    resume(value)
}

suspend fun <E> Channel<E>.sendIfOpen(element: E) {
    // Only a closed channel is skipped; send can still suspend while the buffer is full.
    if (isClosedForSend) return
    send(element)
}
