/*
 * Turns a SqlCursor row into whatever the supplied thirteen-argument mapper returns. Each invoke
 * reads columns 0 through 12 and calls the mapper once.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1

internal class CreatedDateBeforeCursorMapper(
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
  ) -> Any?,
) : Function1<SqlCursor, Any?> {
  /**
   * Each getter must match the type of its column: strings at 0, 5, 7, 8, 9 and 12, and longs at
   * the other indexes.
   */
  override fun invoke(cursor: SqlCursor): Any? = mapper(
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
    cursor.getString(12)
  )
}
