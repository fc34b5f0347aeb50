/*
 * Holds one contact record, where every column except id and is_archived may be null.
 */
package com.garmevo.db.sql

data class ContactRow(
    val id: String,
    val user_account_id: String?,
    val identity_id: String?,
    val local_id: String?,
    val name: String?,
    val email: String?,
    val phone: String?,
    val workspace_row_id: String?,
    val is_archived: Long,
)
