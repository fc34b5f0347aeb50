/*
 * Turns routed payloads and packed sample collections into CoT status data. toCotStatusResponse
 * maps a router payload's channel status to a three-way status code and adds the payload's
 * direction and channel name to a CotProperties passed in. toCotStatusProperties builds such a
 * CotProperties from a sample collection's bytes, so its result can feed the first method.
 */
package com.garmevo.somewearcore.cot

import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.udpserver.model.CotProperties
import com.garmevo.somewearcore.udpserver.model.CotStatusCode
import com.garmevo.somewearcore.udpserver.model.CotStatusResponse
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.isFailure

class CotMapper {
    fun toCotStatusResponse(
        routerPayload: RouterPayload,
        cotProperties: CotProperties,
    ): CotStatusResponse = CotStatusResponse(
        statusCode = when (routerPayload.routingInfo.channelStatus) {
            DevicePayloadStatus.Delivered -> CotStatusCode.SUCCESS
            else ->
                when (routerPayload.routingInfo.channelStatus.isFailure) {
                    true -> CotStatusCode.ERROR
                    else -> CotStatusCode.PENDING
                }
        },
        isOutbound = routerPayload.routingInfo.isOutbound,
        channelIdentifier = routerPayload.routingInfo.channel.name,
        cotProperties = cotProperties
    )

    /**
     * An empty collection makes first() throw, and a missing uid, type, how, lat, lon or callsign
     * throws through !!. Lat and lon are integers in millionths of a degree, so 37774929 becomes
     * 37.774929. Speed and course stay null when absent.
     */
    fun toCotStatusProperties(byteArray: ByteArray): CotProperties {
        val serializer = SampleCollectionSerializer()
        // Only the first sample set of the collection is read
        val sampleSet = serializer.deserializeSampleCollection(byteArray).first()
        // 9999999.0 marks an unknown point value in CoT
        val cotProperties = CotProperties(
            uid = sampleSet.stringSamples["uid"]!!.value,
            timestamp = sampleSet.timestamp.value,
            type = sampleSet.stringSamples["type"]!!.value,
            how = sampleSet.stringSamples["how"]!!.value,

            lat = sampleSet.intSamples["point.lat"]!!.value / 1e6,
            lon = sampleSet.intSamples["point.lon"]!!.value / 1e6,
            hae = sampleSet.floatSamples["point.hae"]?.value?.toDouble() ?: 9_999_999.0,
            ce = sampleSet.floatSamples["point.ce"]?.value?.toDouble() ?: 9_999_999.0,
            le = sampleSet.floatSamples["point.le"]?.value?.toDouble() ?: 9_999_999.0,

            callsign = sampleSet.stringSamples["detail.contact.callsign"]!!.value,
            speed = sampleSet.floatSamples["detail.track.speed"]?.value?.toDouble(),
            course = sampleSet.floatSamples["detail.track.course"]?.value?.toDouble()
        )

        return cotProperties
    }
}
