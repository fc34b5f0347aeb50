/*
 * Declares the suspending workspace calls the screens depend on: fetching an invite token for a
 * workspace, and joining one with a token string. InviteTokenResult wraps the fetch outcome as
 * success or a typed error.
 */
package com.garmevo.uicomponent.workspace

import com.garmevo.somewearcore.workspace.JoinWorkspaceResult
import com.garmevo.somewearcore.workspace.WorkspaceTokenInfo

interface WorkspaceRepository {

    sealed class InviteTokenResult {

        data class Success(val tokenInfo: WorkspaceTokenInfo): InviteTokenResult()

        data class Error(val reason: ErrorReason): InviteTokenResult()

        enum class ErrorReason {
            PermissionDenied,
            NoConnection,
            TokenResponseInvalid,
            General
        }
    }

    suspend fun getInviteToken(workspaceId: String): InviteTokenResult

    /**
     * JoinWorkspaceViewModel passes the parsed token's token string here.
     */
    suspend fun joinWorkspaceByInviteToken(token: String): JoinWorkspaceResult
}
