/*
 * Maps the wire integers 0 through 5 to the VitalsType constants and back, and gives them a proto3
 * enum adapter.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class VitalsType(
  override val `value`: Int,
) : WireEnum {
  VitalsTypeNone(0),
  VitalsTypeSatellite(1),
  VitalsTypeRadio(2),
  VitalsTypeGps(3),
  VitalsTypePower(4),
  VitalsTypeMotion(5),
  ;

  public companion object {
    /**
     * VitalsTypeNone, value 0, is the adapter's identity value, which is the proto3 default for an
     * unset field.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<VitalsType> = object : EnumAdapter<VitalsType>(
      VitalsType::class,
      Syntax.PROTO_3,
      VitalsTypeNone
    ) {
      override fun fromValue(`value`: Int): VitalsType? = VitalsType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): VitalsType? = when (value) {
      0 -> VitalsTypeNone
      1 -> VitalsTypeSatellite
      2 -> VitalsTypeRadio
      3 -> VitalsTypeGps
      4 -> VitalsTypePower
      5 -> VitalsTypeMotion
      else -> null
    }
  }
}
