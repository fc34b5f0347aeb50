/*
 * Builds a PayloadStatusRow from thirteen column values and passes each argument through in the
 * same order. Its parameter types match the mapper expected by the cursor mappers, so it can be
 * handed to them to produce rows directly.
 */
package com.garmevo.db.sql

internal object FindAllRowMapper : Function13<String, Long, Long, Long, Long, String?, Long,
    String, String, String, Long, Long, String?, PayloadStatusRow> {
  /**
   * Only hotspot_id_type and error_reason accept null. These are the sixth and thirteenth
   * arguments, which match cursor columns 5 and 12.
   */
  public override fun invoke(
    id: String,
    parcel_id: Long,
    created_date: Long,
    is_outbound: Long,
    is_http_update: Long,
    hotspot_id_type: String?,
    hotspot_user_account_id: Long,
    channel: String,
    status: String,
    status_reporter: String,
    sent_cell_update_to_device: Long,
    device_requested_app_send: Long,
    error_reason: String?,
  ) = PayloadStatusRow(
    id,
    parcel_id,
    created_date,
    is_outbound,
    is_http_update,
    hotspot_id_type,
    hotspot_user_account_id,
    channel,
    status,
    status_reporter,
    sent_cell_update_to_device,
    device_requested_app_send,
    error_reason,
  )
}
