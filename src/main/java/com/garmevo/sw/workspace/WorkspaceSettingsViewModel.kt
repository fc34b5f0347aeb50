/*
 * Holds the settings screen state as state flows that the coordinator fills, plus a shared flow of
 * user actions that the coordinator collects.
 */
package com.garmevo.sw.workspace

import com.garmevo.somewearshared.util.BaseViewModel
import com.garmevo.sw.ui.component.StyleColors
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class WorkspaceSettingsViewModel : BaseViewModel() {

    sealed class Action {
        object DidSelectInvite : Action()
        object DidSelectActivateWorkspace: Action()
    }

    val actions = MutableSharedFlow<Action>()

    val workspaceName = MutableStateFlow("")
    val isActive = MutableStateFlow(false)
    val workspaceId = MutableStateFlow("")
    val workspaceColor = MutableStateFlow(StyleColors.default)

    init {
        onCreate()
    }

    /**
     * A blank name, including the initial empty string, counts as the personal workspace.
     */
    val isPersonalWorkspace get() = workspaceName.value.isBlank()
}
