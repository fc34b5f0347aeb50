package com.garmevo.sw.utils.extensions

// Runs the action and always returns true
inline fun consume(action: () -> Unit) = action().let { true }
