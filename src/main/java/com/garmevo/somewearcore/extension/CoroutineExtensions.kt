package com.garmevo.somewearcore.extension

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * Returns a Supervisor scope as a child scope from a parent scope.
 */
fun CoroutineScope.childSupervisorScope() = plus(SupervisorJob(parent = coroutineContext[Job]))

/**
 * Launches a new coroutine only if the current scope is not null.
 * @param context The context of the coroutine.
 * @param start The start mode of the coroutine.
 * @param block The block of code to be executed in the coroutine.
 * @return The Job object representing the coroutine, or null if the scope is null.
 */
inline fun <T : CoroutineScope> T?.launchIfNotNull(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    crossinline block: suspend CoroutineScope.(scope: T) -> Unit,
): Job? = this?.launch(context, start) { block(this@launchIfNotNull) }

/**
 * Asynchronously executes the given block of code if the receiver is not null, and returns the
 * result. If the receiver is null, it returns null.
 *
 * @param context The coroutine context to be used for the asynchronous execution.
 * @param start The start mode of the coroutine.
 * @param block The block of code to be executed asynchronously.
 * @return The result of the asynchronous execution if the receiver is not null, null otherwise.
 */
inline fun <T : CoroutineScope?, R> T.asyncIfNotNull(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    crossinline block: suspend CoroutineScope.(scope: T) -> R,
): Deferred<R>? = this?.async(context, start) { block(this@asyncIfNotNull) }

/**
 * Extension function for CancellableContinuation to resume the coroutine with a successful result if it is still active.
 * @param value The value to resume the coroutine with.
 */
fun <T> CancellableContinuation<in T>.resumeIfActive(value: T) {
    // This skips resuming once the continuation is cancelled or completed, since resuming a
    // continuation twice throws IllegalStateException.
    if (isActive) {
        this.resume(value)
    }
}

/**
 * Extension function for Channel to send a value to the channel if it is still open.
 * @param element The value to send to the channel.
 */
suspend fun <E> Channel<E>.sendIfOpen(element: E) {
    // A closed channel is skipped instead of letting send throw; send can still suspend while the
    // buffer is full.
    if (!this.isClosedForSend) this.send(element)
}
