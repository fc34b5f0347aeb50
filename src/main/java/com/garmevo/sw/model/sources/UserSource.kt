package com.garmevo.sw.model.sources

import com.aldanex.gen.UserProto
import com.garmevo.somewearshared.util.BlockingStateFlow
import com.garmevo.sw.model.entities.Workspace
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.StateFlow
import com.aldanex.gen.UserProto.UserResponse
import com.aldanex.gen.UserProto.UserResponse.AccountStatus
import com.aldanex.gen.UserProto.WorkspaceAccess
import com.aldanex.gen.UserProto.WorkspaceResponse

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

/**
 * Whether this [AccountStatus] indicates that the corresponding user account has been archived.
 */
val UserResponse.AccountStatus.isArchived: Boolean
    get() = this == AccountStatus.Closed || this == AccountStatus.Blocked || this == AccountStatus.Exited

/**
 * Whether this [AccountStatus] indicates that the associated user account has been deleted.
 */
val UserResponse.AccountStatus.isDeleted: Boolean
    get() = this == AccountStatus.Deleted

/**
 * Copies the response into a new Workspace field by field; from the style settings, only the
 * standard color value is kept.
 */
fun WorkspaceResponse.toWorkspace() : Workspace {
    return Workspace().apply {
        name = this@toWorkspace.name
        workspaceId = this@toWorkspace.id
        identityId = this@toWorkspace.identityId
        userAccountId = this@toWorkspace.userAccountId
        userAccountName = this@toWorkspace.userAccountName
        standardColorCode = this@toWorkspace.styleSettings.standardColorValue
        // ByteString.toByteArray returns a copy, so the Workspace holds its own key bytes.
        meshKey = this@toWorkspace.meshKey.toByteArray()
        // Only open access counts as membership; any other access value sets isMemberOf to false.
        isMemberOf = this@toWorkspace.access == WorkspaceAccess.WorkspaceAccessOpen
    }
}

/**
 * Whether this workspace response represents personal workspace. This is represented
 * by an empty workspace id.
 */
val WorkspaceResponse.isPersonal: Boolean
    get() = id.isEmpty()

/**
 * Whether this workspace response is empty, having neither a workspace id
 * nor a user account id.
 */
val WorkspaceResponse.isEmpty: Boolean
    get() = id.isEmpty() && userAccountId.isEmpty()
