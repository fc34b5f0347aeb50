/*
 * Turns the gRPC client's invite-token and join calls into the workspace layer's own result types.
 * getInviteToken sends the workspace id. When a payload comes back, it percent-encodes the name
 * and token into an aldanex link aimed at the responding environment's host and port. Otherwise it
 * maps the failure status to an error reason. joinWorkspaceByInviteToken sends the token as given
 * and maps success to the workspace plus environment info, and failures to NoConnection,
 * InvalidInput or Error.
 */
package com.garmevo.somewearcore.workspace

import android.net.Uri
import com.aldanex.api.v1.IssueWorkspaceInviteTokenRequest
import com.aldanex.api.v1.IssueWorkspaceInviteTokenResponse
import com.aldanex.api.v1.JoinWorkspaceByInviteRequest
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.AldanexGrpcClient
import com.garmevo.somewearcore.api.okData
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearcore.workspace.WorkspaceRemoteSource.GetInviteTokenResponse
import com.garmevo.somewearshared.service.GrpcResult

class WorkspaceRemoteSourceImpl(
    private val grpcClient: AldanexGrpcClient
) : WorkspaceRemoteSource {

    /**
     * Suspends on the client call, then returns either Success with a ready link or Error with a
     * reason; it never throws for a failed call itself.
     */
    override suspend fun getInviteToken(workspaceId: String): GetInviteTokenResponse {
        val result = grpcClient.issueWorkspaceInviteToken(
            request = IssueWorkspaceInviteTokenRequest.newBuilder().build {
                setWorkspaceId(workspaceId)
            }
        )
        // A null payload takes the error branch; the safe cast gives null for any non-Error
        // result, and that, like a null status, falls back to General.
        return when (val data = result.okData()) {
            null -> {
                val error = result as? GrpcResult.Error<IssueWorkspaceInviteTokenResponse>
                LogModule.logger("WorkspaceRemoteSourceImpl").error(
                    "getInviteToken: invite token error response; error=${result::class}; statusCode=${error?.status}"
                )
                GetInviteTokenResponse.Error(
                    error?.toErrorReason() ?: GetInviteTokenResponse.ErrorReason.General
                )
            }
            else -> {
                // tryOrNull turns an encoding exception into null, so such a value fails the blank
                // check below and is reported as TokenResponseInvalid.
                val workspaceName = tryOrNull { Uri.encode(data.workspaceName) }
                val token = tryOrNull { Uri.encode(data.token) }
                // An empty name or token is rejected too; e.g. name "My Team" passes and appears
                // as My%20Team in the link, while the returned workspaceName keeps the raw text.
                if (token.isNullOrBlank() || workspaceName.isNullOrBlank()) {
                    LogModule.logger("WorkspaceRemoteSourceImpl").error("getInviteToken: token or workspace is empty")
                    GetInviteTokenResponse.Error(GetInviteTokenResponse.ErrorReason.TokenResponseInvalid)
                } else {
                    // Invite link points at the gRPC host/port the token was issued by
                    GetInviteTokenResponse.Success(
                        WorkspaceTokenInfo(
                            tokenUri = "aldanex://${result.environmentInfo.grpcHost}:${result.environmentInfo.grpcPort}/workspace-token?name=$workspaceName&token=$token",
                            workspaceName = data.workspaceName
                        )
                    )
                }
            }
        }
    }

    /**
     * Only UNAVAILABLE and PERMISSION_DENIED get their own reason; any other status, such as
     * NOT_FOUND, becomes General.
     */
    private fun GrpcResult.Error<IssueWorkspaceInviteTokenResponse>.toErrorReason(): GetInviteTokenResponse.ErrorReason =
        when (status) {
            GrpcResult.Status.UNAVAILABLE -> GetInviteTokenResponse.ErrorReason.NoConnection
            GrpcResult.Status.PERMISSION_DENIED -> GetInviteTokenResponse.ErrorReason.PermissionDenied
            else -> GetInviteTokenResponse.ErrorReason.General
        }

    override suspend fun joinWorkspaceByInviteToken(token: String): JoinWorkspaceResult {
        // The token is neither encoded nor checked here, so a blank one still goes to the server.
        val request = JoinWorkspaceByInviteRequest.newBuilder().setToken(token).build()
        LogModule.logger("WorkspaceRemoteSourceImpl").debug("joinWorkspaceByInviteToken: will join")
        val result = grpcClient.joinWorkspaceByInvite(request = request)
        when (result) {
            is GrpcResult.Success -> {
                LogModule.logger("WorkspaceRemoteSourceImpl").debug("joinWorkspaceByInviteToken: success; $result")
                // The success result carries the responding environment's info next to the
                // workspace from the response.
                return JoinWorkspaceResult.Success(
                    response = result.data.workspace, environmentInfo = result.environmentInfo
                )
            }
            is GrpcResult.Error -> {
                val status = result.status
                // UNAVAILABLE is the only status mapped to NoConnection and INVALID_ARGUMENT the
                // only one mapped to InvalidInput; every other status returns Error.
                when (status) {
                    GrpcResult.Status.UNAVAILABLE -> {
                        LogModule.logger("WorkspaceRemoteSourceImpl").debug("joinWorkspaceByInviteToken: failed – api unavailable; status=$status")
                        return JoinWorkspaceResult.NoConnection
                    }
                    GrpcResult.Status.INVALID_ARGUMENT -> {
                        LogModule.logger("WorkspaceRemoteSourceImpl").debug("joinWorkspaceByInviteToken: failed – token possibly expired or user was removed from workspace; status=$status")
                        return JoinWorkspaceResult.InvalidInput
                    }
                    else -> {
                        LogModule.logger("WorkspaceRemoteSourceImpl").debug("joinWorkspaceByInviteToken: failed – server error; status=$status")
                        return JoinWorkspaceResult.Error
                    }
                }
            }
        }
    }
}
