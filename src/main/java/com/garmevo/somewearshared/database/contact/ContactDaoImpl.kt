/*
 * Maps rows from the generated ContactQueries to SharedContact values and back, behind the
 * ContactDao interface. The database and its queries are resolved lazily through HasDatabase, so
 * nothing is obtained until a method first runs a query. Reads convert each ContactRow with
 * toShared, and writes convert with toEntity.
 */
package com.garmevo.somewearshared.database.contact

import com.garmevo.db.sql.ContactQueries
import com.garmevo.somewearshared.contact.ContactDao
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.database.SharedContact
import com.garmevo.somewearshared.database.sql.HasDatabase
import com.garmevo.somewearshared.database.sql.SqlDatabaseFactory
import com.garmevo.db.sql.ContactRow
import com.garmevo.somewearshared.core.extension.takeIfNotEmpty
import com.garmevo.somewearshared.database.sql.toBoolean
import com.garmevo.somewearshared.database.sql.toLong

class ContactDaoImpl(override val sqlDatabaseFactory: SqlDatabaseFactory = SqlDatabaseFactory.instance) :
    ContactDao,
    HasDatabase {
    /**
     * Uses database() with no config, so this is the factory's active or default database, fixed
     * for this object's lifetime once resolved.
     */
    private val database: SqlDatabaseFactory.ConfiguredDatabase by lazy {
        this.database()
    }
    private val queries: ContactQueries by lazy {
        database.contactQueries
    }

    override fun findAll(): List<SharedContact> {
        return queries.findAll().executeAsList().map { it.toShared() }
    }

    override fun findById(rowId: RowId): SharedContact? {
        return queries.findById(rowId.value).executeAsOneOrNull()?.toShared()
    }

    override fun findByUserAccountIdIn(userAccountId: Collection<String>): List<SharedContact> {
        return queries.findByUserAccountIdIn(userAccountId)
            .executeAsList()
            .map { it.toShared() }
    }

    override fun findByWorkspaceRowIdIn(workspaceId: Collection<RowId>): List<SharedContact> {
        return queries.findByWorkspaceRowIdIn(workspaceId.map { it.value })
            .executeAsList()
            .map { it.toShared() }
    }

    /**
     * Runs block inside the queries' transaction, so insert, upsert and delete calls made in it
     * share one transaction.
     */
    override fun transaction(block: () -> Unit) {
        queries.transaction {
            block()
        }
    }

    override fun insert(entity: SharedContact) {
        queries.insert(entity.toEntity())
    }

    override fun upsert(entity: SharedContact) {
        queries.upsert(entity.toEntity())
    }

    /**
     * Deletes by row id only; the entity's other fields are ignored.
     */
    override fun delete(entity: SharedContact) {
        queries.delete(entity.id.value)
    }

    /**
     * Does nothing, so the lazily resolved database and queries stay as they are.
     */
    override fun close() = Unit
}

/**
 * Null name, email and phone become empty strings, and is_archived is converted from its stored
 * form with toBoolean.
 */
internal fun ContactRow.toShared(): SharedContact =
    SharedContact(
        RowId(id),
        user_account_id,
        identity_id,
        local_id,
        workspace_row_id?.let { RowId(it) },
        name.orEmpty(),
        email.orEmpty(),
        phone.orEmpty(),
        is_archived.toBoolean(),
    )

/**
 * Empty strings are stored as null; an empty email becomes null here, and toShared turns it back
 * into an empty string.
 */
internal fun SharedContact.toEntity(): ContactRow =
    ContactRow(
        id.value,
        userAccountId?.takeIfNotEmpty(),
        identityId?.takeIfNotEmpty(),
        localId?.takeIfNotEmpty(),
        name.takeIfNotEmpty(),
        email.takeIfNotEmpty(),
        phone.takeIfNotEmpty(),
        workspaceRowId?.value,
        isArchived.toLong(),
    )
