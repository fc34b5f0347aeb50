/*
 * Maps integer wire values to icon constants and back, using the adapter for proto3 fields.
 * Repeat, with value 0, is the adapter's identity value. Numbers that match no constant give null
 * from fromValue.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ForecastIconDto(
  override val `value`: Int,
) : WireEnum {
  Repeat(0),
  ClearDay(1),
  ClearNight(2),
  Rain(3),
  Snow(4),
  Sleet(5),
  Wind(6),
  Fog(7),
  Cloudy(8),
  PartlyCloudyDay(9),
  PartlyCloudyNight(10),
  Unknown(127),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ForecastIconDto> = object : EnumAdapter<ForecastIconDto>(
      ForecastIconDto::class, 
      Syntax.PROTO_3, 
      Repeat
    ) {
      // Delegates to the companion's fromValue, so any new constant also needs a matching case
      // there.
      override fun fromValue(`value`: Int): ForecastIconDto? =
          ForecastIconDto.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ForecastIconDto? = when (value) {
      0 -> Repeat
      1 -> ClearDay
      2 -> ClearNight
      3 -> Rain
      4 -> Snow
      5 -> Sleet
      6 -> Wind
      7 -> Fog
      8 -> Cloudy
      9 -> PartlyCloudyDay
      10 -> PartlyCloudyNight
      127 -> Unknown
      else -> null
    }
  }
}
