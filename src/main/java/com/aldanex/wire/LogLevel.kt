/*
 * Maps five log severities to protobuf enum numbers 0 through 4 and supplies the adapter that
 * converts between them, with Trace as the proto3 default.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class LogLevel(
    override val `value`: Int,
) : WireEnum {
    Trace(0),
    Debug(1),
    Info(2),
    Warn(3),
    Error(4),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LogLevel> = object : EnumAdapter<LogLevel>(
            LogLevel::class,
            Syntax.PROTO_3,
            Trace
        ) {
            override fun fromValue(`value`: Int): LogLevel? = LogLevel.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): LogLevel? = when (value) {
            0 -> Trace
            1 -> Debug
            2 -> Info
            3 -> Warn
            4 -> Error
            else -> null
        }
    }
}
