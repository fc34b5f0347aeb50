/*
 * Binds every status string from index 0, then every channel string straight after them. The
 * channel indices therefore depend on the status count.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindByStatusInAndChannelInOrderByCreatedDateDescQueryBinder(
    private val `query`: PayloadStatusQueries.FindByStatusInAndChannelInOrderByCreatedDateDescQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    query.status.withIndex().forEach { (index, status) -> statement.bindString(index, status) }
    // For example, with two statuses at 0–1, channels start at index 2.
    query.channel.withIndex().forEach { (index, channel) ->
        statement.bindString(query.status.size + index, channel) }
  }
}
