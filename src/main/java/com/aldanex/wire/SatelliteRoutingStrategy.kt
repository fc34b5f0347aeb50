/*
 * Maps the three proto3 routing-strategy numbers to enum constants and back, with ADAPTER encoding
 * the constants on the wire and using Default as its proto3 default.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class SatelliteRoutingStrategy(
  override val `value`: Int,
) : WireEnum {
  Default(0),
  Full(1),
  Minimal(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SatelliteRoutingStrategy> = object :
        EnumAdapter<SatelliteRoutingStrategy>(
      SatelliteRoutingStrategy::class, 
      PROTO_3, 
      SatelliteRoutingStrategy.Default
    ) {
      protected override fun fromValue(`value`: Int): SatelliteRoutingStrategy? =
          SatelliteRoutingStrategy.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SatelliteRoutingStrategy? = when (value) {
      0 -> SatelliteRoutingStrategy.Default
      1 -> SatelliteRoutingStrategy.Full
      2 -> SatelliteRoutingStrategy.Minimal
      else -> null
    }
  }
}
