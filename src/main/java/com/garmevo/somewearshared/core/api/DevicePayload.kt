/*
 * Gathers defaults for payload transmission and maps each DevicePayloadStatus to numbers and
 * flags. The DevicePayload object holds the collapse-key, priority, timeout and retry defaults,
 * and DEFAULT_CHANNELS holds radio, satellite and cellular. The progress and successScore
 * extensions give the same values for None and the in-flight statuses but differ on failures.
 * isFailure is built on isTerminal.
 */
package com.garmevo.somewearshared.core.api

object DevicePayload {
    /**
     * When this value is used for collapse key, the [DevicePayloadData] will never collapse with
     * any other [DevicePayloadData].
     */
    const val CollapseKeyNone: Int = 0x0

    /**
     * Waypoint and Message share 12, which is above Default at 11 and Tracking at 10, and Sos at
     * 100 is far above all of them.
     */
    object Priority {
        const val Default: Int = 11
        const val Tracking: Int = 10
        const val Waypoint: Int = 12
        const val Message: Int = 12
        const val Sos: Int = 100
    }

    const val DefaultPriority: Int = Priority.Default

    /** Five minutes in milliseconds. */
    const val DefaultTimeout: Int = 300000

    /** Do not retry when this payload transmission has failed. */
    val defaultRetry: DevicePayloadRetry = DevicePayloadRetry.Never
}

val DEFAULT_CHANNELS: Set<DevicePayloadChannel> =
    setOf(
        DevicePayloadChannel.Radio,
        DevicePayloadChannel.Satellite,
        DevicePayloadChannel.Cellular,
    )

/**
 * Every failure status maps to 90, so progress cannot tell Error, Canceled and Collapsed apart;
 * use isFailure or successScore for that.
 */
val DevicePayloadStatus.progress: Int
    get() {
        return when (this) {
            DevicePayloadStatus.None -> 0
            DevicePayloadStatus.PendingTransfer -> 40
            DevicePayloadStatus.Transferring -> 50
            DevicePayloadStatus.Queued -> 60
            DevicePayloadStatus.Connecting -> 70
            DevicePayloadStatus.Sending -> 80
            // These statuses are exceptions.
            DevicePayloadStatus.Error -> 90
            DevicePayloadStatus.Canceled -> 90
            DevicePayloadStatus.Collapsed -> 90
            // This status is a success state so it needs to be full.
            DevicePayloadStatus.Delivered -> 100
        }
    }

val DevicePayloadStatus.successScore: Int
    get() {
        return when (this) {
            DevicePayloadStatus.None -> 0
            DevicePayloadStatus.PendingTransfer -> 40
            DevicePayloadStatus.Transferring -> 50
            DevicePayloadStatus.Queued -> 60
            DevicePayloadStatus.Connecting -> 70
            DevicePayloadStatus.Sending -> 80
            // Failures rank Error 10, Canceled 20 and Collapsed 30, which puts them below every
            // in-flight status (40 to 80) but above None at 0.
            DevicePayloadStatus.Error -> 10
            DevicePayloadStatus.Canceled -> 20
            DevicePayloadStatus.Collapsed -> 30
            DevicePayloadStatus.Delivered -> 100
        }
    }

/**
 * Delivered plus the three failure statuses; None and the in-flight statuses are not terminal.
 */
private val terminalStatuses: Set<DevicePayloadStatus> =
    setOf(DevicePayloadStatus.Delivered, DevicePayloadStatus.Error, DevicePayloadStatus.Canceled, DevicePayloadStatus.Collapsed)

val DevicePayloadStatus.isTerminal: Boolean
    get() {
        return terminalStatuses.contains(this)
    }

val DevicePayloadStatus.isFailure: Boolean
    get() {
        // True for Error, Canceled and Collapsed; Delivered is terminal but counts as success.
        return isTerminal && this != DevicePayloadStatus.Delivered
    }
