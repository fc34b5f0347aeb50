package com.garmevo.db.sql

/**
 * Reports the table touched by the insert so that listening queries are notified.
 */
internal object InsertTableEmitter : ((String) -> Unit) -> Unit {
  /**
   * Must equal the table name, or listening queries miss inserts.
   */
  override fun invoke(emit: (String) -> Unit) {
      emit("PayloadStatusRow")
  }
}
