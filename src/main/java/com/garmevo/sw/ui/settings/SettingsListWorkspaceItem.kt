/*
 * Shows the active workspace as a tappable settings row followed by a separator line, or nothing
 * when the workspace response is empty.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext

import com.aldanex.gen.UserProto
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.sources.isEmpty
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.styleColor
import com.garmevo.sw.workspace.WorkspacesCoordinator

/**
 * Reads activeWorkspace.value, so the item recomposes whenever that state changes.
 */
@Composable
internal fun LazyItemScope.SettingsListWorkspaceItem(
    activeWorkspace: State<UserProto.WorkspaceResponse>,
    fragment: SettingsFragment,
) {
    if (!activeWorkspace.value.isEmpty) {

        // A blank workspace name falls back to the personal workspace name. Each click builds a
        // new WorkspacesCoordinator, and requireContext throws if the fragment is no longer
        // attached.
        SettingsViews.SettingsRow(
            title = activeWorkspace.value.name.takeIf { it.isNotEmpty() }
                ?: Workspace.personalWorkspaceName(LocalContext.current),
            icon = SettingsViews.SettingsIcons.Icon.Workspace,
            type = SettingsViews.CommonSettingsRowTypes.SubtitleTitleStacked,
            iconTint = activeWorkspace.value.styleColor,
            subtitle = LocalContext.current
                .getString(R.string.swui_settings_active_workspace_title),
            onClick = {
                WorkspacesCoordinator().present(fragment.requireContext())
            }
        )
        // The separator shows only together with the row, so an empty workspace leaves no stray
        // line.
        Views.SeparatorLine()
    }
}
