/*
 * Bridges RxJava subjects and the shared BlockingStateFlow type into Kotlin flows and Compose
 * State. flowTo pushes each subject emission through the mapper into a MutableStateFlow, and the
 * caller owns the returned Disposable. The composable variants take the current value as the
 * starting state. They then subscribe inside a DisposableEffect keyed on the receiver, so the
 * subscription is replaced when the receiver changes and disposed when it leaves composition.
 */
package com.garmevo.sw.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import com.garmevo.somewearshared.util.BlockingStateFlow
import com.garmevo.somewearshared.util.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow

fun <T, M> BehaviorSubject<T>.flowTo(
    flow: MutableStateFlow<M>,
    mapper: (T) -> M
): io.reactivex.disposables.Disposable =
    subscribe { flow.value = mapper(it) }

@Composable
fun <T> BehaviorSubject<T>.subscribeAsState(): State<T> = this.subscribeAsState(value!!)

@Composable
fun <T : Any> BlockingStateFlow<T>.subscribeAsState(): State<T> {
    val initialValue = value
    val state = remember { mutableStateOf(initialValue) }
    DisposableEffect(this) {
        val disposable = onEach {
            state.value = it
        }
        onDispose { disposable.dispose() }
    }
    return state
}

/**
 * Keeps a Compose [State] updated through [subscribe] while in composition.
 */
@Composable
private inline fun <T, S> S.asState(
    initial: T,
    crossinline subscribe: S.(onChange: (T) -> Unit) -> Disposable
): State<T> {
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this) {
        val disposable: Disposable = subscribe {
            state.value = it
        }
        onDispose { disposable.dispose() }
    }
    return state
}
