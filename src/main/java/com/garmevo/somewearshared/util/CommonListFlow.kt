/*
 * Exposes a list-valued MutableStateFlow with CommonFlow's scope handling; the secondary
 * constructor wraps a starting list.
 */
package com.garmevo.somewearshared.util

import kotlinx.coroutines.flow.MutableStateFlow

class CommonListFlow<T>(override val flow: MutableStateFlow<List<T>>):
    CommonFlow<List<T>>(flow),
    MutableStateFlow<List<T>> by flow {
    constructor(value: List<T>) : this(MutableStateFlow(value))
}
