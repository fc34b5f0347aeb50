package com.garmevo.somewearshared.workspace

import com.garmevo.somewearshared.database.Dao
import com.garmevo.somewearshared.database.RowId

/**
 * Instances come from workspaceDao, which opens them with the current auth state.
 */
interface WorkspaceDao :
    Dao<SharedWorkspace> {
    fun findByWorkspaceId(workspaceId: String): SharedWorkspace?

    fun findByWorkspaceIdIn(workspaceId: Collection<String>): List<SharedWorkspace>

    fun findAll(): List<SharedWorkspace>

    fun findPersonalWorkspace(): SharedWorkspace?

    fun findById(rowId: RowId): SharedWorkspace?

    fun insert(entity: SharedWorkspace)

    fun upsert(entity: SharedWorkspace)

    fun delete(entity: SharedWorkspace)
}
