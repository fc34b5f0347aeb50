/*
 * Requests an invite token for one workspace from the repository and publishes the result through
 * pageState. The state is GeneratingQR while waiting, then ShowQR with the token or
 * GenerateQRError with a mapped reason. Construction starts the first request, and
 * requestInviteToken can be called again to retry.
 */
package com.garmevo.sw.workspace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garmevo.somewearcore.workspace.WorkspaceTokenInfo
import com.garmevo.uicomponent.workspace.WorkspaceRepository

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class InviteWorkspaceViewModel(
    val workspaceId: String,
    val workspaceName: String,
    private val workspaceRepository: WorkspaceRepository = WorkspaceRepositoryMod.getInstance()
) : ViewModel() {

    sealed class PageState {
        data object GeneratingQR : PageState()
        data class GenerateQRError(val reason: ErrorViewState) : PageState()
        data class ShowQR(val tokenInfo: WorkspaceTokenInfo) : PageState()
    }

    enum class ErrorViewState {
        PermissionDenied,
        NoConnection,
        TokenResponseInvalid,
        General
    }

    val pageState = MutableStateFlow<PageState>(PageState.GeneratingQR)

    init {
        // The outer coroutine only calls requestInviteToken, which launches its own coroutine, so
        // this one finishes at once.
        viewModelScope.launch {
            requestInviteToken()
        }
    }
    /**
     * Calls are neither cancelled nor serialised, so when two are in flight, whichever result
     * arrives last sets pageState.
     */
    fun requestInviteToken() {
        viewModelScope.launch {
            // Resetting here makes a retry after an error show the generating state while the
            // request runs.
            pageState.value = PageState.GeneratingQR
            val tokenResult = workspaceRepository.getInviteToken(workspaceId)
            when (tokenResult) {
                is WorkspaceRepository.InviteTokenResult.Success -> {
                    pageState.value = PageState.ShowQR(tokenResult.tokenInfo)
                }
                is WorkspaceRepository.InviteTokenResult.Error -> {
                    pageState.value = PageState.GenerateQRError(tokenResult.toErrorViewState())
                }
            }
        }
    }

    /**
     * Maps each repository error reason one-to-one onto ErrorViewState, so PageState holds no
     * repository types.
     */
    private fun WorkspaceRepository.InviteTokenResult.Error.toErrorViewState() = when (reason) {
        WorkspaceRepository.InviteTokenResult.ErrorReason.General -> ErrorViewState.General
        WorkspaceRepository.InviteTokenResult.ErrorReason.PermissionDenied -> ErrorViewState.PermissionDenied
        WorkspaceRepository.InviteTokenResult.ErrorReason.NoConnection -> ErrorViewState.NoConnection
        WorkspaceRepository.InviteTokenResult.ErrorReason.TokenResponseInvalid -> ErrorViewState.TokenResponseInvalid
    }
}
