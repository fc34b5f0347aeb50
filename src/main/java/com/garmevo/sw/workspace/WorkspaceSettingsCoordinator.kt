/*
 * Seeds a workspace settings screen with the id, name, active flag and color it was built with,
 * then reacts to the actions the screen emits. Choosing invite opens the invite activity for the
 * current id and name. Choosing activate marks the model active, looks the workspace up in Realm
 * and hands it to the user source to activate. Every step goes through requireViewModel, so
 * onPresented needs the view model to exist already.
 */
package com.garmevo.sw.workspace

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.model.findWorkspaceByWorkspaceId
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.component.DefaultCoordinator
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WorkspaceSettingsCoordinator(val workspaceId: String, val workspaceName: String,
                                   val active: Boolean, private val workspaceColor: Color) :
    DefaultCoordinator<WorkspaceSettingsActivity, WorkspaceSettingsViewModel, Unit>(
    WorkspaceSettingsActivity::class, WorkspaceSettingsViewModel::class, Unit::class), HasRealm, HasUserSource {

    companion object : Log()

    override suspend fun onPresented() {
        log.debug("presenting AboutSettingsCoordinator")
        requireViewModel().workspaceName.value = workspaceName
        requireViewModel().isActive.value = active
        requireViewModel().workspaceId.value = workspaceId
        requireViewModel().workspaceColor.value = workspaceColor
        /**
         * The collector lives in viewModelScope and stops when the view model is cleared; the
         * shared flow has no replay, so actions emitted before this point are lost.
         */
        requireViewModel().actions.onEach {
            when (it) {
                is WorkspaceSettingsViewModel.Action.DidSelectInvite -> {
                    presentInviteScreen()
                }
                is WorkspaceSettingsViewModel.Action.DidSelectActivateWorkspace -> {
                    // The flag is set before the lookup, so the screen shows the workspace as
                    // active even when the lookup finds nothing.
                    requireViewModel().isActive.value = true
                    // The id is read back from the view model, which holds the value this
                    // coordinator set in onPresented.
                    didUpdateWorkspace(requireViewModel().workspaceId.value)
                }
            }
        }.launchIn(requireViewModel().viewModelScope)
    }

    private fun presentInviteScreen() {
        requireViewModel().scope.launch {
            val activity = requireActivity()
            // Id and name come from the view model at tap time, not from the constructor values.
            val params = InviteWorkspaceActivity.InitParams(requireViewModel().workspaceId.value,
                requireViewModel().workspaceName.value)

            activity.startActivity(InviteWorkspaceActivity.buildIntent(activity, params))
        }
    }

    private fun didUpdateWorkspace(workspaceId: String) {
        this.useRealm {
            // When Realm has no workspace with this id, the block returns and the user source is
            // never called.
            val workspace = it.findWorkspaceByWorkspaceId(workspaceId) ?: return@useRealm
            log.debug(
                "didUpdateWorkspace: user did select workspace; userAccountId=${workspace.userAccountId}; workspaceId=${workspace.workspaceId}")
            userSource.activateWorkspace(workspace)
        }
    }
}
