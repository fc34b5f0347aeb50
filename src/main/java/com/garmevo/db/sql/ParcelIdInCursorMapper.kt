package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1

internal class ParcelIdInCursorMapper(
  private val mapper: (
    id: String,
    created_at_millis: Long,
    name: Long,
    version: Long,
    number_of_attempts: Long,
    error: String?,
    leased_at_millis: Long,
    channel: String,
    status: String,
    status_reporter: String,
    parcel_size_bytes: Long,
    total_chunks: Long,
    hotspot_id: String?,
  ) -> Any?,
) : Function1<SqlCursor, Any?> {
  /**
   * Columns are read by index, so the query's SELECT order must match. Only columns 5 and 12 may
   * be NULL; a NULL elsewhere throws at its !!.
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
