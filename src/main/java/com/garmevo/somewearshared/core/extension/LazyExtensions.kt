package com.garmevo.somewearshared.core.extension

/** Returns the current value if this Lazy has already been initialized, or null otherwise. Does not initialize. */
fun <T> Lazy<T>.valueIfInitialized(): T? = if (isInitialized()) value else null
