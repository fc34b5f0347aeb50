package com.garmevo.sw.model.repository

import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.workspace.SharedWorkspace
import com.garmevo.sw.model.entities.Workspace

/**
 * Copies every field across, wrapping the entity id in a RowId.
 */
fun Workspace.toShared(): SharedWorkspace {
    return SharedWorkspace(
        rowId = RowId(id),
        name = name,
        workspaceId = workspaceId,
        identityId = identityId,
        localId = localId,
        userAccountId = userAccountId,
        userAccountName = userAccountName,
        standardColorCode = standardColorCode,
        meshKey = meshKey,
        isMemberOf = isMemberOf,
    )
}

fun SharedWorkspace.toEntity(): Workspace = Workspace().apply {
    id = rowId.value
    name = this@toEntity.name
    workspaceId = this@toEntity.workspaceId
    localId = this@toEntity.localId
    identityId = this@toEntity.identityId
    userAccountId = this@toEntity.userAccountId
    // A null name is stored as an empty string and a null color code is stored as 0, so a round
    // trip through toShared does not give the nulls back.
    userAccountName = this@toEntity.userAccountName ?: ""
    standardColorCode = this@toEntity.standardColorCode ?: 0
    meshKey = this@toEntity.meshKey
    isMemberOf = this@toEntity.isMemberOf
}
