/*
 * Defines the two retry modes as wire integers 0 and 1 and supplies the adapter that turns those
 * numbers back into constants.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ParcelRetry(
  override val value: Int
) : WireEnum {
  ParcelRetryNever(0),

  ParcelRetryAfterTimeout(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ParcelRetry> = object : EnumAdapter<ParcelRetry>(
      ParcelRetry::class, 
      Syntax.PROTO_3, 
      ParcelRetryNever
    ) {
      override fun fromValue(value: Int): ParcelRetry? = ParcelRetry.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ParcelRetry? = when (value) {
      0 -> ParcelRetryNever
      1 -> ParcelRetryAfterTimeout
      else -> null
    }
  }
}
