package com.garmevo.somewearshared.util

import kotlinx.coroutines.flow.MutableStateFlow

class CommonStateFlow<T>(override val flow: MutableStateFlow<T>): CommonFlow<T>(flow),
    MutableStateFlow<T> by flow {
    /**
     * A StateFlow needs a starting value; a nullable T may start at null.
     */
    constructor(initialValue: T) : this(MutableStateFlow(initialValue))
}
