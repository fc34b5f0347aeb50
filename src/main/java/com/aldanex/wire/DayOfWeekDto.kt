/*
 * Maps wire integers 0 to 7 onto day constants, with None at 0 given to the adapter as the proto3
 * identity value.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class DayOfWeekDto(
  override val `value`: Int,
) : WireEnum {
  None(0),
  Monday(1),
  Tuesday(2),
  Wednesday(3),
  Thursday(4),
  Friday(5),
  Saturday(6),
  Sunday(7),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DayOfWeekDto> = object : EnumAdapter<DayOfWeekDto>(
      DayOfWeekDto::class, 
      PROTO_3, 
      DayOfWeekDto.None
    ) {
      override fun fromValue(`value`: Int): DayOfWeekDto? = DayOfWeekDto.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): DayOfWeekDto? = when (value) {
      0 -> None
      1 -> Monday
      2 -> Tuesday
      3 -> Wednesday
      4 -> Thursday
      5 -> Friday
      6 -> Saturday
      7 -> Sunday
      else -> null
    }
  }
}
