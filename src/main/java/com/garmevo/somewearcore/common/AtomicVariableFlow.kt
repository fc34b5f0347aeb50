/*
 * Wraps a MutableStateFlow so a value can be read, written and observed through flow, with
 * compareAndSet doing its check and write inside Scopes.atomicVariableContext.
 */
package com.garmevo.somewearcore.common

import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A variable that can be set and get atomically
 */
public class AtomicVariableFlow<T>(initialValue: T) {
    private val _value = MutableStateFlow(initialValue)
    public val flow: MutableStateFlow<T> = _value

    public fun get(): T = _value.value
    public fun set(newValue: T) {
        _value.value = newValue
    }

    public suspend fun compareAndSet(expected: T, update: T): Boolean =
        withContext(Scopes.atomicVariableContext) {
            val success: Boolean
            // Compares with equals. For example, when holding null, compareAndSet(null, x) stores
            // x and returns true, and repeating it returns false.
            if (_value.value == expected) {
                _value.value = update
                success = true
            } else {
                success = false
            }

            success
        }
}
