/*
 * Holds the support screen's state: a flag the coordinator sets while contact-us work runs, and a
 * flow of user actions the coordinator collects.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.somewearshared.util.CompletingViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class SupportSettingsViewModel : CompletingViewModel<Unit>() {
    val isContactUsInProgress = MutableStateFlow(false)

    val actions = MutableSharedFlow<Action>()

    init {
        onCreate()
    }

    sealed class Action {
        object DidSelectFAQ : Action()
        object DidSelectContactUs : Action()
    }
}
