/*
 * Maps the tracking session event numbers 0, 1 and 2 to enum constants and back. ADAPTER delegates
 * to fromValue so that Wire can read and write the field, and fromValue returns null for any other
 * number.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class TrackingSessionEvent(
  override val `value`: Int,
) : WireEnum {
  /**
   * Value 0 is also the adapter's identity value.
   */
  TrackingSessionEventNone(0),
  TrackingSessionEventEnable(1),
  TrackingSessionEventDisable(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackingSessionEvent> = object :
        EnumAdapter<TrackingSessionEvent>(
      TrackingSessionEvent::class, 
      Syntax.PROTO_3, 
      TrackingSessionEventNone
    ) {
      override fun fromValue(`value`: Int): TrackingSessionEvent? =
          TrackingSessionEvent.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): TrackingSessionEvent? = when (value) {
      0 -> TrackingSessionEventNone
      1 -> TrackingSessionEventEnable
      2 -> TrackingSessionEventDisable
      else -> null
    }
  }
}
