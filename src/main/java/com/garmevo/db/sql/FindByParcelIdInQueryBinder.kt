/*
 * Binds each parcel_id of the query as a long at consecutive indices from 0, in iteration order.
 * An empty collection binds nothing.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindByParcelIdInQueryBinder(
    private val `query`: PayloadStatusQueries.FindByParcelIdInQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    query.parcel_id.withIndex().forEach { (index, parcel_id) -> statement.bindLong(index,
        parcel_id) }
  }
}
