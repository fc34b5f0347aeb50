/*
 * Outcome of joining a workspace: Success carries the server response and environment info, while
 * the three objects separate bad input, no connection and other failures.
 */
package com.garmevo.somewearcore.workspace

import com.aldanex.gen.UserProto
import com.garmevo.somewearshared.service.SharedEnvironmentInfo

sealed class JoinWorkspaceResult {
    data class Success(
        val response: UserProto.WorkspaceResponse,
        val environmentInfo: SharedEnvironmentInfo,
    ) : JoinWorkspaceResult()

    data object InvalidInput : JoinWorkspaceResult()

    data object NoConnection : JoinWorkspaceResult()

    data object Error : JoinWorkspaceResult()
}
