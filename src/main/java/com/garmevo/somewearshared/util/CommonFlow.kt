package com.garmevo.somewearshared.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

open class CommonFlow<T>(open val flow: Flow<T> = emptyFlow()):
    Flow<T> by flow {

    private var currentScope: CoroutineScope? = null

    /**
     * The first read creates a serial scope. Assigning another scope cancels the previous one and
     * the work launched in it.
     */
    var scope: CoroutineScope
        get() {
            if (currentScope == null) {
                currentScope = Scopes.serial()
            }
            return currentScope!!
        }
        set(value) {
            currentScope?.cancel()
            currentScope = value
        }

}
