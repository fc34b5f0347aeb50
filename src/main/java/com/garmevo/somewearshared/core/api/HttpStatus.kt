/*
 * Lifecycle of an HTTP request, with helpers that group its states and map them to a device
 * payload status.
 */
package com.garmevo.somewearshared.core.api

enum class HttpStatus {
    None,
    Requesting,
    Success,
    Canceled,
    Error;

    /**
     * Canceled counts as neither terminal nor in progress.
     */
    val isTerminal get() = this == Success || this == Error
    val isInProgress get() = this == None || this == Requesting

    /**
     * Every state except Success and Error, Canceled included, reports Connecting.
     */
    fun toDevicePayloadStatus() = when (this) {
        Success -> DevicePayloadStatus.Delivered
        Error -> DevicePayloadStatus.Error
        else -> DevicePayloadStatus.Connecting
    }
}
