/*
 * Maps parcel error codes to proto3 numbers 0 through 4 and back. ADAPTER uses fromValue for
 * lookup and treats ParcelErrorCodeNone as the default value.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ParcelErrorCode(override val `value`: Int) : WireEnum {
  ParcelErrorCodeNone(0),
  ParcelErrorCodeBackhaulTimeout(1),
  ParcelErrorCodeTimeout(2),
  ParcelErrorCodeDisabled(3),
  ParcelErrorCodeNoMemory(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ParcelErrorCode> = object : EnumAdapter<ParcelErrorCode>(
      ParcelErrorCode::class,
      Syntax.PROTO_3,
      ParcelErrorCodeNone
    ) {
      // A number with no constant yields null here, which the enum adapter turns into a decode
      // failure.
      override fun fromValue(`value`: Int): ParcelErrorCode? = ParcelErrorCode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ParcelErrorCode? = when (value) {
      0 -> ParcelErrorCodeNone
      1 -> ParcelErrorCodeBackhaulTimeout
      2 -> ParcelErrorCodeTimeout
      3 -> ParcelErrorCodeDisabled
      4 -> ParcelErrorCodeNoMemory
      else -> null
    }
  }
}
