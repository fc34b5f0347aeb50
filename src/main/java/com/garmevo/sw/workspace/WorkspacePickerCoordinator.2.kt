package com.garmevo.sw.workspace

import com.garmevo.sw.model.entities.Workspace
import com.garmevo.uicomponent.workspace.WorkspaceViewModel

/**
 * isActive defaults to false, so callers must pass true to mark the active workspace.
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
