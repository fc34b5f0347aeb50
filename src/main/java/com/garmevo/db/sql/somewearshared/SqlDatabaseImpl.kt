/*
 * Builds a SQLite-backed database on a single SqlDriver and exposes one query object per table,
 * all sharing that driver with the transaction support inherited from TransacterImpl. The nested
 * Schema object creates the five tables and their indexes at version 4 for a fresh database. For
 * an older database it applies each table change the stored version still lacks. Its migrate
 * method splits the upgrade at any AfterVersion callbacks so that each callback runs against the
 * schema as it stood right after its version. Two extensions on the SqlDatabase class reference
 * hand out the schema and new instances.
 */
package com.garmevo.db.sql.somewearshared

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.garmevo.db.sql.ContactQueries
import com.garmevo.db.sql.PayloadContentQueries
import com.garmevo.db.sql.PayloadStatusQueries
import com.garmevo.db.sql.SendStrategyQueries
import com.garmevo.db.sql.SqlDatabase
import com.garmevo.db.sql.WorkspaceQueries
import kotlin.reflect.KClass

/**
 * The driver is passed both to TransacterImpl and to every query object, so statements issued
 * through the query properties run on the same connection that transactions opened on this object
 * use.
 */
internal class SqlDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), SqlDatabase {
  override val contactQueries: ContactQueries = ContactQueries(driver)

  override val payloadContentQueries: PayloadContentQueries = PayloadContentQueries(driver)

  override val payloadStatusQueries: PayloadStatusQueries = PayloadStatusQueries(driver)

  override val sendStrategyQueries: SendStrategyQueries = SendStrategyQueries(driver)

  override val workspaceQueries: WorkspaceQueries = WorkspaceQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Version 4 matches the three upgrade branches in migrateInternal, which cover 1→2, 2→3 and
    // 3→4.
    override val version: Long
      get() = 4

