/*
 * Describes how per-user SQLDelight databases are named, opened and tracked. A Config made of
 * domain, uid and encryption version yields a filename. The companion's directory turns that
 * filename into a path, and an implementation opens a SqlDriver there and wraps it in
 * ConfiguredDatabase. ConfiguredDatabase exposes the generated SqlDatabase queries by delegation
 * and owns the driver. The interface also declares one active database, with the default config as
 * a fallback.
 */
package com.garmevo.somewearshared.database.sql

import app.cash.sqldelight.db.SqlDriver

import com.garmevo.db.sql.SqlDatabase
import com.garmevo.somewearshared.auth.UserContext
import com.garmevo.somewearshared.util.Singleton

import java.io.Closeable

interface SqlDatabaseFactory {
    fun build(
        config: Config
    ): ConfiguredDatabase

    fun buildAndActivate(
        config: Config
    ): ConfiguredDatabase

    fun active(): ConfiguredDatabase?

    fun activeOrDefault(): ConfiguredDatabase

    /**
     * Data-class equality covers only domain, uid and encryptionVersion. buildAndActivate relies
     * on this to decide whether the active database can be reused.
     */
    data class Config constructor(
        val domain: String,
        val uid: String,
        val encryptionVersion: Int = 0
    ) {
        /**
         * A null uid becomes an empty string, so a context without a user maps to a default.db
         * file.
         */
        constructor(context: UserContext) : this(
            domain = context.environment.domain,
            uid = context.uid ?: "",
        )

        /**
         * For example, version 2, domain "prod" and uid "u1" build "2_prod_u1.db". Version 0 with
         * empty domain and uid builds "default.db".
         */
        val filename: String by lazy {
            fun StringBuilder.addSpacerIfNeeded() {
                // No underscore is added at the start of the name or after one that is already
                // there. This prevents leading or doubled separators.
                if (isNotEmpty() && last() != '_') {
                    append('_')
                }
            }

            buildString {
                if (encryptionVersion != 0) {
                    append(encryptionVersion)
                }

                if (domain.isNotEmpty()) {
                    addSpacerIfNeeded()
                    append(domain)
                }

                if (uid.isNotEmpty()) {
                    addSpacerIfNeeded()
                    append("$uid.db")
                } else {
                    addSpacerIfNeeded()
                    append("default.db")
                }
            }
        }
    }

    /**
     * instanceProvider is lateinit, so it must be assigned before anything reads it.
     */
    companion object : Singleton<SqlDatabaseFactory>() {
        override lateinit var instanceProvider: () -> SqlDatabaseFactory

        var directory: String = ""

        /**
         * If directory is empty, the result is the bare filename. With directory "/data" it
         * becomes "/data/2_prod_u1.db".
         */
        fun filepath(config: Config) =
            directory.takeIf { it.isNotEmpty() }?.let { "$it/" }.orEmpty() + config.filename

        const val CurrentEncryptionVersion = 0
        val defaultConfig: Config = Config(domain = "", uid = "")
    }

    class ConfiguredDatabase(
        val config: Config,
        private val driver: SqlDriver,
        private val database: SqlDatabase
    ) : Closeable, SqlDatabase by database {

        constructor(config: Config, driver: SqlDriver) : this(
            config = config,
            driver = driver,
            database = SqlDatabase(driver)
        )

        /**
         * The driver is closed before isClosed is set. buildAndActivate checks that flag to refuse
         * handing out a closed active database.
         */
        override fun close() {
            driver.close()
            isClosed = true
        }

        var isClosed: Boolean = false
            private set
    }
}
