package com.garmevo.somewearshared.util

import kotlinx.coroutines.flow.MutableStateFlow

class CommonStateFlow<T : Any>(override val flow: MutableStateFlow<T>): CommonFlow<T>(flow),
    MutableStateFlow<T> by flow {
    /**
     * A StateFlow needs a starting value, and T : Any rules out null.
     */
    constructor(value: T) : this(MutableStateFlow(value))
}
