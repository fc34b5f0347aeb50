package com.garmevo.somewearshared.database.sql

import com.garmevo.db.sql.WorkspaceRow
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.workspace.SharedWorkspace

/**
 * local_id is stored as a number but handed out as text, so a stored 42 becomes "42".
 */
internal fun WorkspaceRow.toShared(): SharedWorkspace {
    return SharedWorkspace(
        rowId = RowId(id),
        name = name,
        workspaceId = workspace_id,
        identityId = identity_id,
        localId = local_id?.toString(),
        userAccountId = user_account_id,
        userAccountName = user_account_name,
        standardColorCode = standard_color_code.toInt(),
        meshKey = meshKey,
        isMemberOf = is_member_of.toBoolean()
    )
}

/**
 * Throws if userAccountName or standardColorCode is null. A localId that isn't a whole number is
 * stored as null: "42" becomes 42, "abc" becomes null.
 */
internal fun SharedWorkspace.toEntity(): WorkspaceRow {
    return WorkspaceRow(
        id = rowId.value,
        name = name,
        workspace_id = workspaceId,
        identity_id = identityId,
        local_id = localId?.toLongOrNull(),
        user_account_id = userAccountId,
        user_account_name = userAccountName!!,
        standard_color_code = standardColorCode!!.toLong(),
        meshKey = meshKey,
        is_member_of = isMemberOf.toLong(),
    )
}
