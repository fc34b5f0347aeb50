/*
 * Maps seven hardware variants to fixed wire numbers 0 to 6 and supplies the proto3 enum adapter
 * that reads and writes them.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class HardwareFlavor(
  override val value: Int
) : WireEnum {
  HardwareFlavorBase(0),
  HardwareFlavorRadio(1),
  HardwareFlavorRC2(2),
  HardwareFlavorRC3(3),
  HardwareFlavorPC01(4),
  HardwareFlavorPC02(5),
  HardwareFlavorPC04(6),
  ;

  companion object {
    /**
     * HardwareFlavorBase, value 0, is given to the adapter as the proto3 identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<HardwareFlavor> = object : EnumAdapter<HardwareFlavor>(
      HardwareFlavor::class, 
      Syntax.PROTO_3, 
      HardwareFlavorBase
    ) {
      override fun fromValue(value: Int): HardwareFlavor? = HardwareFlavor.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 6, which is how the adapter learns a value has no
     * constant.
     */
    @JvmStatic
    fun fromValue(value: Int): HardwareFlavor? = when (value) {
      0 -> HardwareFlavorBase
      1 -> HardwareFlavorRadio
      2 -> HardwareFlavorRC2
      3 -> HardwareFlavorRC3
      4 -> HardwareFlavorPC01
      5 -> HardwareFlavorPC02
      6 -> HardwareFlavorPC04
      else -> null
    }
  }
}
