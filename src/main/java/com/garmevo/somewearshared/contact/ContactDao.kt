/*
 * Declares lookups for SharedContact rows by id, workspace and user account, plus bulk insert and
 * upsert that handle one entity at a time. contactDao opens a ContactDao through the configured
 * factory with the current auth state and runs block with it.
 */
package com.garmevo.somewearshared.contact

import com.garmevo.somewearshared.database.Dao
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.database.SharedContact
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.database.open

interface ContactDao: Dao<SharedContact> {
    override fun insert(entity: SharedContact)

    override fun upsert(entity: SharedContact)

    override fun delete(entity: SharedContact)

    fun findById(rowId: RowId): SharedContact?

    fun findAll(): List<SharedContact>

    fun findByWorkspaceRowIdIn(workspaceId: Collection<RowId>): List<SharedContact>

    /**
     * Delegates to the collection query with a one-element list.
     */
    fun findByWorkspaceRowId(id: RowId): List<SharedContact> = findByWorkspaceRowIdIn(listOf(id))

    fun findByUserAccountIdIn(userAccountId: Collection<String>): List<SharedContact>
}

internal fun ContactDao.insert(entities: Collection<SharedContact>) {
    entities.forEach { insert(it) }
}

internal fun ContactDao.upsert(entities: Collection<SharedContact>) {
    entities.forEach { upsert(it) }
}

inline fun <R, T> T.contactDao(block: (ContactDao) -> R): R
        where T : HasContactDao, T : HasUserContextUtil {
    // Fails with IllegalArgumentException when no factory is set, before any auth state is read.
    val provideDao = contactDaoFactory ?: throw IllegalArgumentException("ContactDaoFactory was not configured")

    return provideDao.open(userContextUtil.userContext.value.authState, block)
}
