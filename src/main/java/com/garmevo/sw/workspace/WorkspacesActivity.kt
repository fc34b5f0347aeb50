/*
 * Shows the user's workspaces as a Compose list and turns taps into actions on a
 * WorkspacesViewModel. onCreate obtains the view model through a factory and ViewModelProvider,
 * then sets the page content to WorkspacesListView. That view collects the workspaceList flow and
 * lays out, in order, the active workspace, a title, a divider, a join button and the remaining
 * workspaces. Every row click emits an Action to viewModel.actions, so the composables rely on
 * viewModel having been assigned in onCreate before setPageContent.
 */
package com.garmevo.sw.workspace

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.Buttons
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.DividerRow
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.TintedIcon
import com.garmevo.sw.ui.component.TitleRow
import com.garmevo.sw.ui.component.Typography
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.getStyleColor
import com.garmevo.uicomponent.workspace.WorkspaceViewModel

class WorkspacesActivity : AppBarActivity() {
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WorkspacesViewModel
    /**
     * Uses an empty tag if simpleName is null.
     */
    val log = LoggerModule.provider(WorkspacesActivity::class.simpleName ?: "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModelFactory = ViewModelFactory { WorkspacesViewModel() }
        // ViewModelProvider keeps one instance per activity owner across configuration changes, so
        // the factory lambda runs only when no instance is stored yet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(WorkspacesViewModel::class.java)

        setPageContent(getString(R.string.swui_workspaces_title)) {
            WorkspacesListView()
        }
    }

    @Composable
    fun WorkspacesListView() {
        // Each new list emitted by the flow triggers a recomposition of this function.
        val workspaces: List<WorkspaceViewModel> by viewModel.workspaceList.collectAsState()
        // Keyed on the list, so this is recomputed whenever workspaceList emits a new list.
        val activeWorkspace =
            remember(workspaces) { mutableStateOf(workspaces.firstOrNull { it.isActive }) }

        // If several workspaces are active, only the first one appears, in the top row, and the
        // filter below drops the rest.
        LazyColumn(modifier = Modifier) {
            // With no active workspace the state holds null, and this row draws nothing while the
            // title and divider still show.
            item {
                ActiveWorkspaceRow(activeWorkspace)
            }

            item {
                TitleRow(title = LocalContext.current.getString(R.string.swui_settings_other_workspaces_title))
            }

            item {
                DividerRow()
            }

            item {
                JoinWorkspaceRow()
                Views.Separator()
            }

            // Every workspace other than the active one
            items(
                workspaces.filter { !it.isActive }
            ) { item ->
                WorkspaceRow(workspaceItem = item)
                Views.Separator()
            }

        }
    }

    @Composable
    fun ActiveWorkspaceRow(activeWorkspace: MutableState<WorkspaceViewModel?>) {
        // The lambda parameter shadows the MutableState parameter with its unwrapped, non-null
        // value.
        activeWorkspace.value?.let { activeWorkspace ->
            SettingsViews.SettingsRow(
                type = SettingsViews.CommonSettingsRowTypes.SubtitleTitleStacked,
                icon = SettingsViews.SettingsIcons.Icon.Workspace,
                iconTint = activeWorkspace.getStyleColor(),
                title = LocalContext.current.getString(R.string.swui_settings_active_workspace_title),
                subtitle = activeWorkspace.name,
                onClick = {
                    viewModel.actions.emit(WorkspacesViewModel.Action.DidSelectWorkspace(activeWorkspace))
                }
            )
        }
    }

    @Composable
    fun WorkspaceRow(workspaceItem: WorkspaceViewModel) {
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.Title,
            icon = SettingsViews.SettingsIcons.Icon.Workspace,
            iconTint = workspaceItem.getStyleColor(),
            title = when (workspaceItem.isPersonal) {
                // Personal workspaces show a localized title instead of their stored name.
                true -> LocalContext.current.getString(R.string.swui_personal_workspace_title)
                false -> workspaceItem.name
            },
            onClick = {
                viewModel.actions.emit(WorkspacesViewModel.Action.DidSelectWorkspace(workspaceItem))
            }
        )
    }

    @Composable
    fun JoinWorkspaceRow() {
        Buttons.FlatButton(
            onClick = {
                viewModel.actions.emit(WorkspacesViewModel.Action.DidSelectJoinNewWorkspace)
            }
        ) {
            // weight(1f) lets the label fill the remaining width, which pushes the plus icon to
            // the end of the row.
            Text(
                text = LocalContext.current.getString(R.string.swui_join_workspace_title),
                style = Typography.subtitle,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
            )

            TintedIcon(
                iconId = R.drawable.ic_plus,
                tint = LocalContext.current.getColor(Colors.textColors.base),
                contentDescription = LocalContext.current.getString(R.string.accessibility_button_plus_description)
            )
        }
    }
}
