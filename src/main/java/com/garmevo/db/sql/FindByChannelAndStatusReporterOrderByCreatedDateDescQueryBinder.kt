/*
 * Binds every channel string first, then hotspot_id_type, status_reporter and is_outbound. Each
 * index after the channels is offset by the number of channels.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindByChannelAndStatusReporterOrderByCreatedDateDescQueryBinder(
    private val `query`: PayloadStatusQueries.FindByChannelAndStatusReporterOrderByCreatedDateDescQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    query.channel.withIndex().forEach { (index, channel) -> statement.bindString(index, channel) }
    // For example, with two channels the channels use 0–1, hotspot_id_type uses 2, status_reporter
    // uses 3 and is_outbound uses 4.
    statement.bindString(query.channel.size, query.hotspot_id_type)
    statement.bindString(query.channel.size + 1, query.status_reporter)
    statement.bindLong(query.channel.size + 2, query.is_outbound)
  }
}
