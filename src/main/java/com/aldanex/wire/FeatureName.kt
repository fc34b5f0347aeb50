/*
 * Top-level proto3 enum of six features with its own Wire adapter. MediaOverSat takes 0 and is the
 * adapter's identity value.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class FeatureName(
  override val value: Int
) : WireEnum {
  MediaOverSat(0),

  SosSandbox(1),

  AutoDeviceIdentity(2),

  Internal(3),

  Radio(4),

  Usb(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FeatureName> = object : EnumAdapter<FeatureName>(
      FeatureName::class,
      Syntax.PROTO_3,
      MediaOverSat
    ) {
      override fun fromValue(`value`: Int): FeatureName? = FeatureName.fromValue(value)
    }

    /**
     * Any number outside 0 to 5 gives null, which the adapter reports as an unknown constant
     * rather than mapping it to a default.
     */
    @JvmStatic
    fun fromValue(`value`: Int): FeatureName? = when (value) {
      0 -> MediaOverSat
      1 -> SosSandbox
      2 -> AutoDeviceIdentity
      3 -> Internal
      4 -> Radio
      5 -> Usb
      else -> null
    }
  }
}
