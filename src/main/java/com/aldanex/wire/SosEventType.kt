/*
 * Lists the SOS event kinds with their protobuf numbers and maps numbers back to constants when
 * decoding.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SosEventType(
  override val value: Int,
) : WireEnum {
  SosEventTypeNone(0),
  SosEventTypeAlarm(1),
  SosEventTypeCancel(2),
  ;

  companion object {
    /**
     * SosEventTypeNone is the adapter's default, the same value that message encoders skip.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SosEventType> = object : EnumAdapter<SosEventType>(
      SosEventType::class,
      Syntax.PROTO_3,
      SosEventTypeNone
    ) {
      override fun fromValue(value: Int): SosEventType? = SosEventType.fromValue(value)
    }

    /**
     * Returns null for any number but 0, 1 or 2, which the adapter reports as an unknown enum
     * constant.
     */
    @JvmStatic
    fun fromValue(value: Int): SosEventType? = when (value) {
      0 -> SosEventTypeNone
      1 -> SosEventTypeAlarm
      2 -> SosEventTypeCancel
      else -> null
    }
  }
}
