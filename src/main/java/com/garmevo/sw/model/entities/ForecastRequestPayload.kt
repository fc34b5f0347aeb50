/*
 * Wraps a forecast request as a device payload. parse builds inbound ones from bytes with the
 * caller's info and returns null if parsing fails. The public constructor creates outbound ones.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.ForecastRequestProto
import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.sw.common.tryOrNull

class ForecastRequestPayload private constructor(
    val forecastRequest: ForecastRequestProto.ForecastRequest,
    info: PayloadInfo
) : DevicePayload(info, PackageProto.Package.PackageType.ForecastRequest) {
    /**
     * Outbound path: fresh info comes from PayloadInfo.buildOutbound().
     */
    constructor(forecastRequest: ForecastRequestProto.ForecastRequest) : this(forecastRequest, PayloadInfo.buildOutbound())

    companion object {
        fun parse(
            forecastRequestData: ByteArray,
            info: PayloadInfo
        ): ForecastRequestPayload? {
            val forecastRequest = tryOrNull { ForecastRequestProto.ForecastRequest.parseFrom(forecastRequestData) } ?: return null
            return ForecastRequestPayload(forecastRequest, info)
        }
    }

    /**
     * Serialized again on each access, not cached.
     */
    override val serializedData: ByteArray
        get() = forecastRequest.toByteArray()
}
