/*
 * Gives typed read and write access to the PayloadStatusRow table through SQLDelight, using one
 * SqlDriver. Each finder comes as a pair. A generic overload reads the thirteen selected columns
 * from the cursor by position and passes them to a caller's mapper, and a second overload uses
 * that mapper to build PayloadStatusRow. Most generic overloads wrap an inner Query subclass whose
 * execute builds the SQL, binds arguments in placeholder order and runs it; findAll builds its
 * Query with the library factory instead. Every query listens on the PayloadStatusRow table key,
 * and insert and both deletes emit that key after writing, so live queries re-run after each
 * change.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl, which supplies notifyQueries, createArguments and transaction support;
 * the driver passed in is used by every query and statement in this class.
 */
public class PayloadStatusQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Column positions are fixed by the SELECT list: indices 0 to 12 run from id to error_reason in
   * the order of the mapper's parameters. Columns read with !! throw if the database returns NULL
   * there. parcel_id, hotspot_id_type, hotspot_user_account_id and error_reason are passed through
   * as nullable. Mapping runs per row when the query is executed, not when this method returns.
   */
  public fun <T : Any> findByParcelId(parcel_id: Long, mapper: (
    id: String,
    parcel_id: Long?,
    created_date: Long,
    is_outbound: Long,
    is_http_update: Long,
    hotspot_id_type: String?,
    hotspot_user_account_id: Long?,
    channel: String,
    status: String,
    status_reporter: String,
    sent_cell_update_to_device: Long,
    device_requested_app_send: Long,
    error_reason: String?,
  ) -> T): Query<T> = FindByParcelIdQuery(parcel_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getString(12)
    )
  }

  /**
   * The lambda names the row's value parcel_id_ so it does not shadow the method argument. The !!
   * on parcel_id_ and hotspot_user_account_id means a matching row with either column NULL makes
   * this mapper throw NullPointerException while results are read, although the generic overload
   * accepts nulls there.
   */
  public fun findByParcelId(parcel_id: Long): Query<PayloadStatusRow> = findByParcelId(parcel_id)
      { id, parcel_id_, created_date, is_outbound, is_http_update, hotspot_id_type,
      hotspot_user_account_id, channel, status, status_reporter, sent_cell_update_to_device,
      device_requested_app_send, error_reason ->
    PayloadStatusRow(
      id,
      parcel_id_!!,
      created_date,
      is_outbound,
      is_http_update,
      hotspot_id_type,
      hotspot_user_account_id!!,
      channel,
      status,
      status_reporter,
      sent_cell_update_to_device,
      device_requested_app_send,
      error_reason
    )
  }

  /**
   * Elements may be null; a null is bound as SQL NULL, and because IN compares by equality, a NULL
   * list entry matches no row and adds nothing to the result.
   */
  public fun <T : Any> findByParcelIdIn(parcel_id: Collection<Long?>, mapper: (
    id: String,
    parcel_id: Long?,
    created_date: Long,
    is_outbound: Long,
    is_http_update: Long,
    hotspot_id_type: String?,
    hotspot_user_account_id: Long?,
    channel: String,
    status: String,
    status_reporter: String,
    sent_cell_update_to_device: Long,
    device_requested_app_send: Long,
    error_reason: String?,
  ) -> T): Query<T> = FindByParcelIdInQuery(parcel_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getString(12)
    )
  }

  /**
   * Builds PayloadStatusRow the same way as the single-id overload. The SQL has no ORDER BY, so
   * the order of the rows is whatever the database returns.
   */
  public fun findByParcelIdIn(parcel_id: Collection<Long?>): Query<PayloadStatusRow> =
      findByParcelIdIn(parcel_id) { id, parcel_id_, created_date, is_outbound, is_http_update,
      hotspot_id_type, hotspot_user_account_id, channel, status, status_reporter,
      sent_cell_update_to_device, device_requested_app_send, error_reason ->
    PayloadStatusRow(
      id,
      parcel_id_!!,
      created_date,
      is_outbound,
      is_http_update,
      hotspot_id_type,
      hotspot_user_account_id!!,
      channel,
      status,
      status_reporter,
      sent_cell_update_to_device,
      device_requested_app_send,
      error_reason
    )
  }

  /**
   * Uses a strict less-than on created_date. With a cutoff of 1000, a row at 999 is returned and a
   * row at 1000 is not. deleteAllWhereCreatedDateBefore uses the same comparison, so with the same
   * value and no writes in between this lists exactly the rows that delete would remove.
   */
  public fun <T : Any> findByCreatedDateBefore(created_date: Long, mapper: (
    id: String,
    parcel_id: Long?,
    created_date: Long,
    is_outbound: Long,
    is_http_update: Long,
    hotspot_id_type: String?,
    hotspot_user_account_id: Long?,
    channel: String,
    status: String,
    status_reporter: String,
    sent_cell_update_to_device: Long,
    device_requested_app_send: Long,
    error_reason: String?,
  ) -> T): Query<T> = FindByCreatedDateBeforeQuery(created_date) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getString(12)
    )
  }

  /**
   * The third lambda argument is named created_date_ so the row's own date, not the cutoff
   * parameter, goes into PayloadStatusRow.
   */
  public fun findByCreatedDateBefore(created_date: Long): Query<PayloadStatusRow> =
      findByCreatedDateBefore(created_date) { id, parcel_id, created_date_, is_outbound,
      is_http_update, hotspot_id_type, hotspot_user_account_id, channel, status, status_reporter,
      sent_cell_update_to_device, device_requested_app_send, error_reason ->
    PayloadStatusRow(
      id,
      parcel_id!!,
      created_date_,
      is_outbound,
      is_http_update,
      hotspot_id_type,
      hotspot_user_account_id!!,
      channel,
      status,
      status_reporter,
      sent_cell_update_to_device,
      device_requested_app_send,
      error_reason
    )
  }

  /**
   * Same parcel filter as findByParcelIdIn, but rows come newest first by created_date; rows with
   * equal dates have no defined order between them.
   */
  public fun <T : Any> findByParcelIdsOrderByCreatedDateDesc(parcel_id: Collection<Long?>, mapper: (
    id: String,
    parcel_id: Long?,
    created_date: Long,
    is_outbound: Long,
    is_http_update: Long,
    hotspot_id_type: String?,
    hotspot_user_account_id: Long?,
    channel: String,
    status: String,
    status_reporter: String,
    sent_cell_update_to_device: Long,
    device_requested_app_send: Long,
    error_reason: String?,
  ) -> T): Query<T> = FindByParcelIdsOrderByCreatedDateDescQuery(parcel_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getString(12)
    )
  }

  /**
   * Same row building as the other convenience overloads, including the !! on parcel_id_ and
   * hotspot_user_account_id.
   */
  public fun findByParcelIdsOrderByCreatedDateDesc(parcel_id: Collection<Long?>):
      Query<PayloadStatusRow> = findByParcelIdsOrderByCreatedDateDesc(parcel_id) { id, parcel_id_,
      created_date, is_outbound, is_http_update, hotspot_id_type, hotspot_user_account_id, channel,
      status, status_reporter, sent_cell_update_to_device, device_requested_app_send, error_reason
      ->
    PayloadStatusRow(
      id,
      parcel_id_!!,
      created_date,
      is_outbound,
      is_http_update,
      hotspot_id_type,
      hotspot_user_account_id!!,
      channel,
      status,
      status_reporter,
      sent_cell_update_to_device,
      device_requested_app_send,
      error_reason
    )
  }

  /**
   * Filters on a set of channels, one hotspot type and the is_outbound value, newest first. A null
   * hotspot_id_type does not disable that filter; it selects rows whose type is NULL.
   */
  public fun <T : Any> findByChannelAndHotspotIdOrderByCreatedDateDesc(
    channel: Collection<String>,
    hotspot_id_type: String?,
    is_outbound: Long,
    mapper: (
      id: String,
      parcel_id: Long?,
      created_date: Long,
      is_outbound: Long,
      is_http_update: Long,
      hotspot_id_type: String?,
      hotspot_user_account_id: Long?,
      channel: String,
      status: String,
      status_reporter: String,
      sent_cell_update_to_device: Long,
      device_requested_app_send: Long,
      error_reason: String?,
    ) -> T,
  ): Query<T> = FindByChannelAndHotspotIdOrderByCreatedDateDescQuery(channel, hotspot_id_type,
      is_outbound) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getString(12)
    )
  }

  /**
   * In the lambda, hotspot_id_type_ and channel_ carry the row's values, while hotspot_id_type and
   * channel remain the filter arguments; the row values are what go into PayloadStatusRow.
   */
  public fun findByChannelAndHotspotIdOrderByCreatedDateDesc(
    channel: Collection<String>,
    hotspot_id_type: String?,
    is_outbound: Long,
  ): Query<PayloadStatusRow> = findByChannelAndHotspotIdOrderByCreatedDateDesc(channel,
      hotspot_id_type, is_outbound) { id, parcel_id, created_date, is_outbound, is_http_update,
      hotspot_id_type_, hotspot_user_account_id, channel_, status, status_reporter,
      sent_cell_update_to_device, device_requested_app_send, error_reason ->
    PayloadStatusRow(
      id,
      parcel_id!!,
      created_date,
      is_outbound,
      is_http_update,
      hotspot_id_type_,
      hotspot_user_account_id!!,
      channel_,
      status,
      status_reporter,
      sent_cell_update_to_device,
      device_requested_app_send,
      error_reason
    )
  }

  /**
   * Adds an exact status_reporter match to the channel, hotspot type and is_outbound filters. As
   * in the previous finder, a null hotspot_id_type matches rows whose type is NULL.
   */
  public fun <T : Any> findByChannelAndStatusReporterOrderByCreatedDateDesc(
    channel: Collection<String>,
    hotspot_id_type: String?,
    status_reporter: String,
    is_outbound: Long,
    mapper: (
      id: String,
      parcel_id: Long?,
      created_date: Long,
      is_outbound: Long,
      is_http_update: Long,
      hotspot_id_type: String?,
      hotspot_user_account_id: Long?,
      channel: String,
      status: String,
      status_reporter: String,
      sent_cell_update_to_device: Long,
      device_requested_app_send: Long,
      error_reason: String?,
    ) -> T,
  ): Query<T> = FindByChannelAndStatusReporterOrderByCreatedDateDescQuery(channel,
      hotspot_id_type, status_reporter, is_outbound) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getString(12)
    )
  }

  /**
   * status_reporter_ is the row's reporter, which equals the argument for every returned row
   * because of the filter.
   */
  public fun findByChannelAndStatusReporterOrderByCreatedDateDesc(
    channel: Collection<String>,
    hotspot_id_type: String?,
    status_reporter: String,
    is_outbound: Long,
  ): Query<PayloadStatusRow> = findByChannelAndStatusReporterOrderByCreatedDateDesc(channel,
      hotspot_id_type, status_reporter, is_outbound) { id, parcel_id, created_date, is_outbound,
      is_http_update, hotspot_id_type_, hotspot_user_account_id, channel_, status, status_reporter_,
      sent_cell_update_to_device, device_requested_app_send, error_reason ->
    PayloadStatusRow(
      id,
      parcel_id!!,
      created_date,
      is_outbound,
      is_http_update,
      hotspot_id_type_,
      hotspot_user_account_id!!,
      channel_,
      status,
      status_reporter_,
      sent_cell_update_to_device,
      device_requested_app_send,
      error_reason
    )
  }

  /**
   * Both sets must match: a row needs a status found in status and a channel found in channel.
   * Results are newest first by created_date.
   */
  public fun <T : Any> findByStatusInAndChannelInOrderByCreatedDateDesc(
    status: Collection<String>,
    channel: Collection<String>,
    mapper: (
      id: String,
      parcel_id: Long?,
      created_date: Long,
      is_outbound: Long,
      is_http_update: Long,
      hotspot_id_type: String?,
      hotspot_user_account_id: Long?,
      channel: String,
      status: String,
      status_reporter: String,
      sent_cell_update_to_device: Long,
      device_requested_app_send: Long,
      error_reason: String?,
    ) -> T,
  ): Query<T> = FindByStatusInAndChannelInOrderByCreatedDateDescQuery(status, channel) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getString(12)
    )
  }

  /**
   * The trailing-underscore names channel_ and status_ keep the row values apart from the two
   * filter collections of the same names.
   */
  public fun findByStatusInAndChannelInOrderByCreatedDateDesc(
    status: Collection<String>,
    channel: Collection<String>,
  ): Query<PayloadStatusRow> = findByStatusInAndChannelInOrderByCreatedDateDesc(status, channel) {
      id, parcel_id, created_date, is_outbound, is_http_update, hotspot_id_type,
      hotspot_user_account_id, channel_, status_, status_reporter, sent_cell_update_to_device,
      device_requested_app_send, error_reason ->
    PayloadStatusRow(
      id,
      parcel_id!!,
      created_date,
      is_outbound,
      is_http_update,
      hotspot_id_type,
      hotspot_user_account_id!!,
      channel_,
      status_,
      status_reporter,
      sent_cell_update_to_device,
      device_requested_app_send,
      error_reason
    )
  }

  /**
   * Returns the rows of a single parcel whose status and channel are in the given sets, ordered
   * oldest first by created_date.
   */
  public fun <T : Any> findByParcelIdAndStatusInAndChannelInOrderByCreatedDateAsc(
    parcel_id: Long,
    status: Collection<String>,
    channel: Collection<String>,
    mapper: (
      id: String,
      parcel_id: Long?,
      created_date: Long,
      is_outbound: Long,
      is_http_update: Long,
      hotspot_id_type: String?,
      hotspot_user_account_id: Long?,
      channel: String,
      status: String,
      status_reporter: String,
      sent_cell_update_to_device: Long,
      device_requested_app_send: Long,
      error_reason: String?,
    ) -> T,
  ): Query<T> =
      FindByParcelIdAndStatusInAndChannelInOrderByCreatedDateAscQuery(parcel_id, status, channel) {
      // This cursor lambda becomes the Query's per-row mapper; the inner class's execute runs the
      // SQL and applies it to each row.
      cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getString(12)
    )
  }

  /**
   * parcel_id_ is the row's parcel id and always equals the argument for returned rows, since the
   * SQL filters on it with =.
   */
  public fun findByParcelIdAndStatusInAndChannelInOrderByCreatedDateAsc(
    parcel_id: Long,
    status: Collection<String>,
    channel: Collection<String>,
  ): Query<PayloadStatusRow> =
      findByParcelIdAndStatusInAndChannelInOrderByCreatedDateAsc(parcel_id, status, channel) { id,
      parcel_id_, created_date, is_outbound, is_http_update, hotspot_id_type,
      hotspot_user_account_id, channel_, status_, status_reporter, sent_cell_update_to_device,
      device_requested_app_send, error_reason ->
    PayloadStatusRow(
      id,
      parcel_id_!!,
      created_date,
      is_outbound,
      is_http_update,
      hotspot_id_type,
      hotspot_user_account_id!!,
      channel_,
      status_,
      status_reporter,
      sent_cell_update_to_device,
      device_requested_app_send,
      error_reason
    )
  }

  /**
   * The SQL text is fixed, so this finder builds its Query with the library factory instead of an
   * inner class. The table list arrayOf("PayloadStatusRow") subscribes it to the same
   * notifications the writes emit, and the file name and label strings describe the query.
   */
  public fun <T : Any> findAll(mapper: (
    id: String,
    parcel_id: Long?,
    created_date: Long,
    is_outbound: Long,
    is_http_update: Long,
    hotspot_id_type: String?,
    hotspot_user_account_id: Long?,
    channel: String,
    status: String,
    status_reporter: String,
    sent_cell_update_to_device: Long,
    device_requested_app_send: Long,
    error_reason: String?,
  ) -> T): Query<T> = Query(-264739282, arrayOf("PayloadStatusRow"), driver, "PayloadStatus.sq",
      "findAll", """SELECT PayloadStatusRow.id, PayloadStatusRow.parcel_id, PayloadStatusRow.created_date, PayloadStatusRow.is_outbound, PayloadStatusRow.is_http_update, PayloadStatusRow.hotspot_id_type, PayloadStatusRow.hotspot_user_account_id, PayloadStatusRow.channel, PayloadStatusRow.status, PayloadStatusRow.status_reporter, PayloadStatusRow.sent_cell_update_to_device, PayloadStatusRow.device_requested_app_send, PayloadStatusRow.error_reason FROM PayloadStatusRow""") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getString(12)
    )
  }

  /**
   * Reads the whole table with no filter and no order, so the !! on parcel_id and
   * hotspot_user_account_id applies to every stored row.
   */
  public fun findAll(): Query<PayloadStatusRow> = findAll { id, parcel_id, created_date,
      is_outbound, is_http_update, hotspot_id_type, hotspot_user_account_id, channel, status,
      status_reporter, sent_cell_update_to_device, device_requested_app_send, error_reason ->
    PayloadStatusRow(
      id,
      parcel_id!!,
      created_date,
      is_outbound,
      is_http_update,
      hotspot_id_type,
      hotspot_user_account_id!!,
      channel,
      status,
      status_reporter,
      sent_cell_update_to_device,
      device_requested_app_send,
      error_reason
    )
  }

  /**
   * Writes all thirteen columns of row in one statement and then notifies listeners. If the driver
   * throws, for example on a constraint failure, the exception propagates and the notification
   * below is not sent.
   */
  public fun insert(row: PayloadStatusRow) {
    // The fixed identifier lets the driver reuse a prepared statement for this SQL. 13 is the
    // placeholder count and must stay equal to the number of binds that follow.
    driver.execute(-1718998797, """INSERT INTO PayloadStatusRow (id, parcel_id, created_date, is_outbound, is_http_update, hotspot_id_type, hotspot_user_account_id, channel, status, status_reporter, sent_cell_update_to_device, device_requested_app_send, error_reason) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        13) {
          // Bind indices 0 to 12 follow the column list of the INSERT left to right; reordering
          // either one without the other writes values into the wrong columns.
          bindString(0, row.id)
          bindLong(1, row.parcel_id)
          bindLong(2, row.created_date)
          bindLong(3, row.is_outbound)
          bindLong(4, row.is_http_update)
          // hotspot_id_type can be null, because the row mappers pass a nullable value for it; a
          // null is written as SQL NULL.
          bindString(5, row.hotspot_id_type)
          // hotspot_user_account_id is bound as a Long column at index 6, matching the seventh
          // name in the column list.
          bindLong(6, row.hotspot_user_account_id)
          bindString(7, row.channel)
          bindString(8, row.status)
          bindString(9, row.status_reporter)
          bindLong(10, row.sent_cell_update_to_device)
          bindLong(11, row.device_requested_app_send)
          // error_reason can also be null, and a null is stored as NULL.
          bindString(12, row.error_reason)
        }
    // Emits the table key only after the write, so queries subscribed through addListener re-run
    // against the new data.
    notifyQueries(-1718998797) { emit ->
      emit("PayloadStatusRow")
    }
  }

  /**
   * Removes rows whose created_date is strictly below the cutoff; a row dated exactly at the
   * cutoff stays.
   */
  public fun deleteAllWhereCreatedDateBefore(created_date: Long) {
    // 1 is the placeholder count, bound at index 0 below.
    driver.execute(-1287127478, """DELETE FROM PayloadStatusRow WHERE created_date < ?""", 1) {
          bindLong(0, created_date)
        }
    // The notification is sent whether or not any row matched, because the number of deleted rows
    // is not checked.
    notifyQueries(-1287127478) { emit ->
      emit("PayloadStatusRow")
    }
  }

  /**
   * Deletes every row whose id is in the collection, in a single statement. A duplicate id only
   * repeats a placeholder and binds the same value twice, which does not change which rows go.
   */
  public fun deleteWhereIdIn(id: Collection<String>) {
    // createArguments makes one placeholder per element inside parentheses; three ids give three
    // placeholders, so the SQL text depends on the size.
    val idIndexes = createArguments(count = id.size)
    // The identifier is null because the statement text changes with id.size, so no single cached
    // statement fits every call.
    driver.execute(null, """DELETE FROM PayloadStatusRow WHERE id IN $idIndexes""", id.size) {
      // parameterIndex counts from 0 in the collection's iteration order, matching the
      // placeholders left to right.
      var parameterIndex = 0
      id.forEach {
            bindString(parameterIndex++, it)
          }
    }
    // Listeners on PayloadStatusRow are told after the delete, however many rows it removed.
    notifyQueries(-1128896830) { emit ->
      emit("PayloadStatusRow")
    }
  }

  /**
   * Query for one parcel id. As an inner class it uses the outer driver, and the Query base class
   * keeps the mapper and applies it to each cursor row.
   */
  internal inner class FindByParcelIdQuery<out T : Any>(
    public val parcel_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Subscribes to the table key that insert and the deletes emit, so this listener fires on
     * every write made through this class.
     */
    public override fun addListener(listener: Listener) {
      driver.addListener("PayloadStatusRow", listener = listener)
    }

    /**
     * Undoes addListener for the same table key and listener.
     */
    public override fun removeListener(listener: Listener) {
      driver.removeListener("PayloadStatusRow", listener = listener)
    }

    /**
     * Static SQL, so a fixed identifier lets the driver cache the statement; 1 is the placeholder
     * count.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(900243278, """SELECT PayloadStatusRow.id, PayloadStatusRow.parcel_id, PayloadStatusRow.created_date, PayloadStatusRow.is_outbound, PayloadStatusRow.is_http_update, PayloadStatusRow.hotspot_id_type, PayloadStatusRow.hotspot_user_account_id, PayloadStatusRow.channel, PayloadStatusRow.status, PayloadStatusRow.status_reporter, PayloadStatusRow.sent_cell_update_to_device, PayloadStatusRow.device_requested_app_send, PayloadStatusRow.error_reason FROM PayloadStatusRow WHERE parcel_id = ?""", mapper, 1) {
      // parcel_id is the value captured when the query was created; every re-execution after a
      // notification binds the same value.
      bindLong(0, parcel_id)
    }

    /**
     * Describes the query by source file and label for logging and debugging.
     */
    public override fun toString(): String = "PayloadStatus.sq:findByParcelId"
  }

  /**
   * Keeps a reference to the id collection. Each execute reads its current size and elements, so a
   * mutable collection changed by the caller is seen on the next run.
   */
  internal inner class FindByParcelIdInQuery<out T : Any>(
    public val parcel_id: Collection<Long?>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener) {
      driver.addListener("PayloadStatusRow", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("PayloadStatusRow", listener = listener)
    }

    /**
     * Placeholders are rebuilt on every execution from the current size. For example, ids [7, 9]
     * give two placeholders bound at 0 and 1.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val parcel_idIndexes = createArguments(count = parcel_id.size)
      // The identifier is null for the same reason as in deleteWhereIdIn: the SQL text varies with
      // the list length.
      return driver.executeQuery(null, """SELECT PayloadStatusRow.id, PayloadStatusRow.parcel_id, PayloadStatusRow.created_date, PayloadStatusRow.is_outbound, PayloadStatusRow.is_http_update, PayloadStatusRow.hotspot_id_type, PayloadStatusRow.hotspot_user_account_id, PayloadStatusRow.channel, PayloadStatusRow.status, PayloadStatusRow.status_reporter, PayloadStatusRow.sent_cell_update_to_device, PayloadStatusRow.device_requested_app_send, PayloadStatusRow.error_reason FROM PayloadStatusRow WHERE parcel_id IN $parcel_idIndexes""", mapper, parcel_id.size) {
        var parameterIndex = 0
        parcel_id.forEach {
              // bindLong takes the nullable element as is; a null binds NULL and matches no row.
              bindLong(parameterIndex++, it)
            }
      }
    }

    public override fun toString(): String = "PayloadStatus.sq:findByParcelIdIn"
  }

  /**
   * Query for rows older than a cutoff. Its SQL is static, so unlike the list-based queries it
   * uses a fixed identifier.
   */
  internal inner class FindByCreatedDateBeforeQuery<out T : Any>(
    public val created_date: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener) {
      driver.addListener("PayloadStatusRow", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("PayloadStatusRow", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-988301109, """SELECT PayloadStatusRow.id, PayloadStatusRow.parcel_id, PayloadStatusRow.created_date, PayloadStatusRow.is_outbound, PayloadStatusRow.is_http_update, PayloadStatusRow.hotspot_id_type, PayloadStatusRow.hotspot_user_account_id, PayloadStatusRow.channel, PayloadStatusRow.status, PayloadStatusRow.status_reporter, PayloadStatusRow.sent_cell_update_to_device, PayloadStatusRow.device_requested_app_send, PayloadStatusRow.error_reason FROM PayloadStatusRow WHERE created_date < ?""", mapper, 1) {
      // The single placeholder in the WHERE clause gets the cutoff at index 0.
      bindLong(0, created_date)
    }

    public override fun toString(): String = "PayloadStatus.sq:findByCreatedDateBefore"
  }

  /**
   * Same list binding as FindByParcelIdInQuery, with the results sorted newest first.
   */
  internal inner class FindByParcelIdsOrderByCreatedDateDescQuery<out T : Any>(
    public val parcel_id: Collection<Long?>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener) {
      driver.addListener("PayloadStatusRow", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("PayloadStatusRow", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Placeholder count follows parcel_id.size at execute time, matching the count passed to
      // executeQuery.
      val parcel_idIndexes = createArguments(count = parcel_id.size)
      return driver.executeQuery(null, """SELECT PayloadStatusRow.id, PayloadStatusRow.parcel_id, PayloadStatusRow.created_date, PayloadStatusRow.is_outbound, PayloadStatusRow.is_http_update, PayloadStatusRow.hotspot_id_type, PayloadStatusRow.hotspot_user_account_id, PayloadStatusRow.channel, PayloadStatusRow.status, PayloadStatusRow.status_reporter, PayloadStatusRow.sent_cell_update_to_device, PayloadStatusRow.device_requested_app_send, PayloadStatusRow.error_reason FROM PayloadStatusRow WHERE parcel_id IN $parcel_idIndexes ORDER BY created_date DESC""", mapper, parcel_id.size) {
        var parameterIndex = 0
        parcel_id.forEach {
              bindLong(parameterIndex++, it)
            }
      }
    }

    public override fun toString(): String = "PayloadStatus.sq:findByParcelIdsOrderByCreatedDateDesc"
  }

  /**
   * Holds the channel set, the hotspot type and the is_outbound value used by the channel and
   * hotspot finder.
   */
  internal inner class FindByChannelAndHotspotIdOrderByCreatedDateDescQuery<out T : Any>(
    public val channel: Collection<String>,
    public val hotspot_id_type: String?,
    public val is_outbound: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener) {
      driver.addListener("PayloadStatusRow", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("PayloadStatusRow", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Worked example with two channels: the channels bind at 0 and 1, the hotspot type at 2 and
      // is_outbound at 3, so the count passed is channel.size + 2 = 4.
      val channelIndexes = createArguments(count = channel.size)
      // A null hotspot type can only be matched with IS, not with =
      return driver.executeQuery(null, """SELECT PayloadStatusRow.id, PayloadStatusRow.parcel_id, PayloadStatusRow.created_date, PayloadStatusRow.is_outbound, PayloadStatusRow.is_http_update, PayloadStatusRow.hotspot_id_type, PayloadStatusRow.hotspot_user_account_id, PayloadStatusRow.channel, PayloadStatusRow.status, PayloadStatusRow.status_reporter, PayloadStatusRow.sent_cell_update_to_device, PayloadStatusRow.device_requested_app_send, PayloadStatusRow.error_reason FROM PayloadStatusRow WHERE channel IN $channelIndexes AND hotspot_id_type ${ if (hotspot_id_type == null) "IS" else "=" } ? AND is_outbound = ? ORDER BY created_date DESC""", mapper, channel.size + 2) {
        var parameterIndex = 0
        channel.forEach {
              bindString(parameterIndex++, it)
            }
        // Bound after the channels because the hotspot comparison follows the IN list in the SQL;
        // a null value is bound as NULL for the IS comparison chosen in the text.
        bindString(parameterIndex++, hotspot_id_type)
        // is_outbound is the last placeholder, so it takes the final index.
        bindLong(parameterIndex++, is_outbound)
      }
    }

    public override fun toString(): String =
        "PayloadStatus.sq:findByChannelAndHotspotIdOrderByCreatedDateDesc"
  }

  /**
   * Holds the filters for the channel and status-reporter finder; hotspot_id_type null means rows
   * whose type is NULL.
   */
  internal inner class FindByChannelAndStatusReporterOrderByCreatedDateDescQuery<out T : Any>(
    public val channel: Collection<String>,
    public val hotspot_id_type: String?,
    public val status_reporter: String,
    public val is_outbound: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener) {
      driver.addListener("PayloadStatusRow", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("PayloadStatusRow", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // With three channels, the channels bind at 0 to 2, the hotspot type at 3, status_reporter
      // at 4 and is_outbound at 5, which is channel.size + 3 = 6 placeholders.
      val channelIndexes = createArguments(count = channel.size)
      // A null hotspot type can only be matched with IS, not with =
      return driver.executeQuery(null, """SELECT PayloadStatusRow.id, PayloadStatusRow.parcel_id, PayloadStatusRow.created_date, PayloadStatusRow.is_outbound, PayloadStatusRow.is_http_update, PayloadStatusRow.hotspot_id_type, PayloadStatusRow.hotspot_user_account_id, PayloadStatusRow.channel, PayloadStatusRow.status, PayloadStatusRow.status_reporter, PayloadStatusRow.sent_cell_update_to_device, PayloadStatusRow.device_requested_app_send, PayloadStatusRow.error_reason FROM PayloadStatusRow WHERE channel IN $channelIndexes AND hotspot_id_type ${ if (hotspot_id_type == null) "IS" else "=" } ? AND status_reporter = ? AND is_outbound = ? ORDER BY created_date DESC""", mapper, channel.size + 3) {
        var parameterIndex = 0
        channel.forEach {
              bindString(parameterIndex++, it)
            }
        // The order hotspot type, status reporter, outbound must match the order of the conditions
        // after the IN list; swapping the binds would compare columns with the wrong values.
        bindString(parameterIndex++, hotspot_id_type)
        bindString(parameterIndex++, status_reporter)
        bindLong(parameterIndex++, is_outbound)
      }
    }

    public override fun toString(): String =
        "PayloadStatus.sq:findByChannelAndStatusReporterOrderByCreatedDateDesc"
  }

  /**
   * Holds the two filter sets. Both are read again on each execution.
   */
  internal inner class FindByStatusInAndChannelInOrderByCreatedDateDescQuery<out T : Any>(
    public val status: Collection<String>,
    public val channel: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener) {
      driver.addListener("PayloadStatusRow", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("PayloadStatusRow", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // The status placeholders come first in the SQL, then the channel placeholders. With 2
      // statuses and 3 channels the binds use indices 0 to 1 and then 2 to 4, 5 in total.
      val statusIndexes = createArguments(count = status.size)
      val channelIndexes = createArguments(count = channel.size)
      return driver.executeQuery(null, """SELECT PayloadStatusRow.id, PayloadStatusRow.parcel_id, PayloadStatusRow.created_date, PayloadStatusRow.is_outbound, PayloadStatusRow.is_http_update, PayloadStatusRow.hotspot_id_type, PayloadStatusRow.hotspot_user_account_id, PayloadStatusRow.channel, PayloadStatusRow.status, PayloadStatusRow.status_reporter, PayloadStatusRow.sent_cell_update_to_device, PayloadStatusRow.device_requested_app_send, PayloadStatusRow.error_reason FROM PayloadStatusRow WHERE status IN $statusIndexes AND channel IN $channelIndexes ORDER BY created_date DESC""", mapper, status.size + channel.size) {
        var parameterIndex = 0
        // The status loop must run before the channel loop. Swapping them would put channel values
        // into the status IN list.
        status.forEach {
              bindString(parameterIndex++, it)
            }
        // parameterIndex continues from status.size here, so the channels take the following
        // placeholders.
        channel.forEach {
              bindString(parameterIndex++, it)
            }
      }
    }

    public override fun toString(): String =
        "PayloadStatus.sq:findByStatusInAndChannelInOrderByCreatedDateDesc"
  }

  /**
   * Holds one parcel id and the status and channel sets for the oldest-first finder.
   */
  internal inner class FindByParcelIdAndStatusInAndChannelInOrderByCreatedDateAscQuery<
      out T : Any>(
    public val parcel_id: Long,
    public val status: Collection<String>,
    public val channel: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener) {
      driver.addListener("PayloadStatusRow", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("PayloadStatusRow", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // parcel_id is the first placeholder in the SQL, so it binds at index 0. With 2 statuses and
      // 1 channel the indices are 0, then 1 to 2, then 3, four in all, which matches status.size +
      // 1 + channel.size.
      val statusIndexes = createArguments(count = status.size)
      val channelIndexes = createArguments(count = channel.size)
      // ORDER BY created_date ASC returns the oldest row first, the reverse of the other ordered
      // finders.
      return driver.executeQuery(null, """SELECT PayloadStatusRow.id, PayloadStatusRow.parcel_id, PayloadStatusRow.created_date, PayloadStatusRow.is_outbound, PayloadStatusRow.is_http_update, PayloadStatusRow.hotspot_id_type, PayloadStatusRow.hotspot_user_account_id, PayloadStatusRow.channel, PayloadStatusRow.status, PayloadStatusRow.status_reporter, PayloadStatusRow.sent_cell_update_to_device, PayloadStatusRow.device_requested_app_send, PayloadStatusRow.error_reason FROM PayloadStatusRow WHERE parcel_id = ? AND status IN $statusIndexes AND channel IN $channelIndexes ORDER BY created_date ASC""", mapper, status.size + 1 + channel.size) {
        var parameterIndex = 0
        // Bound before the loops because the parcel_id comparison comes before both IN lists.
        bindLong(parameterIndex++, parcel_id)
        status.forEach {
              bindString(parameterIndex++, it)
            }
        channel.forEach {
              bindString(parameterIndex++, it)
            }
      }
    }

    /**
     * Describes the query by source file and label for logging and debugging.
     */
    public override fun toString(): String =
        "PayloadStatus.sq:findByParcelIdAndStatusInAndChannelInOrderByCreatedDateAsc"
  }
}
