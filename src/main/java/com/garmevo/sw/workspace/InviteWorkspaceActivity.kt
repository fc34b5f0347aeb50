/*
 * Shows an invite QR code for one workspace. The activity is started with an intent from
 * buildIntent that carries the workspace id and name, and onCreate reads them back to build an
 * InviteWorkspaceViewModel for that workspace. The Compose tree observes the view model's
 * pageState and switches between three views: a QR card for ShowQR, a spinner for GeneratingQR,
 * and an error card with a retry button for GenerateQRError. A snackbar flag created in onCreate
 * is passed down so the copy button can show and hide a "copied" message. viewModel must be
 * assigned before setContent, because every composable here reads it.
 */
package com.garmevo.sw.workspace

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Buttons
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.ContainerizedActivity
import com.garmevo.sw.ui.component.Pages
import com.garmevo.sw.ui.component.QRCode
import com.garmevo.sw.ui.component.Snackbars
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.VerticalSpacer
import com.garmevo.sw.ui.component.context
import com.garmevo.sw.ui.component.string
import com.garmevo.sw.utils.extensions.clipboardManager
import com.garmevo.sw.workspace.InviteWorkspaceViewModel.ErrorViewState.General
import com.garmevo.sw.workspace.InviteWorkspaceViewModel.ErrorViewState.NoConnection
import com.garmevo.sw.workspace.InviteWorkspaceViewModel.ErrorViewState.PermissionDenied
import com.garmevo.sw.workspace.InviteWorkspaceViewModel.ErrorViewState.TokenResponseInvalid
import com.garmevo.sw.workspace.InviteWorkspaceViewModel.PageState.GenerateQRError
import com.garmevo.sw.workspace.InviteWorkspaceViewModel.PageState.GeneratingQR
import com.garmevo.sw.workspace.InviteWorkspaceViewModel.PageState.ShowQR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InviteWorkspaceActivity : ContainerizedActivity() {
    companion object : Log() {
        /**
         * These two keys are shared by buildIntent and parseIntent, so renaming one side breaks
         * the round trip.
         */
        private const val extraWorkspaceIdKey = "workspaceId"
        private const val extraWorkspaceNameKey = "workspaceName"

        fun buildIntent(context: Context, params: InitParams): Intent {
            return Intent(context, InviteWorkspaceActivity::class.java).apply {
                putExtra(extraWorkspaceIdKey, params.workspaceId)
                putExtra(extraWorkspaceNameKey, params.workspaceName)
            }
        }

        fun parseIntent(intent: Intent): InitParams? {
            // Returns null if either extra is missing, for example for an intent with an id but no
            // name; onCreate then logs the problem and finishes.
            val workspaceId = intent.getStringExtra(extraWorkspaceIdKey) ?: return null
            val workspaceName = intent.getStringExtra(extraWorkspaceNameKey) ?: return null
            return InitParams(workspaceId, workspaceName)
        }
    }

    /**
     * Assigned in onCreate only after the params parse; on a parse failure onCreate returns before
     * setContent, so no composable reads it unassigned.
     */
    lateinit var viewModel: InviteWorkspaceViewModel

    /**
     * Falls back to an empty tag if the class has no simple name.
     */
    val log: Logger = LoggerModule.provider(InviteWorkspaceActivity::class.simpleName ?: "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The run block logs, finishes and returns from onCreate, so neither the view model nor
        // the content is created for a bad intent.
        val params = parseIntent(intent) ?: run {
            log.error("Failed to parse intent")
            finish()
            return
        }

        // ViewModelProvider calls the factory lambda only when no InviteWorkspaceViewModel is
        // stored for this activity yet, so a configuration change reuses the existing instance and
        // its pageState.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { InviteWorkspaceViewModel(params.workspaceId, params.workspaceName) }
        )[InviteWorkspaceViewModel::class.java]

        setContent {
            Pages.BasicNavBarPage(
                context().getString(R.string.swui_invite_workspace_nav_bar_title),
                onBackClick = { finish() },
            ) {
                Box(Modifier.fillMaxSize()) {
                    // The flag is remembered at Box level so that PageContent, which sets it, and
                    // the snackbar below, which reads it, share one state across recompositions.
                    val showSnackbar = remember { mutableStateOf(false) }
                    PageContent(
                        modifier = Modifier.fillMaxSize().align(Alignment.TopCenter).padding(horizontal = 48.dp),
                        showSnackbar = showSnackbar
                    )
                    // Because the snackbar is drawn after PageContent inside the Box, it is
                    // layered on top of the page; dismissing it clears the flag.
                    if (showSnackbar.value) {
                        with(Snackbars) {
                            TextSnackbar(
                                text = context().getString(R.string.qr_code_copied),
                                onDismiss = { showSnackbar.value = false }
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun PageContent(
        modifier: Modifier,
        showSnackbar: MutableState<Boolean>
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(height = Spacers.s24)
            Text(
                text = context().getString(R.string.swui_invite_workspace_scan_qr),
                color = Colors.secondaryOnSurface,
                textAlign = TextAlign.Center,
                style = TextStyles.bodyTextStyle16
            )
            VerticalSpacer(height = Spacers.s24)
            // collectAsState recomposes this Column each time pageState emits a new value.
            val pageState = viewModel.pageState.collectAsState()
            // Both loading and error states use CenterSection, which reads pageState again to
            // choose its content; any other state shows only the prompt text.
            when(val state = pageState.value) {
                is ShowQR -> QRCodeSection(state, showSnackbar)
                is GeneratingQR -> CenterSection()
                is GenerateQRError -> CenterSection()
                else -> {}
            }
        }
    }

    @Composable
    fun QRCodeSection(
        pageState: ShowQR,
        showSnackbar: MutableState<Boolean>
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .border(2.dp, Colors.separatorCellSurface)
                .background(Colors.surface)
                .padding(top = 36.dp, bottom = 32.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // tokenUri feeds both the QR image and the clipboard, so the scanned value and the
            // copied value are always the same.
            val token = pageState.tokenInfo
            val tokenUri = token.tokenUri
            Image(QRCode.generate(tokenUri),
                "QR Code",
                modifier = Modifier.size(200.dp)
            )
            WorkspaceInfo(token.workspaceName)
            VerticalSpacer(Spacers.s24)
            // This scope is cancelled when QRCodeSection leaves the composition, which also
            // cancels any copy coroutine still waiting on its delay.
            val coroutineScope = rememberCoroutineScope()
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        // Order: copy the URI, raise the flag, wait snackbarTimeShort, then lower
                        // the flag so the snackbar hides without user action.
                        clipboardManager().setPrimaryClip(ClipData.newPlainText("QR Code", tokenUri))
                        showSnackbar.value = true
                        delay(Snackbars.snackbarTimeShort)
                        showSnackbar.value = false
                    }
                },
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Colors.separatorCellSurface)
            ) {
                Text(
                    text = string(R.string.swui_invite_workspace_copy),
                    modifier = Modifier.padding(horizontal = Spacers.s16),
                    style = TextStyles.bodyTextStyle16
                )
            }
        }
        // This Row is a sibling of the bordered Column, so the caller's Column stacks it 12 units
        // below the card as a separate expiry notice.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacers.s12)
                .clip(RoundedCornerShape(3.dp))
                .background(Colors.separatorCellSurface),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = string(R.string.swui_invite_workspace_expire),
                modifier = Modifier.padding(6.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.BodyTextStyle13(Colors.secondaryOnSurface)
            )
        }
    }

    @Composable
    fun WorkspaceInfo(
        workspaceName: String
    ) {
        // Emits two Texts with no container of its own, so they stack inside whichever Column
        // calls it.
        Text(
            text = context().getString(R.string.workspace),
            modifier = Modifier.padding(top = Spacers.s12),
            style = TextStyles.BodyTextStyle13(Colors.secondaryOnSurface),
        )
        Text(
            text = workspaceName.uppercase(),
            modifier = Modifier.padding(top = 2.dp),
            textAlign = TextAlign.Center,
            style = TextStyles.bodyTextStyle16.copy(fontWeight = FontWeight.Medium),
        )
    }

    @Composable
    fun CenterSection() {
        // The fixed 340 dp height keeps the card the same size whether it holds the spinner or the
        // error message.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(340.dp)
                .clip(RoundedCornerShape(5.dp))
                .border(2.dp, Colors.separatorCellSurface)
                .background(Colors.surface)
                .padding(top = 36.dp, bottom = 36.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reads pageState itself instead of taking it as a parameter; if the state has already
            // moved to ShowQR, the inner column renders nothing.
            val pageState = viewModel.pageState.collectAsState()
            // weight(1f) gives this inner column the card space not taken by WorkspaceInfo, which
            // keeps the name at the bottom of the card.
            Column(
                modifier = Modifier
                    .height(100.dp)
                    .fillMaxWidth()
                    .padding(horizontal = Spacers.s32)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                when (val state = pageState.value) {
                    is GenerateQRError -> {
                        // Used as an expression with no else branch, so the compiler requires a
                        // case for every ErrorViewState reason; a new reason needs its own string
                        // here.
                        val text = when (state.reason) {
                            NoConnection -> R.string.swui_invite_workspace_qr_error_offline
                            PermissionDenied -> R.string.swui_invite_workspace_qr_error_no_permission
                            TokenResponseInvalid -> R.string.swui_invite_workspace_qr_error_token_response
                            General -> R.string.swui_invite_workspace_qr_error_general
                        }
                        Text(
                            text = context().getString(text),
                            modifier = Modifier.padding(bottom = Spacers.s16),
                            textAlign = TextAlign.Center,
                            style = TextStyles.BodyTextStyle13(Colors.secondaryOnSurface)
                        )
                        val coroutineScope = rememberCoroutineScope()
                        // Setting GeneratingQR before calling requestInviteToken swaps the error
                        // text for the spinner immediately, without depending on the request to
                        // set that state.
                        Buttons.TryAgainButton(onClick = {
                            viewModel.pageState.value = GeneratingQR
                            viewModel.requestInviteToken()
                        })
                    }
                    is GeneratingQR -> CircularProgressIndicator(color = Colors.primaryAccent)
                    else -> {}
                }
            }
            // Uses the name the view model received from the intent, since these states have no
            // token info to read a name from.
            WorkspaceInfo(viewModel.workspaceName)
        }
    }

    /**
     * Holds the two extras the activity needs; parseIntent builds it only when both are present.
     */
    data class InitParams(
        val workspaceId: String,
        val workspaceName: String,
    )
}
