/*
 * Exposes whether the application is Active or in Background as an observable StateFlow.
 */
package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.util.Singleton
import kotlinx.coroutines.flow.StateFlow

interface AppStateProvider {
    companion object: Singleton<AppStateProvider>() {
        /**
         * Unless reassigned, this lambda builds a new DefaultAppStateProvider, which starts
         * Active.
         */
        override var instanceProvider: () -> AppStateProvider = {
            DefaultAppStateProvider()
        }
    }

    val state: StateFlow<ApplicationState>
}
