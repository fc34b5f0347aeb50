package com.garmevo.somewearshared.util

import kotlinx.coroutines.CoroutineScope

/** Wraps a [CoroutineScope] for callers that bind flows and launch work on it. */
class NativeScope(val scope: CoroutineScope)

/** Fancy way to define a NativeScope from a CoroutineScope. */
fun CoroutineScope.native() = NativeScope(this)
