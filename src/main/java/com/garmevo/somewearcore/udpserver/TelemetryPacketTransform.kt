/*
 * Maps each CotEvent one to one into a TelemetryPayload built from the event's sample collection.
 * The packet stream applies it as the last step before packets are sent.
 */
package com.garmevo.somewearcore.udpserver

import com.garmevo.somewearcore.TelemetryPayload
import com.garmevo.somewearcore.cot.CotEvent
import com.garmevo.somewearcore.cot.toSampleCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Transform strategy that converts CotEvents to TelemetryPayloads.
 */
class TelemetryPacketTransform : PacketTransform<CotEvent, TelemetryPayload> {

    override fun process(flow: Flow<CotEvent>): Flow<TelemetryPayload> {
        return flow.map {
            TelemetryPayload(it.toSampleCollection())
        }
    }
}
