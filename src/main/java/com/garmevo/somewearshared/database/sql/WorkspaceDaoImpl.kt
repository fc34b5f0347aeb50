package com.garmevo.somewearshared.database.sql

import com.garmevo.db.sql.WorkspaceQueries
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.workspace.SharedWorkspace
import com.garmevo.somewearshared.workspace.WorkspaceDao

class WorkspaceDaoImpl constructor(override val sqlDatabaseFactory: SqlDatabaseFactory = SqlDatabaseFactory.instance): WorkspaceDao,
    HasDatabase {
    /**
     * Resolved on first query, so constructing the DAO opens nothing. Once resolved, the DAO keeps
     * that database even if the factory activates another later.
     */
    private val database by lazy { database() }
    private val queries: WorkspaceQueries by lazy { database.workspaceQueries }

    override fun insert(entity: SharedWorkspace) {
        queries.insert(entity.toEntity())
    }

    override fun upsert(workspace: SharedWorkspace) {
        queries.upsert(workspace.toEntity())
    }

    /**
     * Deletion matches on workspaceId, not on the row id.
     */
    override fun delete(entity: SharedWorkspace) {
        queries.deleteByWorkspaceId(entity.workspaceId)
    }

    override fun findAll(): List<SharedWorkspace> {
        return queries.findAll().executeAsList().map { it.toShared() }
    }

    /**
     * Looks the row up by its internal row id, not by workspaceId.
     */
    override fun findById(rowId: RowId): SharedWorkspace? =
        queries.findById(rowId.value).executeAsOneOrNull()?.toShared()

    override fun findByWorkspaceId(workspaceId: String): SharedWorkspace? {
        return queries.findByWorkspaceId(workspaceId).executeAsOneOrNull()?.toShared()
    }

    override fun findByWorkspaceIdIn(workspaceId: Collection<String>): List<SharedWorkspace> {
        return queries.findByWorkspaceIdIn(workspaceId).executeAsList().map { it.toShared() }
    }

    override fun findPersonalWorkspace(): SharedWorkspace? {
        return queries.findPersonalWorkspace().executeAsOneOrNull()?.toShared()
    }

    /**
     * The whole block runs in one SQL transaction; if it throws, its writes roll back.
     */
    override fun transaction(block: () -> Unit) {
        queries.transaction { block() }
    }

    /**
     * Does nothing: this DAO never closes the database it uses.
     */
    override fun close() {}
}
