/*
 * Declares suspend calls for fetching a workspace's invite token and for joining a workspace with
 * a token, each reporting its outcome through a sealed result type.
 */
package com.garmevo.somewearcore.workspace

interface WorkspaceRemoteSource {
    sealed class GetInviteTokenResponse {
        enum class ErrorReason {
            PermissionDenied,
            NoConnection,
            TokenResponseInvalid,
            General,
        }

        data class Success(val tokenInfo: WorkspaceTokenInfo) : GetInviteTokenResponse()
        data class Error(val reason: ErrorReason) : GetInviteTokenResponse()
    }

    suspend fun getInviteToken(workspaceId: String): GetInviteTokenResponse
    suspend fun joinWorkspaceByInviteToken(token: String): JoinWorkspaceResult
}
