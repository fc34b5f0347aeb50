/*
 * A MutableSharedFlow with CommonFlow's scope handling; the no-argument constructor uses default
 * settings, meaning no replay.
 */
package com.garmevo.somewearshared.util

import kotlinx.coroutines.flow.MutableSharedFlow

class CommonSharedFlow<T>(override val flow: MutableSharedFlow<T>): CommonFlow<T>(flow),
    MutableSharedFlow<T> by flow {
    constructor() : this(MutableSharedFlow())
}
