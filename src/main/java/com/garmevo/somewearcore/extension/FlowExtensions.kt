/*
 * Bridges coroutine flows to RxJava subjects and back, and adds a flow throttle. Each bridge seeds
 * a subject with the flow's current or given value, then starts a collection that pushes later
 * items into it. Collections started with a scope run until that scope is cancelled. The
 * BlockingStateFlow variants register their collection with the returned PreparedSubject's
 * compositeDisposable instead.
 */
package com.garmevo.somewearcore.extension

import com.garmevo.somewearcore.internal.extension.addTo
import com.garmevo.somewearcore.util.PreparedSubject
import com.garmevo.somewearshared.util.BlockingStateFlow
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("UNCHECKED_CAST")
fun <T : Any> MutableStateFlow<T>.toBehaviorSubject(scope: CoroutineScope): BehaviorSubject<T> {
    // The current state value seeds the subject; the replay-cache check in the SharedFlow overload
    // drops its first re-emission.
    return (this as SharedFlow<T>).toBehaviorSubject(scope, value)
}

@Suppress("UNCHECKED_CAST")
fun <FlowType, SubjectType : Any> MutableStateFlow<FlowType>.toBehaviorSubject(
    scope: CoroutineScope,
    mapper: (FlowType) -> SubjectType
): BehaviorSubject<SubjectType> {
    // The seed is the mapper applied to the current value.
    return (this as SharedFlow<FlowType>).toBehaviorSubject(scope, mapper(value), mapper)
}

fun <T : Any> StateFlow<T>.toBehaviorSubject(scope: CoroutineScope): BehaviorSubject<T> {
    return (this as SharedFlow<T>).toBehaviorSubject(scope, value)
}

fun <T : Any> SharedFlow<T>.toPublishSubject(scope: CoroutineScope): PublishSubject<T> {
    val subject = PublishSubject.create<T>()
    // The subject never receives onComplete or onError; items stop only when the scope is
    // cancelled.
    scope.launch {
        collect { subject.onNext(it) }
    }
    return subject
}

@Suppress("NAME_SHADOWING")
fun <T : Any> SharedFlow<T>.toBehaviorSubject(scope: CoroutineScope, value: T): BehaviorSubject<T> {
    val subject = BehaviorSubject.createDefault(value)
    scope.launch {
        // Handle replay cache
        var skipFirst = replayCache.isNotEmpty()
        // A non-empty replay cache means the first collected item is the current value, which
        // already seeded the subject through createDefault, so it is dropped when it still equals
        // that value, to avoid emitting it twice.
        collect {
            if (skipFirst) {
                skipFirst = false
                // With seed 5 and a replayed 5, nothing is emitted; if the value changed to 6
                // before collection began, 6 is forwarded.
                if (it != value) subject.onNext(it)
            } else {
                subject.onNext(it)
            }
        }
    }

    return subject
}

@Suppress("NAME_SHADOWING")
fun <FlowType, SubjectType : Any> SharedFlow<FlowType>.toBehaviorSubject(
    scope: CoroutineScope,
    value: SubjectType,
    mapper: (FlowType) -> SubjectType
): BehaviorSubject<SubjectType> {
    val subject = BehaviorSubject.createDefault(value)
    // Every collected item, including any replayed one, is mapped and pushed, with no skip of the
    // seed.
    onEach { subject.onNext(mapper(it)) }.launchIn(scope)
    return subject
}

fun <FlowType : Any> BlockingStateFlow<FlowType>.toBehaviorSubject(): PreparedSubject<FlowType> {
    val subject = BehaviorSubject.createDefault(value)
    val preparedSubject = PreparedSubject(subject)
    // Disposing the prepared subject's compositeDisposable ends the forwarding.
    onEach { subject.onNext(it) }.addTo(preparedSubject.compositeDisposable)
    return preparedSubject
}

fun <FlowType : Any, SubjectType : Any> BlockingStateFlow<FlowType>.toBehaviorSubject(
    mapper: (FlowType) -> SubjectType
): PreparedSubject<SubjectType> {
    val subject = BehaviorSubject.createDefault(mapper(value))
    val preparedSubject = PreparedSubject(subject)
    onEach { subject.onNext(mapper(it)) }.addTo(preparedSubject.compositeDisposable)
    return preparedSubject
}

fun <T> Flow<T>.toStateFlow(scope: CoroutineScope, initial: T): MutableStateFlow<T> {
    val stateFlow = MutableStateFlow(initial)
    // Items equal to the current value cause no new emission, as MutableStateFlow ignores equal
    // assignments.
    onEach { stateFlow.value = it }.launchIn(scope)
    return stateFlow
}

fun <T> Flow<T>.throttleLatest(delayMillis: Long): Flow<T> = flow {
    // Conflation keeps only the newest upstream item while the delay runs: with 100 ms and items
    // at 0, 30 and 60 ms, 0 is emitted, then 60 at 100 ms, and 30 is dropped.
    this@throttleLatest.conflate().collect {
        emit(it)
        delay(delayMillis)
    }
}
