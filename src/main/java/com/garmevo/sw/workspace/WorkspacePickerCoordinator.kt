/*
 * Shows a single-choice dialog of the user's workspaces, sorted by name, and activates the one
 * picked. present builds view models from the realm and preselects the row whose account id
 * matches the active workspace. It then suspends until the dialog returns and maps the chosen row
 * back to a realm id. That id is looked up again in the realm before the user source activates it
 * and an analytics event is emitted.
 */
package com.garmevo.sw.workspace

import android.content.Context

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.sw.R
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.findWorkspaceByRealmId
import com.garmevo.sw.model.workspacesSortedByName
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.util.DialogPresenter
import com.garmevo.uicomponent.util.attachSingleChoiceList
import com.garmevo.uicomponent.workspace.WorkspaceViewModel
import com.garmevo.sw.model.entities.Workspace

class WorkspacePickerCoordinator: HasAnalyticsRecorder, HasRealm, HasUserSource {
    companion object: Log()

    private fun didUpdateWorkspace(workspaceRealmId: String) {
        useRealm { realm ->
            val workspace = realm.findWorkspaceByRealmId(workspaceRealmId) ?: return@useRealm

            log.debug("didUpdateWorkspace: user did select workspace; userAccountId=${workspace.userAccountId}; workspaceId=${workspace.workspaceId}")
            userSource.activateWorkspace(workspace)
        }

        /**
         * The event is emitted after useRealm returns, whether or not a workspace was found and
         * activated.
         */
        analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspaceChanged)
    }

    private fun buildWorkspaceViewModels(context: Context): List<WorkspaceViewModel> = useRealm { realm ->
        realm.workspacesSortedByName().map { workspace -> workspace.toViewModel() }
    }!!

    private suspend fun showOptionsDialog(context: Context) {
        val workspaces = buildWorkspaceViewModels(context)
        val activeUserAccountId = userSource.activeWorkspace?.userAccountId

        val options: Array<String> = workspaces.map { it.name }.toTypedArray()
        // Falls back to row 0 when nothing matches. For example, with no active workspace the id
        // is null, indexOfFirst gives -1, and the first workspace is preselected.
        val selectedIndex: Int = workspaces.indexOfFirst { it.userAccountId == activeUserAccountId }.takeIf { it != -1 } ?: 0

        val builder = DialogPresenter
            .builder(context)
            .setTitle(R.string.swui_workspace_title)
            .attachSingleChoiceList(options, android.R.string.ok, selectedIndex)

        val chosenIndex = builder.show()

        if (chosenIndex == null || chosenIndex == -1) {
            return  // they cancelled
        }

        // they chose the current item, do nothing
        if (chosenIndex == selectedIndex) {
            return
        }

        // Options line up with workspaces by index, so the chosen index gives its account id.
        val targetAccountId = workspaces.getOrNull(chosenIndex)?.userAccountId ?: return

        // The row is matched again by account id, so if two workspaces share one, the first of
        // them is used.
        val ws = workspaces.firstOrNull { it.userAccountId == targetAccountId } ?: return

        didUpdateWorkspace(ws.workspaceRealmId)
    }

    suspend fun present(context: Context) {
        showOptionsDialog(context)
    }
}

/**
 * Builds the view model from the entity's fields. isActive defaults to false, and
 * buildWorkspaceViewModels never passes it.
 */
fun Workspace.toViewModel(isActive: Boolean = false): WorkspaceViewModel =
    WorkspaceViewModel(
        workspaceId,
        name,
        userAccountId,
        id,
        styleSettings,
        isActive
    )
