/*
 * Binds each parcel_id of the query as a long at indices 0, 1, 2 and onward, in iteration order.
 * An empty collection binds nothing.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindByParcelIdsOrderByCreatedDateDescQueryBinder(
    private val `query`: PayloadStatusQueries.FindByParcelIdsOrderByCreatedDateDescQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    query.parcel_id.withIndex().forEach { (index, parcel_id) -> statement.bindLong(index,
        parcel_id) }
  }
}
