package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every mutation runs as a coroutine launched on scope, so get() right after setTrueUntil or reset
 * may still see the old value.
 */
internal class TimedBoolean(private val scope: CoroutineScope = Scopes.atomicVariable()) {

    private var timer: Job? = null

    private var _value: Boolean = false
    fun get(): Boolean {
        return _value
    }

    /** Sets the value to true and resets it to false after [durationMs] milliseconds */
    fun setTrueUntil(durationMs: Long) {
        scope.launch {
            // Cancels the earlier timer so its delay cannot clear the value early. A new call
            // restarts the duration rather than adding to it.
            timer?.cancel()
            timer = coroutineContext[Job]
            _value = true
            delay(durationMs)
            _value = false
        }
    }

    /** Sets the value to false and reset the timer, if one is currently running */
    fun reset() {
        scope.launch {
            _value = false
            timer?.cancel()
            timer = null
        }
    }

    /** Returns the value, resetting it to false if it was true */
    suspend fun checkAndReset(): Boolean {
        return withContext(scope.coroutineContext) {
            if (_value) {
                // reset() launches a new coroutine, so the value is cleared after this block
                // returns true.
                reset()
                true
            } else {
                false
            }
        }
    }

    companion object {
        fun create(): TimedBoolean {
            return TimedBoolean()
        }
    }
}
