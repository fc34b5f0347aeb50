/*
 * Matches the function type of CursorRowMapper's mapper, so it can be passed there to turn each
 * cursor row into a PayloadStatusRow without converting any value.
 */
package com.garmevo.db.sql

/**
 * Default row mapper for the find-by-parcel-ids query: builds a [PayloadStatusRow]
 * from the 13 column values.
 */
internal object ParcelIdsRowMapper : (String, Long, Long, Long, Long, String?, Long, String, String, String, Long, Long, String?) -> PayloadStatusRow {
  /**
   * Each argument goes to the field of the same name, so the two nullable columns stay null and
   * the Long flags keep their raw values, such as is_outbound 1 staying 1.
   */
  override fun invoke(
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
  ): PayloadStatusRow = PayloadStatusRow(
      id = id,
      parcel_id = parcel_id,
      created_date = created_date,
      is_outbound = is_outbound,
      is_http_update = is_http_update,
      hotspot_id_type = hotspot_id_type,
      hotspot_user_account_id = hotspot_user_account_id,
      channel = channel,
      status = status,
      status_reporter = status_reporter,
      sent_cell_update_to_device = sent_cell_update_to_device,
      device_requested_app_send = device_requested_app_send,
      error_reason = error_reason,
  )
}
