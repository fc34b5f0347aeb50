/*
 * Shows the signed-in user's name and email, an optional row to unregister a registered device,
 * and a sign-out button on an account settings screen. onCreate gets the view model and then
 * builds the composable tree, so every composable below can read viewModel. The account rows
 * recompose from the auth state flow, and the unregister row also depends on the workspace flag
 * and the registration serial. Taps are not handled on the screen itself: unregistering sends an
 * action to the view model, and sign-out runs a confirmation dialog on the view model's coroutine
 * scope.
 */
package com.garmevo.sw.ui.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garmevo.somewearshared.config.HasDeviceSource
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.Buttons
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.utils.auth.HasAuthUtil
import com.garmevo.sw.utils.extensions.subscribeAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AccountSettingsActivity : AppBarActivity(),
    HasDeviceSource,
    HasUserDeviceRegistrationUtil,
    HasUserSource,
    HasAuthUtil {
    /**
     * Assigned in onCreate before setContent runs, so composables can read it; reading it any
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AccountSettingsViewModel

    // Guards against showing more than one sign-out confirmation at a time
    private var didPresentSignOutDialog: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps one instance per activity across configuration changes, so the
        // factory lambda runs only when no stored instance exists yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                AccountSettingsViewModel()
            }
        )[AccountSettingsViewModel::class.java]
        setContent {
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                NavBars.SettingsNavBar(
                    titleView = { Views.NavBarTitle(stringResource(R.string.settings_account_title)) },
                    onBack = { finish() }
                )
                AccountSettingsView()
            }
        }
    }

    @Composable
    fun AccountSettingsView() {
        // Recomposes when the auth state changes; signedInUser() can be null, which leaves the
        // name and email subtitles null.
        val activeUser = authUtil.authState.collectAsState()
        Column(modifier = Modifier.fillMaxSize().background(Colors.surface), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {
            LazyColumn {
                item {
                    SettingsViews.SettingsRow(
                        type = SettingsViews.CommonSettingsRowTypes.SubtitleTitleStacked,
                        title = LocalContext.current.getString(R.string.settings_account_name_title),
                        subtitle = activeUser.value.signedInUser()?.displayName,
                        showArrow = false
                    )
                    Views.SeparatorLine()
                }
                item {
                    SettingsViews.SettingsRow(
                        type = SettingsViews.CommonSettingsRowTypes.SubtitleTitleStacked,
                        title = LocalContext.current.getString(R.string.settings_email_title),
                        subtitle = activeUser.value.signedInUser()?.email,
                        showArrow = false
                    )
                    Views.SeparatorLine()
                }
                // This item always adds a separator, even when UnregisterDeviceRow draws nothing
                // for the current user.
                item {
                    UnregisterDeviceRow()
                    Views.SeparatorLine()
                }
            }
            // The button is placed after the list in a SpaceBetween column, which pushes it to the
            // bottom of the screen.
            Buttons.FlatButton(
                onClick = { signOut() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 32.dp),
                border = BorderStroke(1.dp, Colors.primaryOnSurface),
                backgroundColor = Colors.surface
            ) {
                Text(stringResource(R.string.settings_sign_out_button))
            }
        }
    }

    @Composable
    fun isWorkspaceUser(): State<Boolean> = userSource.isWorkspaceUser.subscribeAsState()

    @Composable
    fun UnregisterDeviceRow() {
        // Returning early from a composable draws nothing, so the row is hidden for users who are
        // not workspace users.
        if (!isWorkspaceUser().value) {
            return
        }

        // The row is also hidden while the registration info has no serial, for example before any
        // device is registered.
        val serial = userDeviceRegistrationUtil.registrationInfo.flow.collectAsState().value.serial ?: return

        Row(
            modifier = Modifier.fillMaxSize().height(Spacers.defaultRowHeight).padding(Spacers.rowPaddingValues),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SettingsViews.TextRow(
                titleRes = R.string.settings_registered_hotspot_title,
                subtitle = serial,
                subtitleTextStyle = SettingsViews.getSubtitleTextStyle(),
                titleTextStyle = SettingsViews.getTitleTextStyle(),
                modifier = Modifier.fillMaxHeight().weight(1F)
            )

            // The spinner replaces the button while the view model reports an unregister in
            // progress, so the action cannot be sent again during that time.
            if (viewModel.unregisterDeviceInProgress.collectAsState().value) {
                CircularProgressIndicator(color = Colors.primaryAccent)
            } else {
                // emit is a suspend call, so the click handler needs a coroutine scope; this scope
                // is tied to the composition and is cancelled when the row leaves it.
                val coroutineScope: CoroutineScope = rememberCoroutineScope()
                TextButton(
                    onClick = {
                        coroutineScope.launch {
                            viewModel.actions.emit(AccountSettingsViewModel.Action.DidSelectUnregisterDevice)
                        }
                    },
                    modifier = Modifier.wrapContentSize(),
                    contentPadding = PaddingValues(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 12.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.settings_unregister_device_title),
                        style = TextStyle.Default.copy(
                            color = Colors.primaryOnSurface,
                            textDecoration = TextDecoration.Underline,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs on viewModelScope, which dispatches on the main thread, so the flag check and the flag
     * set happen one after the other before the dialog suspends.
     */
    private fun signOut() {
        viewModel.viewModelScope.launch {
            if (didPresentSignOutDialog) {
                return@launch
            }

            // Set before the dialog suspends, so any sign-out tap made while the dialog is open
            // returns early.
            didPresentSignOutDialog = true

            val didCancel = Dialogs.presentSignOutConfirmation(this@AccountSettingsActivity)
            // The user is signed out only when the dialog call returns true; a false result leaves
            // the session as it is.
            if (didCancel) {
                authUtil.signOut(true)
            }

            // Cleared once the dialog call and any sign-out have finished, whichever choice was
            // made, so the button can show the dialog again.
            didPresentSignOutDialog = false
        }
    }
}
