/*
 * Holds one send-strategy row as an immutable value; all columns are non-null, numbers as Long,
 * text as String.
 */
package com.garmevo.db.sql

public data class SendStrategyRow(
  public val id: String,
  public val parcel_id: Long,
  public val created_date: Long,
  public val priority: Long,
  public val collapse_key: Long,
  public val timeout: Long,
  public val retry: String,
  public val allow_backhaul: Long,
  public val channel_intents: String,
  public val requires_backhaul_ack: Long,
)
