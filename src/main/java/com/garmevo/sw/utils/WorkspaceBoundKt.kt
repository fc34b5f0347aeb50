@file:JvmName("WorkspaceBoundKt")

package com.garmevo.sw.utils

import com.garmevo.sw.model.entities.Workspace

/** A personal workspace is stored as null */
fun WorkspaceBound.updateWorkspace(workspace: Workspace?) {
    // A null or personal workspace both end up stored as null.
    if (workspace != null && workspace.isPersonal) {
        this.workspace = null
    } else {
        this.workspace = workspace
    }
}
