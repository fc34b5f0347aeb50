package com.garmevo.somewearshared.auth

import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.config.Source
import com.garmevo.somewearshared.core.extension.isDefault
import com.garmevo.somewearshared.util.BlockingStateFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Singleton

interface UserContextUtil : Source {

    companion object : Singleton<UserContextUtil>() {
        override lateinit var instanceProvider: () -> UserContextUtil
    }

    /**
     * Supplies the account header for the active user.
     */
    suspend fun accountHeaderForActiveUser(): String?

    fun activateWorkspace(workspace: WorkspaceResponse?)

    /**
     * Identifies whether the input [userAccountId] aligns with the user account ID which is currently
     * signed in.
     */
    fun belongsToActiveUserIdentity(userAccountId: String): Boolean

    /** Returns the application client ID. */
    val applicationClientId: String

    /** Returns the active workspace, or null if unset. */
    fun getActiveWorkspaceOrNull(): WorkspaceResponse? {
        // A workspace equal to its default is reported as null. This matches UserContext's
        // default, which is empty.
        return userContext.value.workspace
            .let {
                if (it.isDefault()) null
                else it
            }
    }

    /**
     * Returns the internal userAccountId from the [UserContext] or 0 if userAccountId is null
     * or invalid.
     */
    fun getUserAccountIdProto(): Long {
        // This reads the current value of the flow, so 0 means no id or one that is not a number.
        return userContext.value.getUserAccountIdProto()
    }

    val userContext: CommonStateFlow<UserContext>

    /**
     * If a user is currently signed in, returns their UserContext. Otherwise, returns null.
     */
    fun getUserContextIfSignedIn(): UserContext? =
        userContext.value.takeIf { it.uid != null }

    /**
     * This tests uid, like getUserContextIfSignedIn, so it can differ from UserContext.isSignedIn.
     */
    val isSignedIn: Boolean
        get() = getUserContextIfSignedIn() != null

    fun isWorkspaceActive(workspaceId: String?): Boolean

    val isWorkspaceUser: BlockingStateFlow<Boolean>

    fun updateIsWorkspaceUser(isWorkspaceUser: Boolean)
}
