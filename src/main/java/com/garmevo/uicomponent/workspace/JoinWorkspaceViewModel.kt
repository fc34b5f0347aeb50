/*
 * Drives a join-a-workspace screen. Submitted invite text is parsed into a token and sent to the
 * WorkspaceRepository. A successful join goes to the Delegate, and any failure becomes a JoinError
 * page state. pageState is the screen's single observable state: processSubmittedToken moves it to
 * RequestingJoin and then possibly to JoinError, and selectedRetry puts it back to Main. The
 * errorReasonTo methods turn an ErrorReason into string resource ids for the error header and
 * message.
 */
package com.garmevo.uicomponent.workspace

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.workspace.JoinWorkspaceResult
import com.garmevo.somewearcore.workspace.WorkspaceInviteToken
import com.garmevo.uicomponent.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class JoinWorkspaceViewModel(
    private val viewModelScope: CoroutineScope,
    private val workspaceRepository: WorkspaceRepository
) {

    fun interface Delegate {
        fun onJoinSuccess(workspaceName: String, wasAlreadyActive: Boolean)
    }

    sealed class PageState {
        data object Main : PageState()
        data class JoinError(val errorReason: ErrorReason) : PageState()
        data object RequestingJoin : PageState()
    }

    enum class ErrorReason {
        UserInput,
        InvalidToken,
        NoConnection,
        CameraGeneralError,
        CameraPermissionRequired,
        General
    }

    /**
     * Optional. When null, a successful join gives no callback and no further state change.
     */
    var delegate: Delegate? = null
    val pageState = MutableStateFlow<PageState>(PageState.Main)
    private val cameraErrors = setOf(ErrorReason.CameraPermissionRequired, ErrorReason.CameraGeneralError)

    /**
     * Returns the launched Job, so callers can wait for or cancel the attempt.
     */
    fun processSubmittedToken(rawText: String, workspaceId: String?): Job {
        return viewModelScope.launch {
            // This is set before parsing, so the whole attempt shows as in progress. On success
            // this method never changes the state again.
            pageState.value = PageState.RequestingJoin
            val token = WorkspaceInviteToken.parse(rawText)
            if (token == null) {
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "")
                    .debug("processSubmittedToken: invalid token string")
                // Text that fails to parse never reaches the repository and is reported as a user
                // input error.
                pageState.value = PageState.JoinError(ErrorReason.UserInput)
            } else {
                val result = workspaceRepository.joinWorkspaceByInviteToken(token.token)
                if (result is JoinWorkspaceResult.Success) {
                    // True only when the joined workspace's id equals the passed workspaceId, for
                    // example when both are "w1".
                    val wasAlreadyActive = workspaceId == result.response.id
                    delegate?.onJoinSuccess(result.response.name, wasAlreadyActive)
                } else {
                    // Maps each failure kind to a page error reason: NoConnection to NoConnection,
                    // InvalidInput to InvalidToken, Error to General.
                    val errorReason = when(result) {
                        is JoinWorkspaceResult.NoConnection -> ErrorReason.NoConnection
                        is JoinWorkspaceResult.InvalidInput -> ErrorReason.InvalidToken
                        is JoinWorkspaceResult.Error -> ErrorReason.General
                        is JoinWorkspaceResult.Success -> null
                    }
                    LogModule.logger(CoroutineScope::class.java.simpleName ?: "")
                        .debug("processSubmittedToken: error; errorReason=" + errorReason)
                    if (errorReason != null) {
                        pageState.value = PageState.JoinError(errorReason)
                    }
                }
            }
        }
    }

    /**
     * Clears any error and returns to the input page.
     */
    fun selectedRetry() {
        pageState.value = PageState.Main
    }

    /**
     * Both camera reasons share one header, and every other reason uses the general header.
     */
    fun errorReasonToHeader(reason: ErrorReason): Int {
        return if (reason in cameraErrors) {
            R.string.swui_join_workspace_camera_error_header
        } else {
            R.string.swui_join_workspace_error_header
        }
    }

    /**
     * The when has no else branch, so adding an ErrorReason makes this fail to compile until it is
     * mapped.
     */
    fun errorReasonToMessage(reason: ErrorReason): Int {
        return when(reason) {
            ErrorReason.UserInput -> R.string.swui_paste_qr_error_user_input
            ErrorReason.NoConnection -> R.string.swui_paste_qr_no_connection
            ErrorReason.InvalidToken -> R.string.swui_paste_qr_invalid_token_response
            ErrorReason.General -> R.string.swui_paste_qr_error_general
            ErrorReason.CameraPermissionRequired -> R.string.swui_join_workspace_error_camera_permission
            ErrorReason.CameraGeneralError -> R.string.swui_join_workspace_general_camera_error
        }
    }
}
