package com.garmevo.sw.utils

import com.garmevo.sw.model.entities.Workspace

/**
 * Implementations hold null for the personal workspace; assign through updateWorkspace.
 */
interface WorkspaceBound {
    var workspace: Workspace?
}

/** A personal workspace is stored as null */
fun WorkspaceBound.updateWorkspace(workspace: Workspace?) {
    // A null or personal workspace both end up stored as null.
    if (workspace != null && workspace.isPersonal) {
        this.workspace = null
    } else {
        this.workspace = workspace
    }
}
