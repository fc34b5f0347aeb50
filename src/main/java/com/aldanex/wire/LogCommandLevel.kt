/*
 * Lists the five log levels with their wire numbers, plus an adapter that converts between numbers
 * and constants. fromValue maps 0 to 4 onto the constants and returns null for any other number;
 * the adapter turns that null into the exception caught by LogCommand's decoder. Trace is the
 * proto3 default.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class LogCommandLevel(
  override val `value`: Int,
) : WireEnum {
  LogCommandLevelTrace(0),
  LogCommandLevelDebug(1),
  LogCommandLevelInfo(2),
  LogCommandLevelWarn(3),
  LogCommandLevelError(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LogCommandLevel> = object : EnumAdapter<LogCommandLevel>(
      LogCommandLevel::class,
      Syntax.PROTO_3,
      LogCommandLevelTrace
    ) {
      override fun fromValue(`value`: Int): LogCommandLevel? = LogCommandLevel.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): LogCommandLevel? = when (value) {
      0 -> LogCommandLevelTrace
      1 -> LogCommandLevelDebug
      2 -> LogCommandLevelInfo
      3 -> LogCommandLevelWarn
      4 -> LogCommandLevelError
      else -> null
    }
  }
}
