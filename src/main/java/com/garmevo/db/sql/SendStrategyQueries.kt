/*
 * Reads and writes rows of the SendStrategyRow table through a SqlDriver. The two find methods
 * return lazy Query objects: their inner query classes build an IN clause sized to the given
 * collection, and a mapper turns each cursor row, read by column position, into the caller's type.
 * insert and update write all ten columns, then notify listeners keyed on the "SendStrategyRow"
 * table name. Both query classes register listeners under that same name, so any live query
 * re-runs after a write from this class.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class SendStrategyQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by index 0 to 9, matching the SELECT list order in FindByIdInQuery. The !!
   * means a null column throws NullPointerException rather than reaching the mapper. No SQL runs
   * until the returned Query is executed.
   */
  public fun <T : Any> findByIdIn(id: Collection<String>, mapper: (
    id: String,
    parcel_id: Long,
    created_date: Long,
    priority: Long,
    collapse_key: Long,
    timeout: Long,
    retry: String,
    allow_backhaul: Long,
    channel_intents: String,
    requires_backhaul_ack: Long,
  ) -> T): Query<T> = FindByIdInQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Builds a SendStrategyRow from each row. The lambda names its first value id_ so it does not
   * shadow the id collection parameter.
   */
  public fun findByIdIn(id: Collection<String>): Query<SendStrategyRow> = findByIdIn(id) { id_,
      parcel_id, created_date, priority, collapse_key, timeout, retry, allow_backhaul,
      channel_intents, requires_backhaul_ack ->
    SendStrategyRow(
      id_,
      parcel_id,
      created_date,
      priority,
      collapse_key,
      timeout,
      retry,
      allow_backhaul,
      channel_intents,
      requires_backhaul_ack
    )
  }

  /**
   * Uses the same positional column mapping as findByIdIn, but filters on parcel_id through
   * FindByParcelIdInQuery.
   */
  public fun <T : Any> findByParcelIdIn(parcel_id: Collection<Long>, mapper: (
    id: String,
    parcel_id: Long,
    created_date: Long,
    priority: Long,
    collapse_key: Long,
    timeout: Long,
    retry: String,
    allow_backhaul: Long,
    channel_intents: String,
    requires_backhaul_ack: Long,
  ) -> T): Query<T> = FindByParcelIdInQuery(parcel_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Here the lambda uses parcel_id_ so the name does not clash with the collection parameter.
   */
  public fun findByParcelIdIn(parcel_id: Collection<Long>): Query<SendStrategyRow> =
      findByParcelIdIn(parcel_id) { id, parcel_id_, created_date, priority, collapse_key, timeout,
      retry, allow_backhaul, channel_intents, requires_backhaul_ack ->
    SendStrategyRow(
      id,
      parcel_id_,
      created_date,
      priority,
      collapse_key,
      timeout,
      retry,
      allow_backhaul,
      channel_intents,
      requires_backhaul_ack
    )
  }

  /**
   * Bind indexes 0 to 9 follow the column list in the INSERT text, so reordering either one
   * silently swaps stored values. The fixed numeric identifier lets the driver reuse a prepared
   * statement for this SQL.
   */
  public fun insert(row: SendStrategyRow) {
    driver.execute(-1_087_314_986, """
        |INSERT INTO SendStrategyRow (id, parcel_id, created_date, priority, collapse_key, timeout, retry, allow_backhaul, channel_intents, requires_backhaul_ack)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindString(0, row.id)
          bindLong(1, row.parcel_id)
          bindLong(2, row.created_date)
          bindLong(3, row.priority)
          bindLong(4, row.collapse_key)
          bindLong(5, row.timeout)
          bindString(6, row.retry)
          bindLong(7, row.allow_backhaul)
          bindString(8, row.channel_intents)
          bindLong(9, row.requires_backhaul_ack)
        }
    // Runs only after the execute call returns, so listeners see the new row when they re-query.
    notifyQueries(-1_087_314_986) { emit ->
      emit("SendStrategyRow")
    }
  }

  /**
   * The parameter order follows the placeholders, not the table's column order.
   * requires_backhaul_ack comes before channel_intents, and id comes last for the WHERE clause. If
   * no row has the given id, the statement changes nothing.
   */
  public fun update(
    parcel_id: Long,
    created_date: Long,
    priority: Long,
    collapse_key: Long,
    timeout: Long,
    retry: String,
    allow_backhaul: Long,
    requires_backhaul_ack: Long,
    channel_intents: String,
    id: String,
  ) {
    driver.execute(-742_368_794, """
        |UPDATE SendStrategyRow
        |SET parcel_id = ?, created_date = ?, priority = ?, collapse_key = ?, timeout = ?, retry = ?, allow_backhaul = ?, requires_backhaul_ack = ?, channel_intents = ?
        |WHERE id = ?
        """.trimMargin(), 10) {
          bindLong(0, parcel_id)
          bindLong(1, created_date)
          bindLong(2, priority)
          bindLong(3, collapse_key)
          bindLong(4, timeout)
          bindString(5, retry)
          bindLong(6, allow_backhaul)
          bindLong(7, requires_backhaul_ack)
          bindString(8, channel_intents)
          bindString(9, id)
        }
    notifyQueries(-742_368_794) { emit ->
      emit("SendStrategyRow")
    }
  }

  /**
   * The identifier passed to executeQuery is null, because the SQL text changes with the size of
   * the id collection and cannot be cached under one fixed key.
   */
  private inner class FindByIdInQuery<out T : Any>(
    public val id: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("SendStrategyRow", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("SendStrategyRow", listener = listener)
    }

    /**
     * createArguments(count) builds one placeholder per element. For example, three ids give three
     * placeholders bound at indexes 0, 1 and 2, and parameters = 3.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = """
          |SELECT SendStrategyRow.id, SendStrategyRow.parcel_id, SendStrategyRow.created_date, SendStrategyRow.priority, SendStrategyRow.collapse_key, SendStrategyRow.timeout, SendStrategyRow.retry, SendStrategyRow.allow_backhaul, SendStrategyRow.channel_intents, SendStrategyRow.requires_backhaul_ack
          |FROM SendStrategyRow
          |WHERE id IN ${ createArguments(count = id.size) }
          """.trimMargin(),
      mapper = mapper,
      parameters = id.size
    ) {
      // Binds each id in the collection's iteration order, so index k fills the k-th placeholder.
      id.forEachIndexed { index, id_ ->
        bindString(index, id_)
      }
    }

    /**
     * This label names the query in places such as debug output.
     */
    override fun toString(): String = "SendStrategy.sq:findByIdIn"
  }

  /**
   * Works the same way as FindByIdInQuery, but builds its IN list from Long parcel ids.
   */
  private inner class FindByParcelIdInQuery<out T : Any>(
    public val parcel_id: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("SendStrategyRow", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("SendStrategyRow", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
      identifier = null,
      sql = """
          |SELECT SendStrategyRow.id, SendStrategyRow.parcel_id, SendStrategyRow.created_date, SendStrategyRow.priority, SendStrategyRow.collapse_key, SendStrategyRow.timeout, SendStrategyRow.retry, SendStrategyRow.allow_backhaul, SendStrategyRow.channel_intents, SendStrategyRow.requires_backhaul_ack
          |FROM SendStrategyRow
          |WHERE parcel_id IN ${ createArguments(count = parcel_id.size) }
          """.trimMargin(),
      mapper = mapper,
      parameters = parcel_id.size
    ) {
      // Binds each parcel id as a Long at its position, matching the placeholders sized by
      // parcel_id.size.
      parcel_id.forEachIndexed { index, parcel_id_ ->
        bindLong(index, parcel_id_)
      }
    }

    override fun toString(): String = "SendStrategy.sq:findByParcelIdIn"
  }
}
