/*
 * Wraps a Flow together with a CoroutineScope that is created lazily if none is set. The helper
 * functions build state, list and shared flows bound to a view model's scope or to a given scope.
 */
package com.garmevo.somewearshared.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.MutableStateFlow

open class CommonFlow<T>(open val flow: Flow<T> = emptyFlow()):
    Flow<T> by flow {

    private var currentScope: CoroutineScope? = null

    var scope: CoroutineScope
        get() {
            if (currentScope == null) {
                // On the first read with no scope set, falls back to Scopes.serial().
                currentScope = Scopes.serial()
            }
            return currentScope!!
        }
        set(value) {
            // Replacing the scope cancels the old one, stopping any coroutines launched in it.
            currentScope?.cancel()
            currentScope = value
        }

}

fun <T : Any> ViewModelInterface.commonStateFlow(value: T): CommonStateFlow<T> {
    val flow = CommonStateFlow(value)
    // A new flow has no scope yet, so this assignment cancels nothing.
    flow.scope = scope
    return flow
}

fun <T> ViewModelInterface.commonListFlow(): CommonListFlow<T> {
    val flow = CommonListFlow<T>(listOf())
    flow.scope = scope
    return flow
}

fun <T : Any> ViewModelInterface.commonSharedFlow(): CommonSharedFlow<T> {
    val flow = CommonSharedFlow<T>()
    flow.scope = scope
    return flow
}

fun <T : Any> MutableStateFlow<T>.toCommonFlow(scope: CoroutineScope): CommonStateFlow<T> {
    // Wraps this MutableStateFlow without copying it, so writes through either object reach the
    // same state.
    val flow = CommonStateFlow(this)
    flow.scope = scope
    return flow
}
