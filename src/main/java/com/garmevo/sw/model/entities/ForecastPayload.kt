/*
 * Holds an inbound forecast as a device payload. The constructor is private, so parse is the only
 * way to get one, and it returns null on unparseable bytes.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.ForecastProto
import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.sw.common.tryOrNull

class ForecastPayload private constructor(
    val forecastDto: ForecastProto.ForecastDto,
    info: PayloadInfo
) : DevicePayload(info, PackageProto.Package.PackageType.Forecast) {
    companion object {
        fun parse(
            forecastData: ByteArray,
            info: PayloadInfo
        ): ForecastPayload? {
            val forecast = tryOrNull { ForecastProto.ForecastDto.parseFrom(forecastData) } ?: return null
            return ForecastPayload(forecast, info)
        }
    }

    /**
     * Re-encodes forecastDto on every read rather than caching the bytes.
     */
    override val serializedData: ByteArray
        get() = forecastDto.toByteArray()
}
