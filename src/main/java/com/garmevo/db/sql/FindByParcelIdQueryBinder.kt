/*
 * Binds the query's single parcel_id as a long at index 0 each time it is invoked.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindByParcelIdQueryBinder(
    private val `query`: PayloadStatusQueries.FindByParcelIdQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(0, query.parcel_id)
  }
}
