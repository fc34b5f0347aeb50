package com.garmevo.somewearshared.core.api

object DevicePayload {
    /**
     * When this value is used for collapse key, the [DevicePayloadData] will never collapse with
     * any other [DevicePayloadData].
     */
    const val CollapseKeyNone: Int = 0x0

    /**
     * Tracking is one below Default, Waypoint and Message share 12, and Sos is far above all.
     */
    object Priority {
        const val Default: Int = 11
        const val Tracking: Int = 10
        const val Waypoint: Int = 12
        const val Message: Int = 12
        const val Sos: Int = 100
    }

    /**
     * Same value as Priority.Default, 11.
     */
    const val DefaultPriority: Int = Priority.Default

    /** Five minutes in milliseconds. */
    const val DefaultTimeout: Int = 300000

    /** Do not retry when this payload transmission has failed. */
    val defaultRetry: DevicePayloadRetry = DevicePayloadRetry.Never
}
