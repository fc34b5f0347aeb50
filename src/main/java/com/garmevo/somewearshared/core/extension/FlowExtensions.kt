/*
 * Mirrors a flow into a MutableStateFlow that starts at the given value and is updated by a
 * collector launched in the given scope.
 */
package com.garmevo.somewearshared.core.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <T> Flow<T>.toStateFlow(scope: CoroutineScope, initial: T): MutableStateFlow<T> {
    return MutableStateFlow(initial).also { stateFlow ->
        onEach {
            // Collection ends when the scope is cancelled, and the state then keeps the last value
            // it was given.
            stateFlow.value = it
        }.launchIn(scope)
    }
}
