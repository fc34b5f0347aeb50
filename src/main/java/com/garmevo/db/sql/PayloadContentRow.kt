/*
 * Holds one payload record with raw bytes in data_, string id and trace_id, and Long columns.
 */
package com.garmevo.db.sql

data class PayloadContentRow(
    val id: String,
    val parcel_id: Long,
    val type: Long,
    val data_: ByteArray,
    val composite_package_id: Long,
    val composite_child_index: Long?,
    val composite_child_index_is_last: Long?,
    val timestamp: Long?,
    val source_user_id: Long,
    val workspace_id: Long,
    val target_user_id: Long,
    val target_identity_id: Long,
    val sent_by_backhaul: Long,
    val imei: Long,
    val encrypted: Long,
    val package_id: Long,
    val trace_id: String,
)
