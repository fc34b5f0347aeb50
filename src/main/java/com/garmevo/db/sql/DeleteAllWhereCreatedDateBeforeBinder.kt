/*
 * Binds the created-date cutoff passed at construction as parameter 0 of a prepared statement each
 * time it is invoked.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteAllWhereCreatedDateBeforeBinder(
  private val createdDate: Long,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(0, createdDate)
  }
}
