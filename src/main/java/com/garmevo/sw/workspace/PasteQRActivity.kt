/*
 * Lets the user paste a workspace join token and submits it, with the current user's workspace id,
 * to JoinWorkspaceViewModel. The screen switches between a text-entry layout and a Compose status
 * area as the view model's page state changes. onCreate binds the layout and gets the view model
 * through a wrapper held by ViewModelProvider. It then registers the activity as delegate and
 * collects pageState: Main shows the entry form, while RequestingJoin and JoinError show the
 * Compose section. That section reads the same state again to choose between a spinner and an
 * error panel, and successful joins come back through onJoinSuccess as toasts.
 */
package com.garmevo.sw.workspace

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.databinding.ActivityJoinWorkspacePasteLinkBinding
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.ContainerizedActivity
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.VerticalSpacer
import com.garmevo.sw.utils.extensions.onTextChanged
import com.garmevo.uicomponent.util.toFullContext
import com.garmevo.uicomponent.workspace.JoinWorkspaceViewModel
import com.garmevo.uicomponent.workspace.JoinWorkspaceViewModel.ErrorReason
import com.garmevo.uicomponent.workspace.JoinWorkspaceViewModel.PageState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PasteQRActivity : ContainerizedActivity(), JoinWorkspaceViewModel.Delegate, HasUserContextUtil {

    private lateinit var views: ActivityJoinWorkspacePasteLinkBinding
    /**
     * Holds the button's last enabled state, so the text listener touches the button only when
     * emptiness flips; typing a second character leaves the button alone.
     */
    private var lastTextFieldWasEnabled = false

    private var pageStateJob: Job? = null

    /**
     * Held by ViewModelProvider, so the same wrapper and inner view model are returned to a
     * recreated activity.
     */
    private lateinit var viewModelWrapper: JoinWorkspaceViewModelWrapper
    private val viewModel: JoinWorkspaceViewModel
        get() = viewModelWrapper.inner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        views = ActivityJoinWorkspacePasteLinkBinding.inflate(layoutInflater)
        viewModelWrapper =
            ViewModelProvider(this, ViewModelFactory { JoinWorkspaceViewModelWrapper() })
                .get(JoinWorkspaceViewModelWrapper::class.java)

        setContentView(views.root)
        // Registers this activity for join callbacks such as onJoinSuccess; a recreated activity
        // replaces the earlier delegate here.
        viewModel.delegate = this@PasteQRActivity

        views.navBarView.setContent {
            val title = getString(R.string.swui_paste_qr_nav_bar_title)
            NavBars.BasicNavBar(title, onBack = { finish() })
        }
        // The collection runs in the wrapper's viewModelScope, which outlives the activity, so
        // onDestroy cancels this job to stop updating this activity's views after it is gone.
        pageStateJob = viewModel.pageState.onEach {
            when (it) {
                is PageState.Main -> setupMainSection()
                is PageState.RequestingJoin,
                is PageState.JoinError -> setupCenterSection()
            }
        }.launchIn(scope = viewModelWrapper.viewModelScope)
    }

    override fun onDestroy() {
        pageStateJob?.cancel()
        super.onDestroy()
    }

    private fun setupMainSection() {
        views.mainLayout.visibility = View.VISIBLE
        views.composeView.visibility = View.GONE

        // Runs each time Main is entered, so the field starts empty after a retry as well as on
        // first show.
        views.textField.text?.clear()
        views.textField.onTextChanged { charSequence ->
            val shouldBeEnabled = charSequence.isNotEmpty()
            val enabledStateChanged = shouldBeEnabled != lastTextFieldWasEnabled
            if (enabledStateChanged) setJoinButtonEnabled(shouldBeEnabled)
            lastTextFieldWasEnabled = shouldBeEnabled
        }
        views.textField.imeOptions = EditorInfo.IME_ACTION_DONE
        views.textField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitTextField()
            }
            // Returning false lets the default Done handling go on after the submit.
            return@setOnEditorActionListener false
        }
        // Starts disabled to match the field that was just cleared.
        setJoinButtonEnabled(false)
        views.joinButton.setOnClickListener {
            submitTextField()
        }
    }

    private fun submitTextField() {
        val charSequence  = views.textField.text
        // Only null or empty text is rejected; trimming happens after this check, so "  abc " is
        // sent as "abc".
        if (charSequence.isNullOrEmpty()) return
        val token = charSequence.toString().trim()

        // The workspace id is read from the user context at submit time, not cached.
        val workspaceId = userContextUtil.userContext.value.workspaceId
        viewModel.processSubmittedToken(token, workspaceId)
    }

    private fun setJoinButtonEnabled(enabled: Boolean) {
        views.joinButton.isEnabled = enabled
        val idRes = if (enabled) {
            R.drawable.soft_corners_button_ripple_dark
        } else {
            R.drawable.soft_corners_button_shape_disabled
        }
        views.joinButton.setBackgroundResource(idRes)
    }

    /**
     * Sets fresh Compose content each time this state is entered; which child appears depends on
     * the current page state.
     */
    private fun setupCenterSection() {
        views.mainLayout.visibility = View.GONE
        views.composeView.visibility = View.VISIBLE

        views.composeView.setContent { CenterSection() }
    }

    /**
     * An already active workspace shows a toast and closes the screen, while a new join only shows
     * a toast and leaves the screen open.
     */
    override fun onJoinSuccess(workspaceName: String, wasAlreadyActive: Boolean) {
        if (wasAlreadyActive) {
            showAlreadyActiveToast(workspaceName)
            finish()
        } else {
            showSuccessToast(workspaceName)
        }
    }

    private fun showSuccessToast(workspaceName: String) {
        val text = getString(R.string.swui_join_workspace_success, workspaceName)
        toFullContext().apply {
            showToast(text, Toast.LENGTH_SHORT)
        }
    }

    private fun showAlreadyActiveToast(workspaceName: String) {
        val text = getString(R.string.swui_join_workspace_already_active, workspaceName)
        toFullContext().apply {
            showToast(text, Toast.LENGTH_SHORT)
        }
    }

    @Composable
    fun CenterSection() {
        // collectAsState recomposes this section on each state change, separately from the
        // activity's onEach collector that toggles visibility.
        val pageStateValue = viewModel.pageState.collectAsState()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(Spacers.s24)
            Column(
                modifier = Modifier
                    .width(280.dp)
                    .height(340.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Main draws nothing here because the activity hides this view in that state.
                when (val pageState = pageStateValue.value) {
                    is PageState.RequestingJoin -> {
                        CircularProgressIndicator(color = Colors.primaryAccent)
                    }
                    is PageState.JoinError -> JoinErrorSection(pageState.errorReason)
                    is PageState.Main -> {}
                }
            }
        }
    }

    @Composable
    private fun JoinErrorSection(reason: ErrorReason) {
        // The view model maps the error reason to string resource ids for the header and message,
        // and tapping try again calls selectedRetry.
        val title = getString(viewModel.errorReasonToHeader(reason))
        val message = getString(viewModel.errorReasonToMessage(reason))

        JoinWorkspaceViews.ErrorSection(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(5.dp)),
            header = title,
            message = message,
            onTryAgainClicked = { viewModel.selectedRetry() }
        )
    }
}
