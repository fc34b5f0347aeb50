/*
 * Exposes five query groups over one database, and as a Transacter it can run them inside a
 * transaction. The companion gets the schema and builds an instance from a SqlDriver, both by
 * handing off to extensions on the SqlDatabase class.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.garmevo.db.sql.somewearshared.schema
import com.garmevo.db.sql.somewearshared.newInstance

public interface SqlDatabase : Transacter {
  public val contactQueries: ContactQueries

  public val payloadContentQueries: PayloadContentQueries

  public val payloadStatusQueries: PayloadStatusQueries

  public val sendStrategyQueries: SendStrategyQueries

  public val workspaceQueries: WorkspaceQueries

  public companion object {
    /**
     * Schema is read through the schema extension on every read, since this getter caches
     * nothing.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = SqlDatabase::class.schema

    /**
     * Lets callers write SqlDatabase(driver) to get an instance bound to that driver.
     */
    public operator fun invoke(driver: SqlDriver): SqlDatabase =
        SqlDatabase::class.newInstance(driver)
  }
}
