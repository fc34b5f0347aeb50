/*
 * Defines the three device-settings event kinds as a proto3 enum with wire numbers 0 to 2, plus an
 * adapter that maps numbers to constants. SettingsUpdated (0) is the adapter's default.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DeviceSettingsEventType(
  override val value: Int,
) : WireEnum {
  SettingsUpdated(0),
  SettingsApplied(1),
  SettingsCommandApplied(2),
  ;

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceSettingsEventType> = object :
        EnumAdapter<DeviceSettingsEventType>(
      DeviceSettingsEventType::class, 
      Syntax.PROTO_3, 
      SettingsUpdated
    ) {
      override fun fromValue(`value`: Int): DeviceSettingsEventType? =
          DeviceSettingsEventType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): DeviceSettingsEventType? = when (value) {
      0 -> SettingsUpdated
      1 -> SettingsApplied
      2 -> SettingsCommandApplied
      else -> null
    }
  }
}
