/*
 * Wraps a value in a shared flow that replays its latest emission: writes emit in coroutines
 * launched on Scopes.deviceConnection(), and reads take the replay cache, else initial.
 */
package com.garmevo.somewearcore.extension

import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class DedicatedFlow<T>(val initial: T) {
    private val sharedFlow = MutableSharedFlow<T>(replay = 1, extraBufferCapacity = 100, onBufferOverflow = BufferOverflow.SUSPEND)
    val flow: Flow<T> = sharedFlow.distinctUntilChanged()
    private val scope: CoroutineScope = Scopes.deviceConnection()
    /**
     * Since the setter only launches the emit, a read right after a write can still return the
     * previous value.
     */
    var value: T get() = sharedFlow.replayCache.getOrNull(0) ?: initial
        set(newValue) {
            scope.launch { sharedFlow.emit(newValue) }
        }

    init {
        scope.launch { sharedFlow.emit(initial) }
    }
}
