/*
 * Lists UI states for a message and maps each one to a DevicePayloadStatus for the device API.
 */
package com.garmevo.somewearcore.common

import com.garmevo.somewearshared.core.api.DevicePayloadStatus

/**
 * General UI state that a message should appear to be in
 */
public enum class MessageState {
    None,
    Received,
    Connecting,
    Canceling,
    Sending,
    Error,
    Canceled;

    public fun toDevicePayloadStatus(): DevicePayloadStatus {
        return when (this) {
            None -> DevicePayloadStatus.None
            // Received is reported as Delivered.
            Received -> DevicePayloadStatus.Delivered
            Connecting -> DevicePayloadStatus.Connecting
            // Canceling and Sending both map to Sending, so the payload status cannot tell them
            // apart.
            Canceling -> DevicePayloadStatus.Sending
            Sending -> DevicePayloadStatus.Sending
            Error -> DevicePayloadStatus.Error
            Canceled -> DevicePayloadStatus.Canceled
        }
    }
}
