/*
 * Maps the protobuf sensor enum's integer values to Kotlin constants and back, and provides an
 * adapter that lets messages read and write the enum as an integer.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

@Suppress("unused")
enum class SensorType(
  override val value: Int
) : WireEnum {
  SensorTypeUnknown(0),

  SensorTypeZephyr(1),

  SensorTypeWhoop(2),

  SensorTypePolar(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SensorType> = object : EnumAdapter<SensorType>(
      SensorType::class,
      Syntax.PROTO_3,
      SensorTypeUnknown
    ) {
      override fun fromValue(value: Int): SensorType? = SensorType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SensorType? = when (value) {
      0 -> SensorTypeUnknown
      1 -> SensorTypeZephyr
      2 -> SensorTypeWhoop
      3 -> SensorTypePolar
      else -> null
    }
  }
}
