package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlCursor

/**
 * Reads the 13 payload status columns from a cursor in schema order and passes
 * them to [mapper]. Only hotspot_id_type and error_reason may be null.
 */
internal class CursorRowMapper<RowType>(
  private val mapper: (
    id: String,
    parcel_id: Long,
    created_date: Long,
    is_outbound: Long,
    is_http_update: Long,
    hotspot_id_type: String?,
    hotspot_user_account_id: Long,
    channel: String,
    status: String,
    status_reporter: String,
    sent_cell_update_to_device: Long,
    device_requested_app_send: Long,
    error_reason: String?,
  ) -> RowType
) : (SqlCursor) -> RowType {
  /**
   * Indices 0..12 follow schema order. The !! throws NullPointerException if a non-null column
   * reads as null. Only indices 5 and 12 pass null through.
   */
  override fun invoke(cursor: SqlCursor): RowType = mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getString(12),
  )
}
