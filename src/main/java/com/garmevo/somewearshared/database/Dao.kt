package com.garmevo.somewearshared.database

/**
 * Writes one entity at a time; the caller closes the DAO when done.
 */
interface Dao<T> : TransactionCapable {
    fun insert(entity: T)

    fun upsert(entity: T)

    fun delete(entity: T)

    fun close()
}
