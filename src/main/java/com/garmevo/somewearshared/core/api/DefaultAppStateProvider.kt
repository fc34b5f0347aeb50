/*
 * Holds the application state in a MutableStateFlow that starts at the given state, Active by
 * default.
 */
package com.garmevo.somewearshared.core.api

import kotlinx.coroutines.flow.MutableStateFlow

class DefaultAppStateProvider(
    defaultState: ApplicationState = ApplicationState.Active,
) : AppStateProvider {
    /**
     * Typed as mutable, so code holding this class can set the state directly.
     */
    override val state: MutableStateFlow<ApplicationState> = MutableStateFlow(defaultState)
}
