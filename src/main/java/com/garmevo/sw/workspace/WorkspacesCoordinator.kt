/*
 * Routes the workspace list screen's actions to new screens. Selecting a workspace presents a
 * WorkspaceSettingsCoordinator for that item. Invite opens the invite activity for the workspace
 * named in the action. Joining a new workspace opens the QR scanner. The collector runs in
 * viewModelScope, and the view model's onCleared hook clears the composite disposable.
 */
package com.garmevo.sw.workspace

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.garmevo.sw.ui.component.DefaultCoordinator
import com.garmevo.sw.ui.component.getStyleColor
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WorkspacesCoordinator: DefaultCoordinator<WorkspacesActivity, WorkspacesViewModel, Unit>(
    WorkspacesActivity::class, WorkspacesViewModel::class, Unit::class) {
    private val disposable = CompositeDisposable()

    override suspend fun onPresented() {
        requireViewModel().actions.onEach {
            when (it) {
                is WorkspacesViewModel.Action.DidSelectWorkspace -> {
                    // A fresh coordinator is built on each tap, from the item's id, name, active
                    // flag and style color as they are at that moment.
                    WorkspaceSettingsCoordinator(it.workspaceItem.id, it.workspaceItem.name,
                        it.workspaceItem.isActive, it.workspaceItem.getStyleColor()).
                    present(requireActivity())
                }
                is WorkspacesViewModel.Action.DidSelectInvite -> {
                    presentInviteWorkspaceScreen(it)
                }
                is WorkspacesViewModel.Action.DidSelectJoinNewWorkspace -> {
                    presentScanQRCodeScreen()
                }
                else -> {}
            }
        }.launchIn(requireViewModel().viewModelScope)
        // This assignment runs on every presentation and replaces any earlier onCleared callback.
        requireViewModel().onCleared = {
            disposable.clear()
        }
    }

    private fun presentScanQRCodeScreen() {
        val activity = requireActivity()
        activity.startActivity(Intent(activity, ScanQRActivity::class.java))
    }

    private fun presentInviteWorkspaceScreen(action: WorkspacesViewModel.Action.DidSelectInvite) {
        val intent = InviteWorkspaceActivity.buildIntent(
            requireActivity(),
            InviteWorkspaceActivity.InitParams(action.workspaceId, action.workspaceName)
        )
        requireActivity().startActivity(intent)
    }
}
