/*
 * Holds the get-started screen's action stream and calls onCreate at construction.
 */
package com.garmevo.sw.ui.auth

import com.garmevo.somewearshared.util.CompletingViewModel

import kotlinx.coroutines.flow.MutableSharedFlow

class GetStartedViewModel : CompletingViewModel<Unit>() {
    /**
     * With no replay, actions emitted before collection starts are lost.
     */
    val actions = MutableSharedFlow<Action>()

    init {
        onCreate()
    }

    sealed class Action {
        object DidSelectGetStarted : Action()
        object DidSelectGovCloudLogin : Action()
    }

}
