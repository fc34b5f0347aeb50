/*
 * Carries the about screen's Regulatory and Legal selections out on a shared flow for a collector
 * to handle; onCreate runs at construction.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.somewearshared.util.CompletingViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class AboutSettingsViewModel: CompletingViewModel<Unit>() {

    //in
    sealed class Action {
        object DidSelectRegulatory: Action()

        object DidSelectLegal: Action()
    }

    //out
    val actions: MutableSharedFlow<Action> = MutableSharedFlow()

    init {
        onCreate()
    }
}
