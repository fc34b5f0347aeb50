/*
 * Stores SharedWorkspace objects in the SQLDelight workspace table through the generated
 * WorkspaceQueries. The database comes from HasDatabase and is looked up lazily, so constructing
 * the DAO does not call database(). Writes convert with toEntity and reads with toShared. The two
 * mappers are not exact inverses: a non-numeric localId is dropped, and a null account name or
 * color code cannot be written.
 */
package com.garmevo.somewearshared.database.sql

import com.garmevo.db.sql.WorkspaceQueries
import com.garmevo.db.sql.WorkspaceRow
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.workspace.SharedWorkspace
import com.garmevo.somewearshared.workspace.WorkspaceDao

class WorkspaceDaoImpl constructor(override val sqlDatabaseFactory: SqlDatabaseFactory = SqlDatabaseFactory.instance): WorkspaceDao,
    HasDatabase {
    /**
     * This value is resolved on first query and then cached for the DAO's lifetime. A later change
     * in what database() returns does not reach this instance.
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
     * Rows are deleted by workspaceId rather than rowId, so any row sharing that workspace id is
     * removed.
     */
    override fun delete(entity: SharedWorkspace) {
        queries.deleteByWorkspaceId(entity.workspaceId)
    }

    override fun findAll(): List<SharedWorkspace> {
        return queries.findAll().executeAsList().map { it.toShared() }
    }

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
     * The block runs inside a SQLDelight transaction on the workspace queries, so writes made
     * through this DAO inside it commit or roll back together.
     */
    override fun transaction(block: () -> Unit) {
        queries.transaction { block() }
    }

    /**
     * This does nothing. The underlying database belongs to the factory and stays open.
     */
    override fun close() {}
}

/**
 * The column standard_color_code is a Long narrowed to Int, and the numeric local_id becomes a
 * string such as 42 to "42".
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
 * userAccountName and standardColorCode must be non-null, or the !! throws. A localId like "42" is
 * stored as 42, while "abc" is stored as null.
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
