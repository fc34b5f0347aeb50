/*
 * Declares storage operations for SharedWorkspace records, plus bulk insert and upsert helpers
 * that make one single-entity call per item, in iteration order. The workspaceDao helper lets any
 * holder of a DAO factory and a user context run a block against a DAO opened for the current auth
 * state.
 */
package com.garmevo.somewearshared.workspace

import com.garmevo.somewearshared.database.Dao
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.database.open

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

fun WorkspaceDao.insert(entities: Collection<SharedWorkspace>) {
    entities.forEach { this.insert(it) }
}

fun WorkspaceDao.upsert(entities: Collection<SharedWorkspace>) {
    entities.forEach { this.upsert(it) }
}

inline fun <ResultType, Receiver> Receiver.workspaceDao(block: (WorkspaceDao) -> ResultType): ResultType
        where Receiver : HasWorkspaceDao,
              Receiver : HasUserContextUtil {
    // The auth state is read from userContext on each call rather than captured once.
    return workspaceDaoFactory.open(
        authState = userContextUtil.userContext.value.authState,
        block = block
    )
}
