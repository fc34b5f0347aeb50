/*
 * Binds every id in the collection as a string, in iteration order, to indices 0, 1, 2 and onward;
 * an empty collection binds nothing.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteWhereIdInBinder(
  private val id: Collection<String>,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    id.withIndex().forEach { (index, id) -> statement.bindString(index, id) }
  }
}
