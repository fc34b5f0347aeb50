/*
 * Collapses detailed device payload statuses into three. Every in-progress state becomes Sending,
 * and Canceled and Collapsed become Error. Converting back picks one detailed status for each, so
 * detail is lost.
 */
package com.garmevo.sw.model.entities

import com.garmevo.somewearshared.core.api.DevicePayloadStatus

enum class SimpleDevicePayloadStatus {
    Sending,
    Delivered,
    Error,
}

/**
 * The when is exhaustive with no else branch, so adding a DevicePayloadStatus value requires a new
 * branch here.
 */
fun DevicePayloadStatus.toSimpleDevicePayloadStatus(): SimpleDevicePayloadStatus {
    return when (this) {
        DevicePayloadStatus.None -> SimpleDevicePayloadStatus.Sending
        DevicePayloadStatus.Queued -> SimpleDevicePayloadStatus.Sending
        DevicePayloadStatus.Connecting -> SimpleDevicePayloadStatus.Sending
        DevicePayloadStatus.Sending -> SimpleDevicePayloadStatus.Sending
        DevicePayloadStatus.PendingTransfer -> SimpleDevicePayloadStatus.Sending
        DevicePayloadStatus.Transferring -> SimpleDevicePayloadStatus.Sending
        DevicePayloadStatus.Delivered -> SimpleDevicePayloadStatus.Delivered
        DevicePayloadStatus.Error -> SimpleDevicePayloadStatus.Error
        DevicePayloadStatus.Canceled -> SimpleDevicePayloadStatus.Error
        DevicePayloadStatus.Collapsed -> SimpleDevicePayloadStatus.Error
    }
}

/**
 * A round trip loses detail, for example Queued becomes Sending, which converts back to Sending
 * rather than Queued.
 */
fun SimpleDevicePayloadStatus.toDevicePayloadStatus(): DevicePayloadStatus
    = when (this) {
        SimpleDevicePayloadStatus.Sending -> DevicePayloadStatus.Sending
        SimpleDevicePayloadStatus.Delivered -> DevicePayloadStatus.Delivered
        SimpleDevicePayloadStatus.Error -> DevicePayloadStatus.Error
    }
