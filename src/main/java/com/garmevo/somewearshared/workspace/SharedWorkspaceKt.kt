package com.garmevo.somewearshared.workspace

import com.aldanex.wire.WorkspaceResponse
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Nulls become "" or an empty ByteString. rowId, membership and a null color do not carry over.
 */
fun SharedWorkspace.toResponse(): WorkspaceResponse {
    return WorkspaceResponse(
        id = this.workspaceId,
        name = this.name,
        user_account_id = this.userAccountId,
        identity_id = this.identityId,
        user_account_name = this.userAccountName ?: "",
        style_settings = this.styleSettings,
        mesh_key = this.meshKey?.toByteString() ?: ByteString.EMPTY,
        local_id = this.localId ?: ""
    )
}

fun WorkspaceResponse.toWorkspace(): SharedWorkspace {
    return SharedWorkspace(this)
}
