/*
 * Copies a PayloadStatusRow into a prepared statement, one parameter per column at zero-based
 * indices 0 to 12, in the same order in which CursorRowMapper reads the columns back.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the 13 columns of [row] by position for the insert statement.
 */
internal class InsertBinder(private val row: PayloadStatusRow) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
      statement.bindString(0, row.id)
      statement.bindLong(1, row.parcel_id)
      statement.bindLong(2, row.created_date)
      statement.bindLong(3, row.is_outbound)
      statement.bindLong(4, row.is_http_update)
      // hotspot_id_type may be null and is passed to bindString unchanged, as is error_reason at
      // index 12.
      statement.bindString(5, row.hotspot_id_type)
      statement.bindLong(6, row.hotspot_user_account_id)
      statement.bindString(7, row.channel)
      statement.bindString(8, row.status)
      statement.bindString(9, row.status_reporter)
      statement.bindLong(10, row.sent_cell_update_to_device)
      statement.bindLong(11, row.device_requested_app_send)
      statement.bindString(12, row.error_reason)
  }
}
