@file:JvmName("SqlDatabaseImplKt")

package com.garmevo.db.sql.somewearshared

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.garmevo.db.sql.SqlDatabase

import kotlin.reflect.KClass

/**
 * Lets callers write SqlDatabase::class.schema without referencing the internal implementation.
 */
internal val KClass<SqlDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = SqlDatabaseImpl.Schema

/**
 * Callers get only the SqlDatabase interface, and a new instance is built on every call.
 */
internal fun KClass<SqlDatabase>.newInstance(driver: SqlDriver): SqlDatabase =
    SqlDatabaseImpl(driver)
