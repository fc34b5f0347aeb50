package com.garmevo.sw.utils

import com.garmevo.sw.model.entities.Workspace

/**
 * Implementations hold null for the personal workspace; assign through updateWorkspace.
 */
interface WorkspaceBound {
    var workspace: Workspace?
}
