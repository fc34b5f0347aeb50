/*
 * Immutable snapshot of the signed-in user and their workspace. It holds constructor values plus
 * fields derived once from the workspace response and the auth state, with empty values exposed as
 * null.
 */
package com.garmevo.somewearshared.auth

import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.core.common.EmailAddress
import com.garmevo.somewearshared.service.SharedEnvironmentInfo

data class UserContext(
    val uid: String? = null,
    val workspace: WorkspaceResponse = WorkspaceResponse(),
    val profile: IdentityProfile? = null,

    val userDisplayName: String? = null,
    val email: EmailAddress? = null,

    val authState: AuthProvider.State = AuthProvider.State.Unknown()
) {
    // Empty workspace fields are exposed as null
    val identityId = workspace.identity_id.ifEmpty { null }
    val userAccountId = workspace.user_account_id.ifEmpty { null }
    val workspaceId = workspace.id.ifEmpty { null }
    val localId = workspace.local_id.ifEmpty { null }
    val workspaceName = workspace.name.ifEmpty { null }
    /**
     * Yields a ByteArray only when the mesh key has bytes; an empty key gives null.
     */
    val meshKey =
        workspace.mesh_key.takeIf { it.size > 0 }?.toByteArray()
    /**
     * Derived fields are computed at construction, so copy() recomputes them from the new
     * workspace and authState.
     */
    val environment = authState.environment


    val isSignedIn: Boolean
        get() = authState is AuthProvider.State.SignedIn

    /**
     * Falls back to 0 when the ID is missing or not a valid Long, e.g. "abc" gives 0 while "42"
     * gives 42.
     */
    fun getUserAccountIdProto(): Long {
        return userAccountId?.toLongOrNull() ?: 0
    }

    /** Only surfaces a subset of the attributes **/
    override fun toString(): String {
        return "uid=$uid; " +
                "userId=$userAccountId; " +
                "identityId=$identityId; " +
                "workspaceId=$workspaceId; " +
                "profile=$profile; authState=$authState"
    }

    /**
     * Compares only constructor values, because every derived field follows from workspace or
     * authState.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UserContext) {
            return false
        }

        if (uid != other.uid) return false
        if (workspace != other.workspace) return false
        if (profile != other.profile) return false
        if (userDisplayName != other.userDisplayName) return false
        if (email != other.email) return false
        if (authState != other.authState) return false

        return true
    }

    /**
     * Also mixes in identityId and environment; both derive from compared fields, so equal objects
     * still hash alike.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + identityId.hashCode()
        result = 31 * result + workspace.hashCode()
        result = 31 * result + profile.hashCode()
        result = 31 * result + environment.hashCode()
        result = 31 * result + userDisplayName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + authState.hashCode()
        return result
    }
}
