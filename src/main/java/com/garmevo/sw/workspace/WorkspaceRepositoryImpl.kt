/*
 * Adapts the remote workspace source to the UI-facing WorkspaceRepository. Invite-token requests
 * are forwarded, and the remote response is converted into the repository's own result type.
 * Joining by token returns the remote result unchanged. When the join succeeds, the workspace is
 * first merged into local realm storage, then the user's workspace accounts are refreshed, and
 * finally the stored copy is activated.
 */
package com.garmevo.sw.workspace

import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.workspace.JoinWorkspaceResult
import com.garmevo.somewearcore.workspace.WorkspaceRemoteSource
import com.garmevo.somewearcore.workspace.WorkspaceRemoteSource.GetInviteTokenResponse
import com.garmevo.somewearshared.util.Logger
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.findAllWorkspaces
import com.garmevo.sw.model.sources.UserSource
import com.garmevo.sw.model.sources.toWorkspace
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.workspace.WorkspaceRepository

class WorkspaceRepositoryImpl(
    private val workspaceRemoteSource: WorkspaceRemoteSource,
    private val userSource: UserSource
) : WorkspaceRepository, HasRealm {

    private val log: Logger = LogModule.logger("WorkspaceRepositoryImpl")

    override suspend fun getInviteToken(workspaceId: String): WorkspaceRepository.InviteTokenResult {
        val response = workspaceRemoteSource.getInviteToken(workspaceId)
        return response.toInviteTokenResult()
    }

    override suspend fun joinWorkspaceByInviteToken(token: String): JoinWorkspaceResult {
        val result = workspaceRemoteSource.joinWorkspaceByInviteToken(token)
        // Only a Success result changes local state; any other result is returned without touching
        // realm or userSource.
        if (result is JoinWorkspaceResult.Success) {
            handleJoinedWorkspace(result.response)
        }
        return result
    }

    private suspend fun handleJoinedWorkspace(workspaceResponse: UserProto.WorkspaceResponse) {
        log.debug("handleJoinedWorkspaces: start; workspaceId=${workspaceResponse.id}; userAccountId=${workspaceResponse.userAccountId}")
        // lateinit lets the transaction lambda assign this value; it is read only after useRealm
        // has returned.
        lateinit var joinedWorkspace: Workspace

        useRealm { realm ->
            val incomingWorkspace = workspaceResponse.toWorkspace()
            // Copied into a mutable list so an unmatched workspace can be appended for this lookup
            // alone; the realm save happens through copyToRealmOrUpdate below.
            val allWorkspaces = realm.findAllWorkspaces().toMutableList()
            realm.executeTransaction {
                // Merge into an existing workspace with the same identity, otherwise add it as new
                val index = allWorkspaces.indexOfFirst { it.isIdentityEqual(incomingWorkspace) }
                // With stored workspaces [A, B] and an incoming one identity-equal to B, the index
                // is 1 and stored B is reused after its apply call; with no match the index is -1
                // and the incoming object is saved as new.
                joinedWorkspace = if (index != -1) {
                    allWorkspaces[index].also { it.apply(incomingWorkspace) }
                } else {
                    allWorkspaces.add(incomingWorkspace)
                    incomingWorkspace
                }
                // A detached copy of the instance returned by copyToRealmOrUpdate replaces the
                // local one, so later calls receive the stored values after the realm is closed.
                val updatedWorkspace = realm.copyToRealmOrUpdate(joinedWorkspace)
                joinedWorkspace = realm.copyFromRealm(updatedWorkspace)
            }
        }

        // Both calls run after the realm work has finished, on the detached copy, refreshing
        // accounts before activation.
        userSource.refreshWorkspaceUserAccounts(workspaceResponse)
        userSource.activateWorkspace(joinedWorkspace)
    }

    /**
     * The inner when is used as an expression with no else branch, so a new ErrorReason value will
     * not compile until it is mapped here.
     */
    private fun GetInviteTokenResponse.toInviteTokenResult(): WorkspaceRepository.InviteTokenResult =
        when (this) {
            is GetInviteTokenResponse.Success ->
                WorkspaceRepository.InviteTokenResult.Success(this.tokenInfo)
            is GetInviteTokenResponse.Error ->
                WorkspaceRepository.InviteTokenResult.Error(
                    when (this.reason) {
                        GetInviteTokenResponse.ErrorReason.NoConnection ->
                            WorkspaceRepository.InviteTokenResult.ErrorReason.PermissionDenied
                        GetInviteTokenResponse.ErrorReason.TokenResponseInvalid ->
                            WorkspaceRepository.InviteTokenResult.ErrorReason.PermissionDenied
                        GetInviteTokenResponse.ErrorReason.PermissionDenied ->
                            WorkspaceRepository.InviteTokenResult.ErrorReason.PermissionDenied
                        GetInviteTokenResponse.ErrorReason.General ->
                            WorkspaceRepository.InviteTokenResult.ErrorReason.PermissionDenied
                    }
                )
        }
}
