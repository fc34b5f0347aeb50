/*
 * Wraps a heart rate and timestamp as a CreateHealthActivity package, both for building outbound
 * payloads and for parsing received package bytes. The proto is built once at construction by
 * createRawPayload, and parse reads one back, converting the timestamp through PayloadFieldMappers
 * in each direction.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.HealthActivityProto
import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearcore.util.PayloadFieldMappers
import com.garmevo.somewearshared.core.api.PayloadInfo

import java.util.Date

/** Payload carrying a heart rate measurement together with its timestamp. */
@Deprecated("Use InboundHealthActivityPayload instead")
class CreateHealthActivityPayload(
    /** The heart rate value. */
    val heartRate: Int,

    /** The date of creation. */
    override val timestamp: Date,

    val info: PayloadInfo,
): DevicePayload(
    info = info,
    packageType = PackageProto.Package.PackageType.CreateHealthActivity,
) {
    /**
     * Convenience for outbound use: the routing info comes from PayloadInfo.buildOutbound().
     */
    constructor(heartRate: Int, timestamp: Date):
            this(heartRate, timestamp, PayloadInfo.buildOutbound())

    private val createHealthActivityRawPayload = createRawPayload(heartRate, timestamp)

    /**
     * Reserializes the stored proto on every read, so each call returns a new array.
     */
    override val serializedData: ByteArray get() = createHealthActivityRawPayload.toByteArray()

    companion object {
        fun parse(packageData: ByteArray, info: PayloadInfo): CreateHealthActivityPayload? {
            // Returns null instead of a payload when tryOrNull yields no parsed message.
            val rawProto = tryOrNull { HealthActivityProto.CreateHealthActivity.parseFrom(packageData) }
                ?: return null;

            val heartRate = rawProto.heartRate
            val timestamp = PayloadFieldMappers.timestampDtoValueToDate(rawProto.timestamp)
            return CreateHealthActivityPayload(heartRate, timestamp, info)
        }

        fun createRawPayload(
            heartRate: Int,
            timestamp: Date,
        ): HealthActivityProto.CreateHealthActivity = HealthActivityProto.CreateHealthActivity.newBuilder().build {
            setHeartRate(heartRate)
            setTimestamp(PayloadFieldMappers.timestampToDtoValue(timestamp))
        }
    }
}
