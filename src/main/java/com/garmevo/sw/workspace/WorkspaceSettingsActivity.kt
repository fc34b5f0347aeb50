/*
 * Shows a settings screen for one workspace, backed by a WorkspaceSettingsViewModel obtained in
 * onCreate. The composable view reads the view model's name, colour, personal flag and active
 * state to build a list: a header row, a section spacer, an invite row for non-personal
 * workspaces, and an activate button when the workspace is inactive. Taps do not change state
 * here; they emit Action values to the view model's actions.
 */
package com.garmevo.sw.workspace

import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context

class WorkspaceSettingsActivity : AppBarActivity() {
    /**
     * Assigned in onCreate before setPageContent, so WorkspaceSettingsView can read it; reading it
     * earlier would throw.
     */
    lateinit var viewModel: WorkspaceSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider hands back an instance kept for this activity when one exists, so the
        // factory lambda builds a new view model only when none exists yet.
        viewModel = ViewModelProvider(this, ViewModelFactory { WorkspaceSettingsViewModel() })
            .get(WorkspaceSettingsViewModel::class.java)
        // The page title gets the name's value as read at this moment.
        setPageContent(viewModel.workspaceName.value) {
            WorkspaceSettingsView()
        }
    }

    @Composable
    fun WorkspaceSettingsView() {
        LazyColumn {

            // For a personal workspace the title is a fixed string instead of the name; the
            // subtitle is empty when the workspace is not active.
            item {
                SettingsViews.SettingsRow(
                    type = SettingsViews.CommonSettingsRowTypes.TitleValue,
                    icon = SettingsViews.SettingsIcons.Icon.Workspace,
                    iconTint = viewModel.workspaceColor.value,
                    title = if (viewModel.isPersonalWorkspace) LocalContext.current.getString(R.string.swui_personal_workspace_title) else viewModel.workspaceName.value,
                    subtitle = if (viewModel.isActive.value) context().getString(R.string.swui_workspaces_active_indicator) else "",
                    showArrow = false
                )
            }
            item { Views.SectionSpacer()  }
            // The invite option is only offered for non-personal workspaces.
            if (!viewModel.isPersonalWorkspace) {
                item {
                    SettingsViews.SettingsRow(
                        SettingsViews.CommonSettingsRowTypes.Title,
                        SettingsViews.SettingsIcons.Icon.InviteMember,
                        title = LocalContext.current.getString(R.string.swui_workspace_invite)
                    ) {
                        // The row only emits an action to viewModel.actions; whatever collects
                        // that stream acts on the invite.
                        viewModel.actions.emit(WorkspaceSettingsViewModel.Action.DidSelectInvite)
                    }
                    Views.Separator()
                }
            }
            // This item is added in both states, but draws nothing while the workspace is active.
            item {
                // If inactive, show activate workspace button.
                if (!viewModel.isActive.value) {
                    Spacer(Modifier.height(Spacers.s24))
                    SettingsViews.ButtonRow(titleRes = R.string.swui_workspace_activate) {
                        viewModel.actions.emit(WorkspaceSettingsViewModel.Action.DidSelectActivateWorkspace)
                    }
                }
            }
        }
    }
}
