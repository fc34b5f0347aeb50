/*
 * Lists the activity states, each tied to a fixed wire number, and supplies an adapter that maps
 * numbers back to constants, with ActivityStatusNone as the proto3 default.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

/**
 * Device activity status as encoded on the wire.
 */
enum class ActivityStatus(override val value: Int) : WireEnum {
    ActivityStatusNone(0),
    ActivityStatusSleeping(1),
    ActivityStatusSending(2),
    ActivityStatusListening(3),
    ActivityStatusReceiving(4),
    ActivityStatusOnline(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ActivityStatus> = object : EnumAdapter<ActivityStatus>(
            ActivityStatus::class,
            Syntax.PROTO_3,
            ActivityStatusNone
        ) {
            // When this returns null for an unknown number, EnumAdapter raises
            // EnumConstantNotFoundException, which ActivityCommand.decode catches.
            override fun fromValue(value: Int): ActivityStatus? = ActivityStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ActivityStatus? = when (value) {
            0 -> ActivityStatusNone
            1 -> ActivityStatusSleeping
            2 -> ActivityStatusSending
            3 -> ActivityStatusListening
            4 -> ActivityStatusReceiving
            5 -> ActivityStatusOnline
            else -> null
        }
    }
}
