/*
 * Reasons a payload can fail, parsed from their constant names.
 */
package com.garmevo.somewearshared.core.api

enum class PayloadErrorReason {
    ChannelDisabled,
    ChannelTimedOut,
    HotspotQueueFull,
    BackhaulNotFound,
    AppTransferToHotspotFailed,
    FactoryReset,
    DeviceQueueSync;
    companion object {
        /**
         * valueOf is case-sensitive and throws IllegalArgumentException for any unknown name.
         */
        fun build(value: String): PayloadErrorReason = PayloadErrorReason.valueOf(value)
    }
}
