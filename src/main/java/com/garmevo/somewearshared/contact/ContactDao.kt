package com.garmevo.somewearshared.contact

import com.garmevo.somewearshared.database.Dao
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.database.SharedContact

/**
 * Single-entity writes; the collection forms call these once per entity.
 */
interface ContactDao: Dao<SharedContact> {
    override fun insert(entity: SharedContact)

    override fun upsert(entity: SharedContact)

    override fun delete(entity: SharedContact)

    fun findById(rowId: RowId): SharedContact?

    fun findAll(): List<SharedContact>

    fun findByWorkspaceRowIdIn(workspaceId: Collection<RowId>): List<SharedContact>

    /**
     * Delegates to findByWorkspaceRowIdIn with a one-element list.
     */
    fun findByWorkspaceRowId(id: RowId): List<SharedContact> = findByWorkspaceRowIdIn(listOf(id))

    fun findByUserAccountIdIn(userAccountId: Collection<String>): List<SharedContact>
}
