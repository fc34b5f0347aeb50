package com.garmevo.somewearshared.core.api

/**
 * Declaration order is not pipeline order: PendingTransfer and Transferring come last, so ordinals
 * do not rank progress.
 */
enum class DevicePayloadStatus {
    /** No status yet, in theory this payload should not remain in this state for long. */
    None,

    /** This payload is waiting to be processed by the device. */
    Queued,

    /** This payload is attempting to connect to a network before sending data. */
    Connecting,

    /** This payload is being sent from the device to remote devices. */
    Sending,

    /** This payload has been delivered to remote devices. */
    Delivered,

    /** This payload had an error. */
    Error,

    /** This payload was collapsed with another payload. */
    Collapsed,

    /** This payload was canceled. */
    Canceled,

    /**
     * A data payload that is pending transfer to match hardware source satellite packet
     * sending behavior in the app.
     */
    PendingTransfer,

    /**
     * A data payload that is transferring from the app to the firmware which is already in-flight.
     */
    Transferring,
    ;
    companion object {
        /**
         * Exact name match; an unknown name throws IllegalArgumentException instead of returning
         * None.
         */
        fun build(value: String): DevicePayloadStatus {
            return DevicePayloadStatus.valueOf(value)
        }
    }
}
