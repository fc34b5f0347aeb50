/*
 * When invoked, passes the single table name PayloadStatusRow to the callback it receives.
 */
package com.garmevo.db.sql

internal object DeleteWhereIdInTableEmitter : Function1<(String) -> Unit, Unit> {
  override fun invoke(emit: (String) -> Unit) {
    emit("PayloadStatusRow")
  }
}
