/*
 * Keeps a live, name-sorted list of workspaces for the UI and switches the active workspace on
 * request. At creation, a Realm changeset flow rebuilds workspaceList on every change, moving the
 * personal workspace to the end and flagging which item matches the active workspace id. A second
 * collector reads actions and activates the chosen workspace through userSource. Both run in
 * viewModelScope, so they stop when the view model is cleared, and the onCleared callback then
 * runs once and is released.
 */
package com.garmevo.sw.workspace

import androidx.lifecycle.viewModelScope

import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.util.BaseViewModel
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.findWorkspaceByWorkspaceId
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.model.workspacesSortedByName
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.workspace.WorkspaceViewModel

import io.realm.kotlin.toChangesetFlow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WorkspacesViewModel : BaseViewModel(), HasAnalyticsRecorder, HasRealm, HasUserSource {

    val log: Logger = LoggerModule.provider(WorkspacesViewModel::class.simpleName ?: "")

    sealed class Action {
        object DidSelectJoinNewWorkspace : Action()
        data class DidSelectWorkspace(val workspaceItem: WorkspaceViewModel) : Action()
        data class DidSelectSwitchWorkspace(val workspaceId: String) : Action()
        data class DidSelectInvite(val workspaceId: String, val workspaceName: String) : Action()
    }

    // MARK: - Outputs
    val workspaceList = MutableStateFlow<List<WorkspaceViewModel>>(emptyList())

    // MARK: - Inputs
    val actions = MutableSharedFlow<Action>()

    // MARK: - Properties
    var onCleared: (() -> Unit)? = null

    // MARK: - Life Cycle

    init {
        onCreate()

        // Read once here, so every later rebuild compares against this same id rather than
        // re-reading userSource.
        val activeWorkspaceId = userSource.activeWorkspace?.id ?: ""
        useRealm { realm ->
            realm.workspacesSortedByName()
                .toChangesetFlow()
                .onEach { change ->
                    val workspaceList = change.collection!!.toMutableList()

                    // Only the first personal workspace is pulled out, so [A, Personal, B] becomes
                    // [A, B] and gets Personal appended below, giving [A, B, Personal].
                    val personalWorkspace: Workspace? =
                        workspaceList.firstOrNull { it.isPersonal }
                            ?.apply { workspaceList.remove(this) }

                    val workspaceItems: MutableList<WorkspaceViewModel> = workspaceList
                        .map { it.toViewModel(activeWorkspaceId == it.workspaceId) }
                        .toMutableList()

                    // Put personal workspace last.
                    personalWorkspace?.let {
                        workspaceItems.add(it.toViewModel(activeWorkspaceId == it.workspaceId))
                    }

                    // Replaces the whole list on each change instead of patching it, so the
                    // changeset details are not used.
                    this.workspaceList.value = workspaceItems
                }
                .launchIn(viewModelScope)
        }

        // Only switch requests are acted on here; the other actions are ignored by this collector.
        actions
            .onEach { action ->
                when (action) {
                    is Action.DidSelectSwitchWorkspace -> didUpdateWorkspace(action.workspaceId)
                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    // MARK: - Actions

    private fun didUpdateWorkspace(workspaceId: String) {
        useRealm { realm ->
            val workspace = realm.findWorkspaceByWorkspaceId(workspaceId) ?: return@useRealm
            log.debug("didUpdateWorkspace: user did select workspace; userAccountId=${workspace.userAccountId}; workspaceId=${workspace.workspaceId}")
            userSource.activateWorkspace(workspace)
        }
    }

    override fun onCleared() {
        super.onCleared()
        onCleared?.invoke()
        // Cleared after invoking so the callback runs at most once and is not kept alive by the
        // view model.
        onCleared = null
    }

}
