package com.garmevo.sw.model.sources

import com.aldanex.gen.UserProto
import com.garmevo.somewearshared.util.BlockingStateFlow
import com.garmevo.sw.model.entities.Workspace

import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the user's accounts and workspaces. StateFlow, BehaviorSubject and BlockingStateFlow
 * each hold a current value, so a late subscriber still receives the latest state.
 */
interface UserSource {
    /**
     * Ids of the user's accounts.
     */
    val userAccountIds: StateFlow<Set<String>>

    /**
     * Set of account ids belonging to the current identity.
     */
    fun accountsForIdentity(): Set<String>

    /**
     * Whether the user is a workspace user.
     */
    val isWorkspaceUser: BehaviorSubject<Boolean>

    /**
     * Active workspace
     */
    val activeWorkspace: UserProto.WorkspaceResponse?

    /**
     * Workspace active flow.
     */
    val activeWorkspaceFlow: BlockingStateFlow<UserProto.WorkspaceResponse>

    /**
     * Whether personal workspace is active
     */
    val isPersonalWorkspaceActive: Boolean

    /**
     * Checks whether provided [workspace] is active
     */
    fun isWorkspaceActive(workspace: Workspace?): Boolean

    /**
     * Refreshes the assets.
     */
    suspend fun refreshAssets(): Boolean

    /**
     * Refreshes the workspaces.
     */
    suspend fun refreshWorkspaces(): Boolean

    /**
     * Refreshes the user accounts of [workspace].
     */
    suspend fun refreshWorkspaceUserAccounts(workspace: UserProto.WorkspaceResponse): Boolean

    /**
     * Initializes the user source and starts collecting user related observables
     */
    fun start()

    /**
     * Makes [workspace] the active workspace.
     */
    fun activateWorkspace(workspace: Workspace?)

    fun destroy()

}