    // A new database is created directly at the latest layout and skips migrateInternal. Every
    // table is created before the index statements that refer to it.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE ContactRow (
          |    id TEXT PRIMARY KEY NOT NULL,
          |    user_account_id TEXT,
          |    identity_id TEXT,
          |    local_id TEXT,
          |    name TEXT,
          |    email TEXT,
          |    phone TEXT,
          |    workspace_row_id TEXT,
          |    is_archived INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE PayloadContentRow (
          |    id TEXT PRIMARY KEY NOT NULL,
          |    parcel_id INTEGER NOT NULL,
          |    type INTEGER NOT NULL,
          |    data BLOB NOT NULL,
          |    composite_package_id INTEGER NOT NULL,
          |    composite_child_index INTEGER,
          |    composite_child_index_is_last INTEGER,
          |    timestamp INTEGER,
          |    source_user_id INTEGER NOT NULL,
          |    workspace_id INTEGER NOT NULL,
          |    target_user_id INTEGER NOT NULL,
          |    target_identity_id INTEGER NOT NULL,
          |    sent_by_backhaul INTEGER NOT NULL,
          |    imei INTEGER NOT NULL,
          |    encrypted INTEGER NOT NULL,
          |    package_id INTEGER NOT NULL,
          |    trace_id TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE PayloadStatusRow(
          |    id TEXT PRIMARY KEY NOT NULL,
          |    parcel_id INTEGER NOT NULL,
          |    created_date INTEGER NOT NULL,
          |    is_outbound INTEGER NOT NULL,
          |    is_http_update INTEGER NOT NULL,
          |    hotspot_id_type TEXT,
          |    hotspot_user_account_id INTEGER NOT NULL,
          |    channel TEXT NOT NULL,
          |    status TEXT NOT NULL,
          |    status_reporter TEXT NOT NULL,
          |    sent_cell_update_to_device INTEGER NOT NULL,
          |    device_requested_app_send INTEGER NOT NULL,
          |    error_reason TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE SendStrategyRow(
          |    id TEXT PRIMARY KEY NOT NULL,
          |    parcel_id INTEGER NOT NULL,
          |    created_date INTEGER NOT NULL,
          |    priority INTEGER NOT NULL,
          |    collapse_key INTEGER NOT NULL,
          |    timeout INTEGER NOT NULL,
          |    retry TEXT NOT NULL,
          |    allow_backhaul INTEGER NOT NULL,
          |    -- Comma seperated list of channel intents
          |    channel_intents TEXT NOT NULL,
          |    requires_backhaul_ack INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE WorkspaceRow (
          |    id TEXT PRIMARY KEY NOT NULL,
          |    workspace_id TEXT NOT NULL DEFAULT '',
          |    user_account_id TEXT NOT NULL DEFAULT '',
          |    user_account_name TEXT NOT NULL DEFAULT '',
          |    identity_id TEXT NOT NULL DEFAULT '',
          |    name TEXT NOT NULL DEFAULT '',
          |    standard_color_code INTEGER NOT NULL DEFAULT 0,
          |    meshKey BLOB,
          |    is_member_of INTEGER NOT NULL DEFAULT 1,
          |    local_id INTEGER
          |)
          """.trimMargin(), 0)
      // The index is unique, so two contacts cannot share a non-null user_account_id. SQLite
      // treats NULLs as distinct in a unique index, so any number of contacts may leave it null.
      driver.execute(null, "CREATE UNIQUE INDEX idx_contact_user_account_id ON ContactRow (user_account_id)", 0)
      driver.execute(null, "CREATE INDEX idx_contact_identity_id ON ContactRow (identity_id)", 0)
      driver.execute(null, "CREATE INDEX idx_contact_local_id ON ContactRow (local_id)", 0)
      driver.execute(null, "CREATE INDEX idx_contact_workspace_id ON ContactRow (workspace_row_id)", 0)
      driver.execute(null, "CREATE INDEX idx_payload_content_parcel_id ON PayloadContentRow (parcel_id)", 0)
      driver.execute(null, "CREATE INDEX idx_payload_status_parcel_id ON PayloadStatusRow (parcel_id)", 0)
      driver.execute(null, "CREATE INDEX idx_send_strategy_parcel_id ON SendStrategyRow (parcel_id)", 0)
      driver.execute(null, "CREATE INDEX idx_workspace_workspace_id ON WorkspaceRow (workspace_id)", 0)
      return QueryResult.Unit
    }

    // Each branch fires when the range from oldVersion to newVersion crosses its step. For
    // example, oldVersion 2 and newVersion 4 skips the first branch and runs the second and third.
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      if (oldVersion <= 1 && newVersion > 1) {
        // SQLite only accepts a NOT NULL column added by ALTER TABLE when it has a non-null
        // default, which here fills existing rows with 0.
        driver.execute(null, """ALTER TABLE SendStrategyRow ADD COLUMN requires_backhaul_ack INTEGER NOT NULL DEFAULT 0""", 0)
        driver.execute(null, """UPDATE SendStrategyRow SET requires_backhaul_ack = 0""", 0)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        // The added column is nullable, so existing workspace rows get NULL for local_id.
        driver.execute(null, """ALTER TABLE WorkspaceRow ADD COLUMN local_id INTEGER""", 0)
      }
      // ContactRow is created with a plain CREATE TABLE, so this step would fail on a database
      // that already has that table.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE ContactRow (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    user_account_id TEXT,
            |    identity_id TEXT,
            |    local_id TEXT,
            |    name TEXT,
            |    email TEXT,
            |    phone TEXT,
            |    workspace_row_id TEXT,
            |    is_archived INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null, "CREATE UNIQUE INDEX idx_contact_user_account_id ON ContactRow (user_account_id)", 0)
        driver.execute(null, "CREATE INDEX idx_contact_identity_id ON ContactRow (identity_id)", 0)
        driver.execute(null, "CREATE INDEX idx_contact_local_id ON ContactRow (local_id)", 0)
        driver.execute(null, "CREATE INDEX idx_contact_workspace_row_id ON ContactRow (workspace_row_id)", 0)
      }
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Migrate step by step up to each callback's version, run the callback, then finish the rest.
      var lastVersion = oldVersion
      // Only callbacks whose afterVersion lies in [oldVersion, newVersion) are kept, sorted
      // ascending. For example, old 1, new 4 and a callback at 2 first run migrateInternal(1, 3),
      // which applies the steps to 2 and 3. The callback then runs and lastVersion becomes 3.
      callbacks.filter {
        it.afterVersion in oldVersion..<newVersion
      }.sortedBy { it.afterVersion }.forEach {
        // The upper bound is afterVersion + 1 so the schema reaches exactly the callback's version
        // plus one step before the callback sees it.
        migrateInternal(driver, lastVersion, it.afterVersion + 1)
        it.block(driver)
        lastVersion = it.afterVersion + 1
      }
      // This finishes any steps above the last callback; in the example, migrateInternal(3, 4)
      // adds ContactRow. When there are no callbacks, this single call does the whole upgrade from
      // oldVersion.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }
  }
}

/**
 * Lets callers reach the schema through SqlDatabase::class without naming the internal
 * implementation class.
 */
internal val KClass<SqlDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = SqlDatabaseImpl.Schema

/**
 * Each call wraps the given driver in a new SqlDatabaseImpl; it does not create tables, which
 * Schema.create does.
 */
internal fun KClass<SqlDatabase>.newInstance(driver: SqlDriver): SqlDatabase =
    SqlDatabaseImpl(driver)
