/*
 * Forwards a workspace update to startDidUpdateConversationState along with both state flows; the
 * workspace is passed by name, while the authentication handler passes a flag positionally.
 */
package com.garmevo.sw.model.sources

import com.aldanex.gen.UserProto
import com.garmevo.somewearshared.util.BlockingStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun ConversationSourceImpl.handleStartWorkspaceUpdate(
    workspaceResponse: UserProto.WorkspaceResponse,
    mutableDatabaseUserAuthenticatedFlow: MutableStateFlow<Boolean>,
    activeWorkspaceFlow: BlockingStateFlow<UserProto.WorkspaceResponse>
) {
    startDidUpdateConversationState(
        mutableDatabaseUserAuthenticatedFlow,
        activeWorkspaceFlow,
        workspace = workspaceResponse
    )
}
