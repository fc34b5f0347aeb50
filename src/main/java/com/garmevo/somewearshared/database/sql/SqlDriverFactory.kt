/*
 * Abstracts opening a SqlDriver for a schema at a file path. This keeps SqlDatabaseFactoryImpl
 * free of any concrete driver.
 */
package com.garmevo.somewearshared.database.sql

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

interface SqlDriverFactory {
    fun createDriver(
        schema: SqlSchema<QueryResult.Value<Unit>>,
        databaseFilepath: String
    ): SqlDriver
}
