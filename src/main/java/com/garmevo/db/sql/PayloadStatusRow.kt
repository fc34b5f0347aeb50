package com.garmevo.db.sql

/**
 * One row of the payload status table, with its 13 columns in schema order.
 */
public data class PayloadStatusRow(
  public val id: String,
  public val parcel_id: Long,
  public val created_date: Long,
  public val is_outbound: Long,
  public val is_http_update: Long,
  public val hotspot_id_type: String?,
  public val hotspot_user_account_id: Long,
  public val channel: String,
  public val status: String,
  public val status_reporter: String,
  public val sent_cell_update_to_device: Long,
  public val device_requested_app_send: Long,
  public val error_reason: String?,
)
