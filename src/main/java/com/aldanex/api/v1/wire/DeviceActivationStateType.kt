/*
 * Lists device activation states as a proto3 enum, giving each constant a fixed wire number; no
 * constant uses number 2. fromValue maps a number back to its constant and returns null for any
 * number not listed, such as 2 or 8. ADAPTER relies on fromValue for decoding, with STATUS_NONE as
 * the identity value.
 */
package com.aldanex.api.v1.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class DeviceActivationStateType(
  override val `value`: Int,
) : WireEnum {
  STATUS_NONE(0),
  STATUS_INACTIVE(1),
  STATUS_ACTIVE(3),
  STATUS_DISABLED(4),
  STATUS_SUSPENDING(5),
  STATUS_SUSPENDED(6),
  STATUS_ERROR(7),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceActivationStateType> = object :
        EnumAdapter<DeviceActivationStateType>(
        DeviceActivationStateType::class, 
        PROTO_3, 
        STATUS_NONE
      ) {
      override fun fromValue(`value`: Int): DeviceActivationStateType? = DeviceActivationStateType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): DeviceActivationStateType? = when (value) {
      0 -> STATUS_NONE
      1 -> STATUS_INACTIVE
      3 -> STATUS_ACTIVE
      4 -> STATUS_DISABLED
      5 -> STATUS_SUSPENDING
      6 -> STATUS_SUSPENDED
      7 -> STATUS_ERROR
      else -> null
    }
  }
}
