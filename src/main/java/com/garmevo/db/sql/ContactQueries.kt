/*
 * Reads and writes rows of the ContactRow table through a SqlDriver, turning each nine-column
 * result row into either a caller-supplied type or a ContactRow. Each finder has two forms: a
 * generic one that takes a mapper lambda and reads the cursor columns in a fixed order, and a
 * plain one that passes the ContactRow constructor as that mapper. The returned Query objects run
 * their SQL only when results are requested, and they subscribe to changes by registering
 * listeners under the table name "ContactRow". The three write methods execute a statement and
 * then notify under that same name, so open queries learn to re-run after insert, upsert or
 * delete.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Every query and write below uses the driver passed here, and notifyQueries comes from
 * TransacterImpl.
 */
public class ContactQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Column positions 0 to 8 in the mapper call must match the SELECT list order in FindByIdQuery,
   * or values land in the wrong parameters. Columns 0 (id) and 8 (is_archived) are read with !!,
   * so a NULL stored there throws NullPointerException during mapping; the other seven may be
   * null.
   */
  public fun <T : Any> findById(id: String, mapper: (
    id: String,
    user_account_id: String?,
    identity_id: String?,
    local_id: String?,
    name: String?,
    email: String?,
    phone: String?,
    workspace_row_id: String?,
    is_archived: Long,
  ) -> T): Query<T> = FindByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * The lambda's first parameter is named id_ so it does not clash with the id argument.
   */
  public fun findById(id: String): Query<ContactRow> = findById(id) { id_, user_account_id,
      identity_id, local_id, name, email, phone, workspace_row_id, is_archived ->
    ContactRow(
      id_,
      user_account_id,
      identity_id,
      local_id,
      name,
      email,
      phone,
      workspace_row_id,
      is_archived
    )
  }

  /**
   * This builds the Query directly with the library factory, passing the table list, driver, file
   * name and label, because the statement has no parameters and needs no custom execute.
   */
  public fun <T : Any> findAll(mapper: (
    id: String,
    user_account_id: String?,
    identity_id: String?,
    local_id: String?,
    name: String?,
    email: String?,
    phone: String?,
    workspace_row_id: String?,
    is_archived: Long,
  ) -> T): Query<T> = Query(-307373010, arrayOf("ContactRow"), driver, "Contact.sq", "findAll",
      "SELECT ContactRow.id, ContactRow.user_account_id, ContactRow.identity_id, ContactRow.local_id, ContactRow.name, ContactRow.email, ContactRow.phone, ContactRow.workspace_row_id, ContactRow.is_archived FROM ContactRow") {
      // Cursor index i holds the i-th column of the SELECT list above.
      cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * An empty table gives an empty result, not an error.
   */
  public fun findAll(): Query<ContactRow> = findAll { id, user_account_id, identity_id, local_id,
      name, email, phone, workspace_row_id, is_archived ->
    ContactRow(
      id,
      user_account_id,
      identity_id,
      local_id,
      name,
      email,
      phone,
      workspace_row_id,
      is_archived
    )
  }

  /**
   * A null argument is allowed and selects rows whose user_account_id is NULL, through the IS
   * branch in FindByUserAccountIdQuery.
   */
  public fun <T : Any> findByUserAccountId(user_account_id: String?, mapper: (
    id: String,
    user_account_id: String?,
    identity_id: String?,
    local_id: String?,
    name: String?,
    email: String?,
    phone: String?,
    workspace_row_id: String?,
    is_archived: Long,
  ) -> T): Query<T> = FindByUserAccountIdQuery(user_account_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * The lambda parameter is named user_account_id_ so it does not shadow the filter argument.
   */
  public fun findByUserAccountId(user_account_id: String?): Query<ContactRow> =
      findByUserAccountId(user_account_id) { id, user_account_id_, identity_id, local_id, name,
      email, phone, workspace_row_id, is_archived ->
    ContactRow(
      id,
      user_account_id_,
      identity_id,
      local_id,
      name,
      email,
      phone,
      workspace_row_id,
      is_archived
    )
  }

  /**
   * The elements are non-null Strings, so this form cannot match NULL values;
   * findByUserAccountId(null) covers those. Duplicate values add extra placeholders, but under SQL
   * IN semantics each row still appears at most once.
   */
  public fun <T : Any> findByUserAccountIdIn(user_account_id: Collection<String>, mapper: (
    id: String,
    user_account_id: String?,
    identity_id: String?,
    local_id: String?,
    name: String?,
    email: String?,
    phone: String?,
    workspace_row_id: String?,
    is_archived: Long,
  ) -> T): Query<T> = FindByUserAccountIdInQuery(user_account_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * For example, listOf("u1", "u2") returns contacts whose user_account_id is either value.
   */
  public fun findByUserAccountIdIn(user_account_id: Collection<String>): Query<ContactRow> =
      findByUserAccountIdIn(user_account_id) { id, user_account_id_, identity_id, local_id, name,
      email, phone, workspace_row_id, is_archived ->
    ContactRow(
      id,
      user_account_id_,
      identity_id,
      local_id,
      name,
      email,
      phone,
      workspace_row_id,
      is_archived
    )
  }

  /**
   * Null handling is the same as in findByUserAccountId, applied to workspace_row_id.
   */
  public fun <T : Any> findByWorkspaceRowId(workspace_row_id: String?, mapper: (
    id: String,
    user_account_id: String?,
    identity_id: String?,
    local_id: String?,
    name: String?,
    email: String?,
    phone: String?,
    workspace_row_id: String?,
    is_archived: Long,
  ) -> T): Query<T> = FindByWorkspaceRowIdQuery(workspace_row_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * The lambda parameter workspace_row_id_ keeps the filter argument visible.
   */
  public fun findByWorkspaceRowId(workspace_row_id: String?): Query<ContactRow> =
      findByWorkspaceRowId(workspace_row_id) { id, user_account_id, identity_id, local_id, name,
      email, phone, workspace_row_id_, is_archived ->
    ContactRow(
      id,
      user_account_id,
      identity_id,
      local_id,
      name,
      email,
      phone,
      workspace_row_id_,
      is_archived
    )
  }

  /**
   * The collection is read when the query executes, so its size at that moment decides how many
   * placeholders the SQL gets.
   */
  public fun <T : Any> findByWorkspaceRowIdIn(workspace_row_id: Collection<String>, mapper: (
    id: String,
    user_account_id: String?,
    identity_id: String?,
    local_id: String?,
    name: String?,
    email: String?,
    phone: String?,
    workspace_row_id: String?,
    is_archived: Long,
  ) -> T): Query<T> = FindByWorkspaceRowIdInQuery(workspace_row_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8)!!
    )
  }

  /**
   * This is the ContactRow form of the workspace IN lookup.
   */
  public fun findByWorkspaceRowIdIn(workspace_row_id: Collection<String>): Query<ContactRow> =
      findByWorkspaceRowIdIn(workspace_row_id) { id, user_account_id, identity_id, local_id, name,
      email, phone, workspace_row_id_, is_archived ->
    ContactRow(
      id,
      user_account_id,
      identity_id,
      local_id,
      name,
      email,
      phone,
      workspace_row_id_,
      is_archived
    )
  }

  /**
   * A plain INSERT with no conflict clause, unlike upsert, so any constraint failure is reported
   * by the driver.
   */
  public fun insert(row: ContactRow) {
    driver.execute(-57806093,
        """INSERT INTO ContactRow (id, user_account_id, identity_id, local_id, name, email, phone, workspace_row_id, is_archived) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        9) {
          // Binder indices start at 0 and follow the column list order; the 9 passed above is the
          // placeholder count and must match these nine binds.
          bindString(0, row.id)
          bindString(1, row.user_account_id)
          bindString(2, row.identity_id)
          bindString(3, row.local_id)
          bindString(4, row.name)
          bindString(5, row.email)
          bindString(6, row.phone)
          bindString(7, row.workspace_row_id)
          bindLong(8, row.is_archived)
        }
    // Listeners registered under "ContactRow" by the Query classes below are told the table
    // changed; without this, open queries keep showing old rows.
    notifyQueries(-57806093) { emit ->
      emit("ContactRow")
    }
  }

  /**
   * With INSERT OR REPLACE, SQLite deletes any existing row that conflicts on a unique or primary
   * key and then inserts this one, instead of failing.
   */
  public fun upsert(row: ContactRow) {
    driver.execute(287590761,
        """INSERT OR REPLACE INTO ContactRow (id, user_account_id, identity_id, local_id, name, email, phone, workspace_row_id, is_archived) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        9) {
          bindString(0, row.id)
          bindString(1, row.user_account_id)
          bindString(2, row.identity_id)
          bindString(3, row.local_id)
          bindString(4, row.name)
          bindString(5, row.email)
          bindString(6, row.phone)
          bindString(7, row.workspace_row_id)
          bindLong(8, row.is_archived)
        }
    // This sends the same notification as insert, so replaced rows also refresh listeners.
    notifyQueries(287590761) { emit ->
      emit("ContactRow")
    }
  }

  /**
   * Deleting an id that matches nothing affects no rows and raises no error, yet listeners are
   * still notified below.
   */
  public fun delete(id: String) {
    driver.execute(-209472027, """DELETE FROM ContactRow WHERE id = ?""", 1) {
          bindString(0, id)
        }
    notifyQueries(-209472027) { emit ->
      emit("ContactRow")
    }
  }

  /**
   * The mapper given to the constructor turns each cursor row into T, while execute supplies the
   * SQL and binds the id each time results are requested.
   */
  private inner class FindByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * A fixed integer identifier is passed here because this query's SQL text never changes,
     * unlike the nullable and IN queries below.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-938587419,
        """SELECT ContactRow.id, ContactRow.user_account_id, ContactRow.identity_id, ContactRow.local_id, ContactRow.name, ContactRow.email, ContactRow.phone, ContactRow.workspace_row_id, ContactRow.is_archived FROM ContactRow WHERE id = ?""",
        mapper, 1) {
      bindString(0, id)
    }

    /**
     * This subscribes to the table name that insert, upsert and delete emit; removeListener needs
     * the same listener instance to unsubscribe.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ContactRow", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ContactRow", listener = listener)
    }

    override fun toString(): String = "Contact.sq:findById"
  }

  /**
   * The argument is stored on the query, so the IS or = choice is made again on every execute.
   */
  private inner class FindByUserAccountIdQuery<out T : Any>(
    public val user_account_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    // A null id has to be matched with IS, since "= NULL" never matches in SQL.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT ContactRow.id, ContactRow.user_account_id, ContactRow.identity_id, ContactRow.local_id, ContactRow.name, ContactRow.email, ContactRow.phone, ContactRow.workspace_row_id, ContactRow.is_archived FROM ContactRow WHERE user_account_id ${ if (user_account_id == null) "IS" else "=" } ?""",
        mapper, 1) {
      // bindString accepts null, which together with the IS form yields a match on user_account_id
      // IS NULL.
      bindString(0, user_account_id)
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("ContactRow", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ContactRow", listener = listener)
    }

    override fun toString(): String = "Contact.sq:findByUserAccountId"
  }

  /**
   * The SQL text depends on the collection size, so null is passed as the identifier instead of a
   * fixed integer.
   */
  private inner class FindByUserAccountIdInQuery<out T : Any>(
    public val user_account_id: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // createArguments builds the placeholder list that is spliced into the IN clause; for
      // example, count 3 gives "(?, ?, ?)".
      val user_account_idIndexes = createArguments(count = user_account_id.size)
      return driver.executeQuery(null,
          """SELECT ContactRow.id, ContactRow.user_account_id, ContactRow.identity_id, ContactRow.local_id, ContactRow.name, ContactRow.email, ContactRow.phone, ContactRow.workspace_row_id, ContactRow.is_archived FROM ContactRow WHERE user_account_id IN $user_account_idIndexes""",
          mapper, user_account_id.size) {
        // Element k is bound to index k in iteration order, so ["a", "b"] binds "a" at 0 and "b"
        // at 1. The count given to executeQuery is the same collection size, so the two agree.
        user_account_id.forEachIndexed { index, user_account_id_ ->
          bindString(index, user_account_id_)
        }
      }
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("ContactRow", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ContactRow", listener = listener)
    }

    override fun toString(): String = "Contact.sq:findByUserAccountIdIn"
  }

  /**
   * This mirrors FindByUserAccountIdQuery for workspace_row_id, including the IS or = choice and
   * the null identifier for its varying SQL.
   */
  private inner class FindByWorkspaceRowIdQuery<out T : Any>(
    public val workspace_row_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    // A null id has to be matched with IS, since "= NULL" never matches in SQL.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT ContactRow.id, ContactRow.user_account_id, ContactRow.identity_id, ContactRow.local_id, ContactRow.name, ContactRow.email, ContactRow.phone, ContactRow.workspace_row_id, ContactRow.is_archived FROM ContactRow WHERE workspace_row_id ${ if (workspace_row_id == null) "IS" else "=" } ?""",
        mapper, 1) {
      // A null value binds as NULL, pairing with the IS branch.
      bindString(0, workspace_row_id)
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("ContactRow", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ContactRow", listener = listener)
    }

    override fun toString(): String = "Contact.sq:findByWorkspaceRowId"
  }

  /**
   * This mirrors FindByUserAccountIdInQuery for workspace_row_id, with the same size-dependent
   * placeholder list.
   */
  private inner class FindByWorkspaceRowIdInQuery<out T : Any>(
    public val workspace_row_id: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val workspace_row_idIndexes = createArguments(count = workspace_row_id.size)
      return driver.executeQuery(null,
          """SELECT ContactRow.id, ContactRow.user_account_id, ContactRow.identity_id, ContactRow.local_id, ContactRow.name, ContactRow.email, ContactRow.phone, ContactRow.workspace_row_id, ContactRow.is_archived FROM ContactRow WHERE workspace_row_id IN $workspace_row_idIndexes""",
          mapper, workspace_row_id.size) {
        // Position k in the collection fills placeholder k, as in FindByUserAccountIdInQuery.
        workspace_row_id.forEachIndexed { index, workspace_row_id_ ->
          bindString(index, workspace_row_id_)
        }
      }
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("ContactRow", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ContactRow", listener = listener)
    }

    /**
     * Each label names the .sq file and the query, in the same form as the labels given to
     * findAll's Query.
     */
    override fun toString(): String = "Contact.sq:findByWorkspaceRowIdIn"
  }
}
