/*
 * Holds one workspace row; meshKey and local_id may be null, and data-class equality compares
 * meshKey by array reference.
 */
package com.garmevo.db.sql

public data class WorkspaceRow(
  public val id: String,
  public val workspace_id: String,
  public val user_account_id: String,
  public val user_account_name: String,
  public val identity_id: String,
  public val name: String,
  public val standard_color_code: Long,
  public val meshKey: ByteArray?,
  public val is_member_of: Long,
  public val local_id: Long?,
)
