/*
 * Turns the cursor's current row into a T. It reads thirteen columns by position and passes them
 * in the same order to the mapper given at construction. The mapper's parameter types must line up
 * with those positions.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlCursor

internal class FindAllCursorMapper<T : Any>(
  private val mapper: (
    String,
    Long,
    Long,
    Long,
    Long,
    String?,
    Long,
    String,
    String,
    String,
    Long,
    Long,
    String?,
  ) -> T,
) : Function1<SqlCursor, T> {
  override fun invoke(cursor: SqlCursor): T {
    // Only columns 5 and 12 are read without a non-null assertion. A null in any other column
    // throws a NullPointerException before the mapper is called.
    return mapper(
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
}
