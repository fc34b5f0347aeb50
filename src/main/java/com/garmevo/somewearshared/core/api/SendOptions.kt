/*
 * Bundles the settings for one send: the channels that may carry the payload, the backhaul flags,
 * and the retry, timeout, priority and collapse key, with defaults taken from DevicePayload
 * constants. Equality and hashing are written by hand over the same set of fields.
 */
package com.garmevo.somewearshared.core.api

public data class SendOptions(
    public var channelIntent: Set<DevicePayloadChannel> = DEFAULT_CHANNELS,
    public var allowBackhaul: Boolean = false,
    public var requiresBackhaulAck: Boolean = false,

    public var retry: DevicePayloadRetry = DevicePayload.defaultRetry,
    public var timeout: Int = 5 * 60 * 1000,
    public var priority: Int = DevicePayload.DefaultPriority,

    public var collapseKey: Int = DevicePayload.CollapseKeyNone,
) {
    public companion object {
        /**
         * Lists all three channels and is separate from the default, which comes from
         * DEFAULT_CHANNELS.
         */
        public val allChannels: Set<DevicePayloadChannel> = setOf(
            DevicePayloadChannel.Satellite,
            DevicePayloadChannel.Cellular,
            DevicePayloadChannel.Radio,
        )
    }

    /**
     * Prints only the channel set and allowBackhaul, so the backhaul ack, retry, timeout, priority
     * and collapse key never appear in the string.
     */
    override fun toString(): String = "channelIntent=$channelIntent; allowBackhaul=$allowBackhaul"

    // requiresBackhaulAck takes no part in equality or hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as SendOptions
        if (channelIntent != other.channelIntent) return false
        if (allowBackhaul != other.allowBackhaul) return false
        if (retry != other.retry) return false
        if (timeout != other.timeout) return false
        if (priority != other.priority) return false
        return collapseKey == other.collapseKey
    }

    override fun hashCode(): Int {
        var result = channelIntent.hashCode()
        result = 31 * result + allowBackhaul.hashCode()
        result = 31 * result + retry.hashCode()
        result = 31 * result + timeout
        result = 31 * result + priority
        result = 31 * result + collapseKey
        return result
    }
}
