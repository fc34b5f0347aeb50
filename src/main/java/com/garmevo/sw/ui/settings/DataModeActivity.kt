/*
 * Shows the low data mode settings screen. The activity gets a DataModeViewModel through a
 * factory, then draws a settings nav bar and a page picked from the view model's dataUiState flow.
 * When showEmptyPage is set, a firmware-update or pair-node message replaces the toggle. Otherwise
 * the switch row sends Action.ToggleLowDataMode to handleAction. A separate
 * showTurnOffBackhaulPrompt state opens a confirm dialog whose buttons call back into the same
 * view model. A failure message in the state is shown once as a toast and then reported back
 * through failedUpdateMessageShown.
 */
package com.garmevo.sw.ui.settings

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.string
import com.garmevo.sw.utils.GenericDialogPrompt
import kotlinx.coroutines.launch

class DataModeActivity :
    AppBarActivity() {
    /**
     * Assigned in onCreate before setContent, so every composable below, including the dialog
     * callbacks in DataModePage that use this field directly, can rely on it being set.
     */
    private lateinit var viewModel: DataModeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps one instance per activity across configuration changes, so the
        // factory lambda runs only when no DataModeViewModel exists yet.
        viewModel =
            ViewModelProvider(this, ViewModelFactory { DataModeViewModel() }).get(
                DataModeViewModel::class.java
            )
        setContent {
            // Scope tied to this composition, needed because onClick is not a suspend context
            // while presentAccountActivity is declared suspend.
            val coroutineScope = rememberCoroutineScope()
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NavBars.SettingsNavBar(titleView = {
                    Text(stringResource(id = R.string.swui_low_data_mode_title))
                }, barItems = {
                    NavBars.BarItemPrimary(
                        res = R.drawable.ic_account_settings_icon,
                        description = "account",
                        iconTintColor = Color.Unspecified,
                        onClick = {
                            coroutineScope.launch { presentAccountActivity() }
                        }
                    )
                }) {
                    // The nav bar's trailing lambda simply closes this activity; no state is saved
                    // first.
                    finish()
                }
                DataModeMainPage(viewModel)
            }
        }
    }

    /**
     * Returns as soon as the launch is queued. The coordinator's present call then runs in the
     * view model's scope with this activity passed as the host.
     */
    private suspend fun presentAccountActivity() {
        viewModel.viewModelScope.launch {
            val coordinator = AccountSettingsCoordinator()
            coordinator.present(this@DataModeActivity)
        }
    }

    @Composable
    fun DataModeMainPage(dataModeViewModel: DataModeViewModel) {
        // collectAsState subscribes to the flow, and each new emission recomposes this function
        // with the latest snapshot.
        val dataUiState = dataModeViewModel.dataUiState.collectAsState().value
        // Read through the by delegate, so a change to this State alone also recomposes and
        // reopens or hides the dialog.
        val showTurnOffPrompt by dataModeViewModel.showTurnOffBackhaulPrompt
        if (dataUiState.showEmptyPage) {
            EmptyPage(isFirmwareUpdateRequired = dataUiState.isFirmwareUpdateRequired)
        } else {
            DataModePage(
                isLowDataModeEnabled = dataUiState.isLowDataModeEnabled,
                showBackhaulDialog = showTurnOffPrompt,
                onCheckedChanged = dataModeViewModel::handleAction,
            )
        }
        // The toast is raised during composition. failedUpdateMessageShown is called right after
        // so the view model can clear the message. As long as dataUiState still carries it, every
        // recomposition would show the toast again.
        val failedUpdateMessage = dataUiState.failedUpdateMessage
        if (failedUpdateMessage != null) {
            Toast.makeText(this, failedUpdateMessage, Toast.LENGTH_SHORT).show()
            dataModeViewModel.failedUpdateMessageShown()
        }
    }

    /**
     * Takes plain flags instead of view model state. It forces the backhaul dialog open and passes
     * a no-op toggle handler so each layout branch can be rendered in isolation.
     */
    @Composable
    fun DataModePagePreview(
        showEmptyPage: Boolean = false,
        isLowDataModeEnabled: Boolean = false,
        isFirmwareUpdateRequired: Boolean = false,
    ) {
        if (showEmptyPage) {
            EmptyPage(isFirmwareUpdateRequired)
        } else {
            DataModePage(
                isLowDataModeEnabled = isLowDataModeEnabled,
                showBackhaulDialog = true,
                onCheckedChanged = {}
            )
        }
    }

    @Composable
    fun EmptyPage(isFirmwareUpdateRequired: Boolean) {
        if (isFirmwareUpdateRequired) {
            FirmwareUpgradePage()
        } else {
            PairNodePage()
        }
    }

    @Composable
    fun FirmwareUpgradePage() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title sits 40dp from the top and the subtitle 16dp below it. Both use the
            // tertiary colour with an 18sp line height.
            Text(
                text = stringResource(R.string.swui_low_data_firmware_update_title),
                modifier = Modifier.padding(
                    start = Spacers.rowPadding,
                    top = 40.dp,
                    end = Spacers.rowPadding,
                ),
                style = SettingsViews.getTitleTextStyle().copy(
                    color = Colors.tertiaryOnSurface,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp,
                )
            )
            Text(
                text = stringResource(R.string.swui_low_data_firmware_update_subtitle),
                modifier = Modifier.padding(
                    start = Spacers.rowPadding,
                    top = 16.dp,
                    end = Spacers.rowPadding,
                ),
                style = SettingsViews.getSubtitleTextStyle().copy(
                    color = Colors.tertiaryOnSurface,
                    lineHeight = 18.sp,
                )
            )
        }
    }

    @Composable
    fun PairNodePage() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only one message is shown here; it uses the same subtitle style and 16dp top padding
            // as the firmware page's second line.
            Text(
                text = stringResource(R.string.swui_low_data_pair_node),
                modifier = Modifier.padding(
                    start = Spacers.rowPadding,
                    top = 16.dp,
                    end = Spacers.rowPadding,
                ),
                style = SettingsViews.getSubtitleTextStyle().copy(
                    color = Colors.tertiaryOnSurface,
                    lineHeight = 18.sp,
                )
            )
        }
    }

    /**
     * Main Composable for Low Data Mode Page
     *
     * @param isLowDataModeEnabled Updates the toggle switch
     * @param onCheckedChanged Action called when the toggle is flipped
     */
    @Composable
    fun DataModePage(
        isLowDataModeEnabled: Boolean,
        showBackhaulDialog: Boolean = false,
        onCheckedChanged: (action: Action) -> Unit,
    ) {
        // Fills the screen on a white background, so the empty pages and this page look different
        // behind the same nav bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The new checked value from the switch is ignored and ToggleLowDataMode is always
            // sent. The switch therefore moves only when isLowDataModeEnabled comes back changed
            // from the view model.
            SettingsViews.SwitchRow(
                type = SettingsViews.SwitchRowTypes.TitleSwitch,
                title = string(id = R.string.swui_settings_low_data_mode),
                checked = isLowDataModeEnabled,
                onCheckedChange = { onCheckedChanged(Action.ToggleLowDataMode) },
            )
            // The separator is inset by rowPadding on both sides, matching the text rows below it.
            Views.SeparatorLine(startPadding = Spacers.rowPadding, endPadding = Spacers.rowPadding)
            Text(
                text = string(id = R.string.swui_settings_low_data_mode_description),
                modifier = Modifier.padding(
                    start = Spacers.rowPadding,
                    top = 16.dp,
                    end = Spacers.rowPadding,
                ),
                style = SettingsViews.getSubtitleTextStyle().copy(
                    color = Colors.tertiaryOnSurface,
                    lineHeight = 18.sp,
                )
            )
            // The warning icon and its italic text sit side by side 40dp below the description.
            // Spacers.s4 separates the text from the icon.
            Row(
                modifier = Modifier.padding(
                    start = Spacers.rowPadding,
                    top = 40.dp,
                    end = Spacers.rowPadding,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_low_data_mode_warning),
                    contentDescription = stringResource(R.string.low_data_mode_warning_icon)
                )
                Text(
                    text = stringResource(R.string.swui_low_data_mode_tracking_warning),
                    modifier = Modifier.padding(start = Spacers.s4),
                    style = SettingsViews.getSubtitleTextStyle().copy(
                        color = Colors.tertiaryOnSurface,
                        fontStyle = FontStyle.Italic,
                    ),
                    lineHeight = 18.sp,
                )
            }

            // Visibility follows showBackhaulDialog alone, and onDialogClose does nothing here, so
            // the state changes only through the buttons. Cancel calls resetBackhaulPrompt and
            // confirm calls updateLowDataMode(true), both on the activity's viewModel field rather
            // than on a parameter.
            GenericDialogPrompt(
                isDialogOpen = showBackhaulDialog,
                onDialogClose = {},
                title = stringResource(R.string.swui_low_data_disable_backhaul_title),
                description = stringResource(R.string.swui_low_data_disable_backhaul_desc),
                leftButtonText = stringResource(id = R.string.cancel),
                rightButtonText = stringResource(id = R.string.confirm),
                onLeftButtonClick = { viewModel.resetBackhaulPrompt() },
                onRightButtonClick = { viewModel.updateLowDataMode(true) }
            )
        }
    }

    /**
     * Its only value is ToggleLowDataMode. It is the type that handleAction receives through the
     * method reference passed as onCheckedChanged.
     */
    enum class Action {
        ToggleLowDataMode,
    }
}
