/*
 * Binds parcel_id at index 0, then each status, then each channel. Each group starts right after
 * the previous one ends.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindByParcelIdAndStatusInAndChannelInOrderByCreatedDateAscQueryBinder(
    private val `query`: PayloadStatusQueries.FindByParcelIdAndStatusInAndChannelInOrderByCreatedDateAscQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(0, query.parcel_id)
    query.status.withIndex().forEach { (index, status) -> statement.bindString(1 + index, status) }
    // For example, with two statuses at indices 1–2, the first channel goes to 2 + 1 + 0 = 3.
    query.channel.withIndex().forEach { (index, channel) ->
        statement.bindString(query.status.size + 1 + index, channel)
    }
  }
}
