/*
 * Opens databases through an injected driver factory and remembers the one most recently
 * activated. build always opens a new driver at the config's path. buildAndActivate reuses the
 * active database only when the requested Config is equal; otherwise it opens a new one and
 * switches to it. The previous database is not closed here, so its holders stay responsible for
 * it.
 */
package com.garmevo.somewearshared.database.sql

import com.garmevo.db.sql.SqlDatabase
import com.garmevo.somewearshared.database.sql.SqlDatabaseFactory.Companion.defaultConfig
import com.garmevo.somewearshared.database.sql.SqlDatabaseFactory.Companion.filepath
import com.garmevo.somewearshared.database.sql.SqlDatabaseFactory.Config
import com.garmevo.somewearshared.database.sql.SqlDatabaseFactory.ConfiguredDatabase

class SqlDatabaseFactoryImpl(private val driverFactory: SqlDriverFactory): SqlDatabaseFactory {
    private var activeDatabase: ConfiguredDatabase? = null

    override fun build(config: Config): ConfiguredDatabase {
        val driver = driverFactory.createDriver(
            schema = SqlDatabase.Schema,
            databaseFilepath = filepath(config)
        )

        return ConfiguredDatabase(config, driver)
    }

    override fun buildAndActivate(config: Config): ConfiguredDatabase {
        // For example, with "prod"/"u1" active, asking for "prod"/"u2" opens a new database.
        // Asking for "prod"/"u1" again returns the same instance, or throws if that instance was
        // closed.
        return if (activeDatabase == null || activeDatabase?.config != config) {
            build(config).also { activeDatabase = it }
        } else if (activeDatabase?.isClosed == true) {
            throw IllegalStateException("Active database was already closed: filename=${config.filename}")
        } else {
            activeDatabase!!
        }
    }

    override fun active(): ConfiguredDatabase? = activeDatabase

    /**
     * An existing active database is returned even if it has been closed. Only when none is set
     * does this activate the default config ("default.db").
     */
    override fun activeOrDefault(): ConfiguredDatabase = activeDatabase ?: buildAndActivate(defaultConfig)
}
