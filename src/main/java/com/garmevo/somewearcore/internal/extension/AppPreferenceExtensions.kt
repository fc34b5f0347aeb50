/*
 * Debug helpers that overwrite an AppPreference's value in place and return the same preference so
 * calls can chain; clearing writes null.
 */
package com.garmevo.somewearcore.internal.extension

import com.garmevo.somewearcore.util.AppPreference

internal infix fun <V, T : AppPreference<V>> T.debugValue(value: V?): T =
    this.apply { this.value = value }

internal fun <V, T : AppPreference<V>> T.debugClear(): T =
    debugValue<V, T>(null)
