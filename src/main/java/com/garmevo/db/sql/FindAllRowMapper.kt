package com.garmevo.db.sql

/**
 * Passes the thirteen columns into PayloadStatusRow in the same order. Swapping two same-typed
 * arguments would still compile but misplace data.
 */
internal object FindAllRowMapper : Function13<String, Long, Long, Long, Long, String?, Long,
    String, String, String, Long, Long, String?, PayloadStatusRow> {
  public override fun invoke(
    id: String,
    parcel_id: Long,
    peer_id: Long,
    created_date: Long,
    updated_date: Long,
    error_code: String?,
    retries: Long,
    channel: String,
    status: String,
    status_reporter: String,
    is_outbound: Long,
    hotspot_id_type: Long,
    created_by: String?,
  ) = PayloadStatusRow(
    id,
    parcel_id,
    peer_id,
    created_date,
    updated_date,
    error_code,
    retries,
    channel,
    status,
    status_reporter,
    is_outbound,
    hotspot_id_type,
    created_by,
  )
}
