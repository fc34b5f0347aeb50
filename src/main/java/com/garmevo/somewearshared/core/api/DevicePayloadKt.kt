@file:JvmName("DevicePayloadKt")

package com.garmevo.somewearshared.core.api

/**
 * Mesh, Auto, Broadcast and EndUserDevice are not in this default set.
 */
val DEFAULT_CHANNELS: Set<DevicePayloadChannel> =
    setOf(
        DevicePayloadChannel.Radio,
        DevicePayloadChannel.Satellite,
        DevicePayloadChannel.Cellular,
    )

/**
 * The when has no else branch, so adding a status fails compilation until it is mapped here.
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

/**
 * Same as progress except failures score 10 to 30: above None, below every in-flight status.
 */
val DevicePayloadStatus.successScore: Int
    get() {
        return when (this) {
            DevicePayloadStatus.None -> 0
            DevicePayloadStatus.PendingTransfer -> 40
            DevicePayloadStatus.Transferring -> 50
            DevicePayloadStatus.Queued -> 60
            DevicePayloadStatus.Connecting -> 70
            DevicePayloadStatus.Sending -> 80
            DevicePayloadStatus.Error -> 10
            DevicePayloadStatus.Canceled -> 20
            DevicePayloadStatus.Collapsed -> 30
            DevicePayloadStatus.Delivered -> 100
        }
    }

private val terminalStatuses: Set<DevicePayloadStatus> =
    setOf(DevicePayloadStatus.Delivered, DevicePayloadStatus.Error, DevicePayloadStatus.Canceled, DevicePayloadStatus.Collapsed)

val DevicePayloadStatus.isTerminal: Boolean
    get() {
        return terminalStatuses.contains(this)
    }

/**
 * True only for Error, Canceled and Collapsed; non-terminal statuses are never failures.
 */
val DevicePayloadStatus.isFailure: Boolean
    get() {
        return isTerminal && this != DevicePayloadStatus.Delivered
    }
