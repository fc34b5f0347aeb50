@file:JvmName("UserSourceKt")

package com.garmevo.sw.model.sources

import com.aldanex.gen.UserProto.UserResponse
import com.aldanex.gen.UserProto.UserResponse.AccountStatus
import com.aldanex.gen.UserProto.WorkspaceAccess
import com.aldanex.gen.UserProto.WorkspaceResponse
import com.garmevo.sw.model.entities.Workspace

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
