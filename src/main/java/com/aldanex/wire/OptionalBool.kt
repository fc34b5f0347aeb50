/*
 * Encodes a tri-state flag as proto3 enum numbers 0, 1 and 2, with 0 (OptionalBoolNone) as the
 * default that MotionVitals omits when encoding. fromValue and the companion ADAPTER map every
 * other number to null.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OptionalBool(
  override val `value`: Int,
) : WireEnum {
  OptionalBoolNone(0),
  OptionalBoolTrue(1),
  OptionalBoolFalse(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OptionalBool> = object : EnumAdapter<OptionalBool>(
      OptionalBool::class, 
      Syntax.PROTO_3, 
      OptionalBoolNone
    ) {
      override fun fromValue(`value`: Int): OptionalBool? = OptionalBool.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): OptionalBool? = when (value) {
      0 -> OptionalBoolNone
      1 -> OptionalBoolTrue
      2 -> OptionalBoolFalse
      else -> null
    }
  }
}
