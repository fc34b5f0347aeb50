/*
 * Gives typed reads and writes over the WorkspaceRow table through a SQLDelight driver. Each read
 * has a generic form that passes the ten selected columns to a caller's mapper, and an overload
 * that builds a WorkspaceRow from them. Reads come back as Query objects: they run their SQL only
 * when executed, and they register listeners on the driver under the table name "WorkspaceRow".
 * Each of the three writes runs its statement and then notifies that same name, so live queries
 * over the table are told to re-run after any write here.
 */
package com.garmevo.db.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * TransacterImpl supplies notifyQueries and transaction support. The driver given here is the one
 * every statement and query below runs on.
 */
public class WorkspaceQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes 0 to 9 follow the order of the SELECT list, so reordering the SQL columns
   * without reordering these reads would send values to the wrong mapper parameters. Columns 0 to
   * 6 and 8 are forced non-null with !!, so a NULL stored in any of them throws
   * NullPointerException while mapping. Only meshKey (7) and local_id (9) may come back null.
   */
  public fun <T : Any> findById(id: String, mapper: (
    id: String,
    workspace_id: String,
    user_account_id: String,
    user_account_name: String,
    identity_id: String,
    name: String,
    standard_color_code: Long,
    meshKey: ByteArray?,
    is_member_of: Long,
    local_id: Long?,
  ) -> T): Query<T> = FindByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getBytes(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)
    )
  }

  /**
   * Passes the WorkspaceRow constructor as the mapper. The lambda parameter is named id_ because
   * id is already taken by the method argument.
   */
  public fun findById(id: String): Query<WorkspaceRow> = findById(id) { id_, workspace_id, user_account_id, user_account_name, identity_id, name, standard_color_code, meshKey, is_member_of, local_id ->
    WorkspaceRow(
      id_,
      workspace_id,
      user_account_id,
      user_account_name,
      identity_id,
      name,
      standard_color_code,
      meshKey,
      is_member_of,
      local_id
    )
  }

  /**
   * Uses the same column-to-parameter layout as findById. The filter is equality on workspace_id,
   * so the query can yield any number of rows.
   */
  public fun <T : Any> findByWorkspaceId(workspace_id: String, mapper: (
    id: String,
    workspace_id: String,
    user_account_id: String,
    user_account_name: String,
    identity_id: String,
    name: String,
    standard_color_code: Long,
    meshKey: ByteArray?,
    is_member_of: Long,
    local_id: Long?,
  ) -> T): Query<T> = FindByWorkspaceIdQuery(workspace_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getBytes(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)
    )
  }

  public fun findByWorkspaceId(workspace_id: String): Query<WorkspaceRow> = findByWorkspaceId(workspace_id) { id, workspace_id_, user_account_id, user_account_name, identity_id, name, standard_color_code, meshKey, is_member_of, local_id ->
    WorkspaceRow(
      id,
      workspace_id_,
      user_account_id,
      user_account_name,
      identity_id,
      name,
      standard_color_code,
      meshKey,
      is_member_of,
      local_id
    )
  }

  /**
   * Collection form of findByWorkspaceId. The query object keeps the collection, and its size is
   * read at each execution to decide how many placeholders the SQL gets.
   */
  public fun <T : Any> findByWorkspaceIdIn(workspace_id: Collection<String>, mapper: (
    id: String,
    workspace_id: String,
    user_account_id: String,
    user_account_name: String,
    identity_id: String,
    name: String,
    standard_color_code: Long,
    meshKey: ByteArray?,
    is_member_of: Long,
    local_id: Long?,
  ) -> T): Query<T> = FindByWorkspaceIdInQuery(workspace_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getBytes(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)
    )
  }

  public fun findByWorkspaceIdIn(workspace_id: Collection<String>): Query<WorkspaceRow> = findByWorkspaceIdIn(workspace_id) { id, workspace_id_, user_account_id, user_account_name, identity_id, name, standard_color_code, meshKey, is_member_of, local_id ->
    WorkspaceRow(
      id,
      workspace_id_,
      user_account_id,
      user_account_name,
      identity_id,
      name,
      standard_color_code,
      meshKey,
      is_member_of,
      local_id
    )
  }

  /**
   * Builds a plain Query from fixed SQL, since there is nothing to bind. The number identifies the
   * statement to the driver, and "WorkspaceRow" is the table whose notifications re-run it. The
   * WHERE clause compares against a literal written into the SQL, not a bound value.
   */
  public fun <T : Any> findPersonalWorkspace(mapper: (
    id: String,
    workspace_id: String,
    user_account_id: String,
    user_account_name: String,
    identity_id: String,
    name: String,
    standard_color_code: Long,
    meshKey: ByteArray?,
    is_member_of: Long,
    local_id: Long?,
  ) -> T): Query<T> = Query(1_498_297_901, arrayOf("WorkspaceRow"), driver, "Workspace.sq",
      "findPersonalWorkspace",
      "SELECT WorkspaceRow.id, WorkspaceRow.workspace_id, WorkspaceRow.user_account_id, WorkspaceRow.user_account_name, WorkspaceRow.identity_id, WorkspaceRow.name, WorkspaceRow.standard_color_code, WorkspaceRow.meshKey, WorkspaceRow.is_member_of, WorkspaceRow.local_id FROM WorkspaceRow WHERE workspace_id = ''") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getBytes(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)
    )
  }

  public fun findPersonalWorkspace(): Query<WorkspaceRow> = findPersonalWorkspace { id, workspace_id, user_account_id, user_account_name, identity_id, name, standard_color_code, meshKey, is_member_of, local_id ->
    WorkspaceRow(
      id,
      workspace_id,
      user_account_id,
      user_account_name,
      identity_id,
      name,
      standard_color_code,
      meshKey,
      is_member_of,
      local_id
    )
  }

  /**
   * Full scan of the table with no filter. Like findPersonalWorkspace, it has no parameters, so
   * the base Query with fixed SQL is enough.
   */
  public fun <T : Any> findAll(mapper: (
    id: String,
    workspace_id: String,
    user_account_id: String,
    user_account_name: String,
    identity_id: String,
    name: String,
    standard_color_code: Long,
    meshKey: ByteArray?,
    is_member_of: Long,
    local_id: Long?,
  ) -> T): Query<T> = Query(1_238_995_865, arrayOf("WorkspaceRow"), driver, "Workspace.sq",
      "findAll",
      "SELECT WorkspaceRow.id, WorkspaceRow.workspace_id, WorkspaceRow.user_account_id, WorkspaceRow.user_account_name, WorkspaceRow.identity_id, WorkspaceRow.name, WorkspaceRow.standard_color_code, WorkspaceRow.meshKey, WorkspaceRow.is_member_of, WorkspaceRow.local_id FROM WorkspaceRow") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getBytes(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)
    )
  }

  public fun findAll(): Query<WorkspaceRow> = findAll { id, workspace_id, user_account_id, user_account_name, identity_id, name, standard_color_code, meshKey, is_member_of, local_id ->
    WorkspaceRow(
      id,
      workspace_id,
      user_account_id,
      user_account_name,
      identity_id,
      name,
      standard_color_code,
      meshKey,
      is_member_of,
      local_id
    )
  }

  /**
   * Plain INSERT. If the row clashes with a uniqueness constraint on the table, SQLite rejects it
   * and the driver call throws. notifyQueries below is then never reached, so no listener is told.
   */
  public fun insert(WorkspaceRow: WorkspaceRow) {
    driver.execute(-2_086_133_208,
        """INSERT INTO WorkspaceRow (id, workspace_id, user_account_id, user_account_name, identity_id, name, standard_color_code, meshKey, is_member_of, local_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        10) {
          // Binder indexes are zero-based and must line up with the column list of the INSERT. The
          // 10 passed above is the parameter count and must equal the number of placeholders.
          bindString(0, WorkspaceRow.id)
          bindString(1, WorkspaceRow.workspace_id)
          bindString(2, WorkspaceRow.user_account_id)
          bindString(3, WorkspaceRow.user_account_name)
          bindString(4, WorkspaceRow.identity_id)
          bindString(5, WorkspaceRow.name)
          bindLong(6, WorkspaceRow.standard_color_code)
          // meshKey and local_id are nullable; a null value binds SQL NULL for that column.
          bindBytes(7, WorkspaceRow.meshKey)
          bindLong(8, WorkspaceRow.is_member_of)
          bindLong(9, WorkspaceRow.local_id)
        }
    // Emitting the table name reaches every listener registered under "WorkspaceRow", which is how
    // the Query subclasses below learn to re-run. Inside a transaction, TransacterImpl holds these
    // notifications until the transaction ends.
    notifyQueries(-2_086_133_208) { emit ->
      emit("WorkspaceRow")
    }
  }

  /**
   * INSERT OR REPLACE: when the new row conflicts with a uniqueness constraint, SQLite deletes the
   * existing row and inserts this one instead of failing. The bindings match insert one for one.
   */
  public fun upsert(WorkspaceRow: WorkspaceRow) {
    driver.execute(-1_740_736_354,
        """INSERT OR REPLACE INTO WorkspaceRow (id, workspace_id, user_account_id, user_account_name, identity_id, name, standard_color_code, meshKey, is_member_of, local_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        10) {
          bindString(0, WorkspaceRow.id)
          bindString(1, WorkspaceRow.workspace_id)
          bindString(2, WorkspaceRow.user_account_id)
          bindString(3, WorkspaceRow.user_account_name)
          bindString(4, WorkspaceRow.identity_id)
          bindString(5, WorkspaceRow.name)
          bindLong(6, WorkspaceRow.standard_color_code)
          bindBytes(7, WorkspaceRow.meshKey)
          bindLong(8, WorkspaceRow.is_member_of)
          bindLong(9, WorkspaceRow.local_id)
        }
    notifyQueries(-1_740_736_354) { emit ->
      emit("WorkspaceRow")
    }
  }

  /**
   * Removes every row with the given workspace_id, which may be none, one or many. Listeners are
   * notified even when nothing matched.
   */
  public fun deleteByWorkspaceId(workspace_id: String) {
    driver.execute(1_650_219_199,
        """DELETE FROM WorkspaceRow WHERE workspace_id = ?""", 1) {
          bindString(0, workspace_id)
        }
    notifyQueries(1_650_219_199) { emit ->
      emit("WorkspaceRow")
    }
  }

  /**
   * Query subclass with one bound parameter. id is captured at construction and bound again on
   * every execute, so a re-run triggered by a notification uses the same value.
   */
  private inner class FindByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registration is keyed by the table name that the write methods emit; without it this query
     * would not hear writes to the table.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("WorkspaceRow", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("WorkspaceRow", listener = listener)
    }

    /**
     * The fixed identifier lets the driver reuse the prepared statement across executions.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-245_792_550,
        """SELECT WorkspaceRow.id, WorkspaceRow.workspace_id, WorkspaceRow.user_account_id, WorkspaceRow.user_account_name, WorkspaceRow.identity_id, WorkspaceRow.name, WorkspaceRow.standard_color_code, WorkspaceRow.meshKey, WorkspaceRow.is_member_of, WorkspaceRow.local_id FROM WorkspaceRow WHERE id = ?""",
        mapper, 1) {
      bindString(0, id)
    }

    override fun toString(): String = "Workspace.sq:findById"
  }

  /**
   * Unlike the other subclasses, the SQL text here depends on how many ids the collection holds.
   */
  private inner class FindByWorkspaceIdInQuery<out T : Any>(
    public val workspace_id: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("WorkspaceRow", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("WorkspaceRow", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // createArguments builds a parenthesised list with one placeholder per element; for example,
      // three ids give three placeholders.
      val workspaceIdIndexes = createArguments(count = workspace_id.size)
      // Passing null as the identifier keeps the driver from caching this statement, because its
      // text changes with the collection size. The parameter count passed after mapper equals that
      // size.
      return driver.executeQuery(null, """SELECT WorkspaceRow.id, WorkspaceRow.workspace_id, WorkspaceRow.user_account_id, WorkspaceRow.user_account_name, WorkspaceRow.identity_id, WorkspaceRow.name, WorkspaceRow.standard_color_code, WorkspaceRow.meshKey, WorkspaceRow.is_member_of, WorkspaceRow.local_id FROM WorkspaceRow WHERE workspace_id IN $workspaceIdIndexes""", mapper, workspace_id.size) {
          // Bind positions follow the collection's iteration order: the first element goes to
          // index 0, the second to index 1, and so on. A duplicate id just repeats a value in the
          // IN list.
          workspace_id.forEachIndexed { index, workspace_id_ ->
              bindString(index, workspace_id_)
          }
      }
    }

    override fun toString(): String = "Workspace.sq:findByWorkspaceIdIn"
  }

  /**
   * Same shape as FindByIdQuery, but the bound value is matched against workspace_id.
   */
  private inner class FindByWorkspaceIdQuery<out T : Any>(
    public val workspace_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("WorkspaceRow", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("WorkspaceRow", listener = listener)
    }

    /**
     * Also uses a fixed identifier, so the driver can reuse the prepared statement for every
     * execution.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-550_340_687,
        """SELECT WorkspaceRow.id, WorkspaceRow.workspace_id, WorkspaceRow.user_account_id, WorkspaceRow.user_account_name, WorkspaceRow.identity_id, WorkspaceRow.name, WorkspaceRow.standard_color_code, WorkspaceRow.meshKey, WorkspaceRow.is_member_of, WorkspaceRow.local_id FROM WorkspaceRow WHERE workspace_id = ?""",
        mapper, 1) {
      bindString(0, workspace_id)
    }

    override fun toString(): String = "Workspace.sq:findByWorkspaceId"
  }
}
