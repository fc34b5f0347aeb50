/*
 * Immutable display data for one workspace, including its style settings and active flag.
 */
package com.garmevo.uicomponent.workspace

import com.aldanex.gen.StyleProto

data class WorkspaceViewModel(
    val id: String,
    val name: String,
    val userAccountId: String,
    val workspaceRealmId: String,
    val styleSettings: StyleProto.StyleSettings,
    val isActive: Boolean
) {

        /**
         * An empty name, and only that, marks the workspace as personal.
         */
        val isPersonal
            get() = name.isEmpty()

}
