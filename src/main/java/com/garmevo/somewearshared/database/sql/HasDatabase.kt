/*
 * Lets implementers obtain a database: the factory's active or default one, or one built from a
 * config.
 */
package com.garmevo.somewearshared.database.sql

interface HasDatabase {
    val sqlDatabaseFactory: SqlDatabaseFactory
        get() = SqlDatabaseFactory.instance

    fun database(config: SqlDatabaseFactory.Config? = null) = when {
        config == null -> sqlDatabaseFactory.activeOrDefault()
        else -> sqlDatabaseFactory.build(config)
    }
}
