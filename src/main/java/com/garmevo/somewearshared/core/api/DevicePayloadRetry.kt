package com.garmevo.somewearshared.core.api

enum class DevicePayloadRetry {
    /** Do not retry when this payload transmission has failed. */
    Never,

    /** Retry the transmission if there was a timeout waiting for this transmission to complete. */
    AfterTimeout,

    ;

    companion object {
        /**
         * Exact constant name only, e.g. "AfterTimeout"; anything else throws
         * IllegalArgumentException.
         */
        fun build(value: String): DevicePayloadRetry = DevicePayloadRetry.valueOf(value)
    }
}
