package com.garmevo.somewearcore.extension

/**
 * Reads the value without running the initializer. An uninitialized lazy gives null.
 */
fun <T> Lazy<T?>.valueIfInitialized(): T? = if(isInitialized()) value else null
