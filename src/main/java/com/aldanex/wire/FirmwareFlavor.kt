/*
 * Maps the three firmware flavors to their proto3 integer values and back. fromValue returns null
 * for any other number. The companion adapter decodes through fromValue and treats
 * FirmwareFlavorBase (0) as the proto3 default.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Firmware flavor enum
 */
public enum class FirmwareFlavor(
  override val `value`: Int,
) : WireEnum {
  FirmwareFlavorBase(0),
  FirmwareFlavorCentral(1),
  FirmwareFlavorLineIn(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FirmwareFlavor> = object : EnumAdapter<FirmwareFlavor>(
      FirmwareFlavor::class, 
      Syntax.PROTO_3, 
      FirmwareFlavorBase
    ) {
      override fun fromValue(`value`: Int): FirmwareFlavor? = FirmwareFlavor.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): FirmwareFlavor? = when (value) {
      0 -> FirmwareFlavorBase
      1 -> FirmwareFlavorCentral
      2 -> FirmwareFlavorLineIn
      else -> null
    }
  }
}
