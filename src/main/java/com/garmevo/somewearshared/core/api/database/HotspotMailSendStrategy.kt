/*
 * Holds the delivery settings for one outbound parcel: timeout, collapse key, priority, retry,
 * backhaul flags, intended channels and a unique id, all tied to parcelId. Three companion
 * factories build it for different cases. One fills in the defaults and reads the clock itself.
 * One copies a caller's SendOptions. One fixes media parts to radio with no retry. Every factory
 * draws a fresh UUID, so two strategies built for the same parcel never compare equal, and every
 * factory sets requiresBackhaulAck to false.
 */
package com.garmevo.somewearshared.core.api.database

import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.api.DevicePayload
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadRetry
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.core.util.InstantSerializer
import com.garmevo.somewearshared.core.util.TimeUtil
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Serializable so the record can be stored or passed along; createdDate is encoded through
 * InstantSerializer.
 */
@Serializable
data class HotspotMailSendStrategy(
    val parcelId: Int,
    @Serializable(with = InstantSerializer::class)
    val createdDate: Instant,
    val timeout: Int,
    val collapseKey: Int,
    val priority: Int,
    val retry: DevicePayloadRetry,
    val allowBackhaul: Boolean,
    val requiresBackhaulAck: Boolean,
    val channelIntent: Set<DevicePayloadChannel>,
    val uuid: String,
) {
    // Not part of equality; defaults to whether cellular delivery was requested.
    val desiredCell: Boolean = channelIntent.contains(DevicePayloadChannel.Cellular)

    companion object {
        // Only this factory takes the time from TimeUtil.instance. Its empty channelIntent leaves
        // desiredCell false.
        fun createDefault(contentParcelId: Int) = HotspotMailSendStrategy(
            parcelId = contentParcelId,
            createdDate = TimeUtil.instance.now(),
            timeout = DevicePayload.DefaultTimeout,
            collapseKey = DevicePayload.CollapseKeyNone,
            priority = DevicePayload.DefaultPriority,
            retry = DevicePayload.defaultRetry,
            allowBackhaul = false,
            requiresBackhaulAck = false,
            channelIntent = setOf(),
            uuid = UUID().toString(),
        )

        // Takes every send setting from options except requiresBackhaulAck, which is forced to
        // false. desiredCell is true only when options.channelIntent includes Cellular.
        fun telemetry(contentParcelId: Int, now: Instant, options: SendOptions) = HotspotMailSendStrategy(
            parcelId = contentParcelId,
            createdDate = now,
            timeout = options.timeout,
            collapseKey = options.collapseKey,
            priority = options.priority,
            retry = options.retry,
            allowBackhaul = options.allowBackhaul,
            requiresBackhaulAck = false,
            channelIntent = options.channelIntent,
            uuid = UUID().toString(),
        )

        // Media parts are never retried and go only over Radio, so desiredCell is false and
        // backhaul is off.
        fun mediaPart(contentParcelId: Int, now: Instant) = HotspotMailSendStrategy(
            parcelId = contentParcelId,
            createdDate = now,
            timeout = DevicePayload.DefaultTimeout,
            collapseKey = DevicePayload.CollapseKeyNone,
            priority = DevicePayload.DefaultPriority,
            retry = DevicePayloadRetry.Never,
            allowBackhaul = false,
            requiresBackhaulAck = false,
            channelIntent = setOf(DevicePayloadChannel.Radio),
            uuid = UUID().toString(),
        )

    }
}
