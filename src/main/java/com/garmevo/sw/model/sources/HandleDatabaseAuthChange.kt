/*
 * Forwards a change in database authentication to startDidUpdateConversationState, passing the new
 * authentication flag together with the authenticated-state and active-workspace flows.
 */
package com.garmevo.sw.model.sources

import com.aldanex.gen.UserProto
import com.garmevo.somewearshared.util.BlockingStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun ConversationSourceImpl.handleDatabaseAuthChange(
    isAuthenticated: Boolean,
    mutableDatabaseUserAuthenticatedFlow: MutableStateFlow<Boolean>,
    activeWorkspaceFlow: BlockingStateFlow<UserProto.WorkspaceResponse>
) {
    startDidUpdateConversationState(
        mutableDatabaseUserAuthenticatedFlow,
        activeWorkspaceFlow,
        isAuthenticated
    )
}
