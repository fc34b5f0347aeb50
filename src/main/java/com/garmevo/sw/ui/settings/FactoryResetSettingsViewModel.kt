/*
 * Holds the factory reset screen's user choices as actions that the coordinator collects.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.somewearshared.util.CompletingViewModel

import kotlinx.coroutines.flow.MutableSharedFlow

class FactoryResetSettingsViewModel: CompletingViewModel<Unit>(){
    sealed class Action {
        object DidSelectFactoryReset : Action()
        object DidSelectCancel : Action()
    }

    /**
     * Has no replay or buffer, so an action emitted while nothing is collecting is dropped.
     */
    val actions = MutableSharedFlow<Action>()

    init {
        onCreate()
    }

    fun complete() {
        TODO("Not yet implemented")
    }
}
