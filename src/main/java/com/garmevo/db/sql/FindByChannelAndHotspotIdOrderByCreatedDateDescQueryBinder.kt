/*
 * Binds the query's parameters in order: every channel string first, then hotspot_id_type, then
 * is_outbound. The indices after the channels shift with the channel count.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindByChannelAndHotspotIdOrderByCreatedDateDescQueryBinder(
    private val `query`: PayloadStatusQueries.FindByChannelAndHotspotIdOrderByCreatedDateDescQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    query.channel.withIndex().forEach { (index, channel) -> statement.bindString(index, channel) }
    // For example, with three channels the channels take indices 0–2, hotspot_id_type takes 3 and
    // is_outbound takes 4.
    statement.bindString(query.channel.size, query.hotspot_id_type)
    statement.bindLong(query.channel.size + 1, query.is_outbound)
  }
}
