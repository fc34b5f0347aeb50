package com.garmevo.somewearcore.extension

import com.garmevo.somewearcore.util.Provider

/**
 * Reads the value without running the initializer. An uninitialized lazy gives null.
 */
fun <T> Lazy<T?>.valueIfInitialized(): T? = if(isInitialized()) value else null

/** The same for a [Provider]: null until its value is created. */
fun <T> Provider<T>.valueIfInitialized(): T? = if (isInitialized()) value else null
