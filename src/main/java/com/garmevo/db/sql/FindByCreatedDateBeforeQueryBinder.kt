/*
 * Binds the query's created_date as the only parameter, at index 0, each time it is invoked.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindByCreatedDateBeforeQueryBinder(
    private val `query`: PayloadStatusQueries.FindByCreatedDateBeforeQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(0, query.created_date)
  }
}
