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

    override fun insert(entity: SharedWorkspace)

    override fun upsert(entity: SharedWorkspace)

    override fun delete(entity: SharedWorkspace)
}
