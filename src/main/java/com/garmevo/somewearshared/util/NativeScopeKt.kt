package com.garmevo.somewearshared.util

import kotlinx.coroutines.CoroutineScope

/** Fancy way to define a NativeScope from a CoroutineScope. */
fun CoroutineScope.native() = NativeScope(this)
