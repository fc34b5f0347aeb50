/*
 * Reads and writes rows of the PayloadContentRow table through a SqlDriver, exposing four lookups
 * as lazy Query objects plus an insert and a bulk update of composite_package_id. Each public find
 * method builds a private inner Query subclass that holds the arguments; the SQL runs only when
 * that Query is executed, and every cursor row goes through the caller's mapper or into a
 * PayloadContentRow. Both write methods call notifyQueries with the table name
 * "PayloadContentRow", and every query registers its listeners on the driver under that same name.
 * Live queries therefore re-run after each insert or update.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl, so it can run these statements inside transactions and gets
 * createArguments and notifyQueries for building IN lists and signalling writes.
 */
public class PayloadContentQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Maps each row by column position: the getter indexes 0 to 16 must follow the order of the
   * SELECT list in FindByParcelIdQuery. Columns 5, 6 and 7 are read as nullable. Every other
   * column uses !!, so a NULL stored there throws a NullPointerException while the row is mapped.
   */
  public fun <T : Any> findByParcelId(parcel_id: Long, mapper: (
    id: String,
    parcel_id: Long,
    type: Long,
    data_: ByteArray,
    composite_package_id: Long,
    composite_child_index: Long?,
    composite_child_index_is_last: Long?,
    timestamp: Long?,
    source_user_id: Long,
    workspace_id: Long,
    target_user_id: Long,
    target_identity_id: Long,
    sent_by_backhaul: Long,
    imei: Long,
    encrypted: Long,
    package_id: Long,
    trace_id: String,
  ) -> T): Query<T> = FindByParcelIdQuery(parcel_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getBytes(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!
    )
  }

  /**
   * Calls the generic overload with a lambda that only forwards its arguments to the
   * PayloadContentRow constructor. The trailing underscore in parcel_id_ keeps the lambda
   * parameter from shadowing the function's own parcel_id.
   */
  public fun findByParcelId(parcel_id: Long): Query<PayloadContentRow> = findByParcelId(parcel_id)
      { id, parcel_id_, type, data_, composite_package_id, composite_child_index,
        composite_child_index_is_last, timestamp, source_user_id, workspace_id, target_user_id,
        target_identity_id, sent_by_backhaul, imei, encrypted, package_id, trace_id ->
    PayloadContentRow(
      id,
      parcel_id_,
      type,
      data_,
      composite_package_id,
      composite_child_index,
      composite_child_index_is_last,
      timestamp,
      source_user_id,
      workspace_id,
      target_user_id,
      target_identity_id,
      sent_by_backhaul,
      imei,
      encrypted,
      package_id,
      trace_id
    )
  }

  /**
   * Maps rows in the same column order as findByParcelId. It matches every row whose parcel_id is
   * any element of the collection, so results may come from several parcels.
   */
  public fun <T : Any> findByParcelIdIn(parcel_id: Collection<Long>, mapper: (
    id: String,
    parcel_id: Long,
    type: Long,
    data_: ByteArray,
    composite_package_id: Long,
    composite_child_index: Long?,
    composite_child_index_is_last: Long?,
    timestamp: Long?,
    source_user_id: Long,
    workspace_id: Long,
    target_user_id: Long,
    target_identity_id: Long,
    sent_by_backhaul: Long,
    imei: Long,
    encrypted: Long,
    package_id: Long,
    trace_id: String,
  ) -> T): Query<T> = FindByParcelIdInQuery(parcel_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getBytes(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!
    )
  }

  /**
   * Builds PayloadContentRow objects, passing the 17 columns through in their SELECT order.
   */
  public fun findByParcelIdIn(parcel_id: Collection<Long>): Query<PayloadContentRow> =
      findByParcelIdIn(parcel_id) { id, parcel_id_, type, data_, composite_package_id,
      composite_child_index, composite_child_index_is_last, timestamp, source_user_id, workspace_id,
      target_user_id, target_identity_id, sent_by_backhaul, imei, encrypted, package_id, trace_id ->
    PayloadContentRow(
      id,
      parcel_id_,
      type,
      data_,
      composite_package_id,
      composite_child_index,
      composite_child_index_is_last,
      timestamp,
      source_user_id,
      workspace_id,
      target_user_id,
      target_identity_id,
      sent_by_backhaul,
      imei,
      encrypted,
      package_id,
      trace_id
    )
  }

  /**
   * A null timestamp selects rows whose timestamp column is NULL, not all timestamps; the query
   * class switches the operator to make this work. Rows must also match one of the given types and
   * the exact source_user_id.
   */
  public fun <T : Any> findByTypeAndTimestampAndSourceUserId(
    type: Collection<Long>,
    timestamp: Long?,
    source_user_id: Long,
    mapper: (
      id: String,
      parcel_id: Long,
      type: Long,
      data_: ByteArray,
      composite_package_id: Long,
      composite_child_index: Long?,
      composite_child_index_is_last: Long?,
      timestamp: Long?,
      source_user_id: Long,
      workspace_id: Long,
      target_user_id: Long,
      target_identity_id: Long,
      sent_by_backhaul: Long,
      imei: Long,
      encrypted: Long,
      package_id: Long,
      trace_id: String,
    ) -> T,
  ): Query<T> = FindByTypeAndTimestampAndSourceUserIdQuery(type, timestamp, source_user_id) { cursor
      ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getBytes(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!
    )
  }

  /**
   * The lambda renames type, timestamp and source_user_id with a trailing underscore so they do
   * not shadow the function's filter arguments of the same names.
   */
  public fun findByTypeAndTimestampAndSourceUserId(
    type: Collection<Long>,
    timestamp: Long?,
    source_user_id: Long,
  ): Query<PayloadContentRow> = findByTypeAndTimestampAndSourceUserId(type, timestamp,
      source_user_id) { id, parcel_id, type_, data_, composite_package_id, composite_child_index,
      composite_child_index_is_last, timestamp_, source_user_id_, workspace_id, target_user_id,
      target_identity_id, sent_by_backhaul, imei, encrypted, package_id, trace_id ->
    PayloadContentRow(
      id,
      parcel_id,
      type_,
      data_,
      composite_package_id,
      composite_child_index,
      composite_child_index_is_last,
      timestamp_,
      source_user_id_,
      workspace_id,
      target_user_id,
      target_identity_id,
      sent_by_backhaul,
      imei,
      encrypted,
      package_id,
      trace_id
    )
  }

  /**
   * Uses the same 17-column positional mapping as the other finders, filtered on an exact
   * composite_package_id.
   */
  public fun <T : Any> findByCompositePackageId(composite_package_id: Long, mapper: (
    id: String,
    parcel_id: Long,
    type: Long,
    data_: ByteArray,
    composite_package_id: Long,
    composite_child_index: Long?,
    composite_child_index_is_last: Long?,
    timestamp: Long?,
    source_user_id: Long,
    workspace_id: Long,
    target_user_id: Long,
    target_identity_id: Long,
    sent_by_backhaul: Long,
    imei: Long,
    encrypted: Long,
    package_id: Long,
    trace_id: String,
  ) -> T): Query<T> = FindByCompositePackageIdQuery(composite_package_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getBytes(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!
    )
  }

  /**
   * Forwards every mapped column unchanged into a PayloadContentRow, with composite_package_id_
   * carrying the row's value.
   */
  public fun findByCompositePackageId(composite_package_id: Long): Query<PayloadContentRow> =
      findByCompositePackageId(composite_package_id) { id, parcel_id, type, data_,
      composite_package_id_, composite_child_index, composite_child_index_is_last, timestamp,
      source_user_id, workspace_id, target_user_id, target_identity_id, sent_by_backhaul, imei,
      encrypted, package_id, trace_id ->
    PayloadContentRow(
      id,
      parcel_id,
      type,
      data_,
      composite_package_id_,
      composite_child_index,
      composite_child_index_is_last,
      timestamp,
      source_user_id,
      workspace_id,
      target_user_id,
      target_identity_id,
      sent_by_backhaul,
      imei,
      encrypted,
      package_id,
      trace_id
    )
  }

  /**
   * Writes one row with all 17 columns in the order of the column list. The parameter is named
   * PayloadContentRow, like its type, so inside the body the name refers to the argument.
   */
  public fun insert(PayloadContentRow: PayloadContentRow) {
    // The integer identifier lets the driver cache and reuse the prepared statement across calls;
    // the final 17 is the number of placeholders and must match the binds below.
    driver.execute(1_079_575_238,
        "INSERT INTO PayloadContentRow (id, parcel_id, type, data, composite_package_id, composite_child_index, composite_child_index_is_last, timestamp, source_user_id, workspace_id, target_user_id, target_identity_id, sent_by_backhaul, imei, encrypted, package_id, trace_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        17) {
          bindString(0, PayloadContentRow.id)
          bindLong(1, PayloadContentRow.parcel_id)
          bindLong(2, PayloadContentRow.type)
          bindBytes(3, PayloadContentRow.data_)
          bindLong(4, PayloadContentRow.composite_package_id)
          // bindLong accepts a nullable Long, so a null composite_child_index,
          // composite_child_index_is_last or timestamp is stored as SQL NULL.
          bindLong(5, PayloadContentRow.composite_child_index)
          bindLong(6, PayloadContentRow.composite_child_index_is_last)
          bindLong(7, PayloadContentRow.timestamp)
          bindLong(8, PayloadContentRow.source_user_id)
          bindLong(9, PayloadContentRow.workspace_id)
          bindLong(10, PayloadContentRow.target_user_id)
          bindLong(11, PayloadContentRow.target_identity_id)
          bindLong(12, PayloadContentRow.sent_by_backhaul)
          bindLong(13, PayloadContentRow.imei)
          bindLong(14, PayloadContentRow.encrypted)
          bindLong(15, PayloadContentRow.package_id)
          bindString(16, PayloadContentRow.trace_id)
        }
    // Runs after the statement, so listeners registered by the query classes under
    // "PayloadContentRow" re-query and see the new row.
    notifyQueries(1_079_575_238) { emit ->
      emit("PayloadContentRow")
    }
  }

  /**
   * Changes composite_package_id on every row with the given parcel_id, which can be zero, one or
   * many rows.
   */
  public fun updateCompositePackageIdWhereParcelId(composite_package_id: Long, parcel_id: Long) {
    driver.execute(936_312_379,
        """UPDATE PayloadContentRow SET composite_package_id = ? WHERE parcel_id = ?""", 2) {
          bindLong(0, composite_package_id)
          bindLong(1, parcel_id)
        }
    // Notifies listeners even when no row matched, so live queries re-run after every call.
    notifyQueries(936_312_379) { emit ->
      emit("PayloadContentRow")
    }
  }

  /**
   * An inner class, so it uses the enclosing instance's driver. It keeps parcel_id as a field
   * because execute may be called again each time listeners fire.
   */
  private inner class FindByParcelIdQuery<out T : Any>(
    public val parcel_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener) {
      driver.addListener("PayloadContentRow", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PayloadContentRow", listener = listener)
    }

    /**
     * Binds the single parcel_id to placeholder 0. The mapper here returns a QueryResult and is
     * supplied by Query's execute helpers, not the row mapper held by the constructor.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_693_840_929,
        "SELECT PayloadContentRow.id, PayloadContentRow.parcel_id, PayloadContentRow.type, PayloadContentRow.data, PayloadContentRow.composite_package_id, PayloadContentRow.composite_child_index, PayloadContentRow.composite_child_index_is_last, PayloadContentRow.timestamp, PayloadContentRow.source_user_id, PayloadContentRow.workspace_id, PayloadContentRow.target_user_id, PayloadContentRow.target_identity_id, PayloadContentRow.sent_by_backhaul, PayloadContentRow.imei, PayloadContentRow.encrypted, PayloadContentRow.package_id, PayloadContentRow.trace_id FROM PayloadContentRow WHERE parcel_id = ?",
        mapper, 1) {
      bindLong(0, parcel_id)
    }

    public override fun toString(): String = "PayloadContent.sq:findByParcelId"
  }

  /**
   * Holds the whole collection, so the number of placeholders is decided at each execution from
   * its current size.
   */
  private inner class FindByParcelIdInQuery<out T : Any>(
    public val parcel_id: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener) {
      driver.addListener("PayloadContentRow", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PayloadContentRow", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // createArguments builds a parenthesised list with one ? per element. For three ids, the SQL
      // ends in "parcel_id IN (?, ?, ?)".
      val parcel_idIndexes = createArguments(count = parcel_id.size)
      // Passes null as the identifier, so the statement is not cached. Its text changes with the
      // collection size, so one cached statement could not serve every call.
      return driver.executeQuery(null,
          "SELECT PayloadContentRow.id, PayloadContentRow.parcel_id, PayloadContentRow.type, PayloadContentRow.data, PayloadContentRow.composite_package_id, PayloadContentRow.composite_child_index, PayloadContentRow.composite_child_index_is_last, PayloadContentRow.timestamp, PayloadContentRow.source_user_id, PayloadContentRow.workspace_id, PayloadContentRow.target_user_id, PayloadContentRow.target_identity_id, PayloadContentRow.sent_by_backhaul, PayloadContentRow.imei, PayloadContentRow.encrypted, PayloadContentRow.package_id, PayloadContentRow.trace_id FROM PayloadContentRow WHERE parcel_id IN $parcel_idIndexes",
          mapper, parcel_id.size) {
        // Binds elements in iteration order to indexes 0 through size-1, matching the placeholders
        // created above.
        parcel_id.forEachIndexed { index, parcel_id_ ->
          bindLong(index, parcel_id_)
        }
      }
    }

    public override fun toString(): String = "PayloadContent.sq:findByParcelIdIn"
  }

  /**
   * Keeps the type list, the optional timestamp and the source user as fields, so each
   * re-execution rebuilds the SQL from them.
   */
  private inner class FindByTypeAndTimestampAndSourceUserIdQuery<out T : Any>(
    public val type: Collection<Long>,
    public val timestamp: Long?,
    public val source_user_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener) {
      driver.addListener("PayloadContentRow", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PayloadContentRow", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val typeIndexes = createArguments(count = type.size)
      // When timestamp is null the condition becomes "timestamp IS ?" with a NULL bound, which
      // matches NULL rows. "timestamp = NULL" would match nothing. The parameter count is the type
      // placeholders plus two.
      return driver.executeQuery(null,
          "SELECT PayloadContentRow.id, PayloadContentRow.parcel_id, PayloadContentRow.type, PayloadContentRow.data, PayloadContentRow.composite_package_id, PayloadContentRow.composite_child_index, PayloadContentRow.composite_child_index_is_last, PayloadContentRow.timestamp, PayloadContentRow.source_user_id, PayloadContentRow.workspace_id, PayloadContentRow.target_user_id, PayloadContentRow.target_identity_id, PayloadContentRow.sent_by_backhaul, PayloadContentRow.imei, PayloadContentRow.encrypted, PayloadContentRow.package_id, PayloadContentRow.trace_id FROM PayloadContentRow WHERE type IN $typeIndexes AND timestamp ${if (timestamp == null) "IS" else "="} ? AND source_user_id = ?",
          mapper, 2 + type.size) {
        type.forEachIndexed { index, type_ ->
          bindLong(index, type_)
        }
        // The scalar parameters come after the IN list. With three types, indexes 0 to 2 hold the
        // types, 3 holds the timestamp and 4 holds source_user_id, five placeholders in all.
        bindLong(type.size, timestamp)
        bindLong(type.size + 1, source_user_id)
      }
    }

    public override fun toString(): String = "PayloadContent.sq:findByTypeAndTimestampAndSourceUserId"
  }

  /**
   * Holds the single composite_package_id that the fixed-text query below binds on each execution.
   */
  private inner class FindByCompositePackageIdQuery<out T : Any>(
    public val composite_package_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener) {
      driver.addListener("PayloadContentRow", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PayloadContentRow", listener = listener)
    }

    /**
     * Has constant SQL text, so a fixed identifier lets the driver reuse the prepared statement,
     * like findByParcelId.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-491_379_689,
        "SELECT PayloadContentRow.id, PayloadContentRow.parcel_id, PayloadContentRow.type, PayloadContentRow.data, PayloadContentRow.composite_package_id, PayloadContentRow.composite_child_index, PayloadContentRow.composite_child_index_is_last, PayloadContentRow.timestamp, PayloadContentRow.source_user_id, PayloadContentRow.workspace_id, PayloadContentRow.target_user_id, PayloadContentRow.target_identity_id, PayloadContentRow.sent_by_backhaul, PayloadContentRow.imei, PayloadContentRow.encrypted, PayloadContentRow.package_id, PayloadContentRow.trace_id FROM PayloadContentRow WHERE composite_package_id = ?",
        mapper, 1) {
      bindLong(0, composite_package_id)
    }

    /**
     * Gives the query a readable label, such as in logs.
     */
    public override fun toString(): String = "PayloadContent.sq:findByCompositePackageId"
  }
}
