/*
 * Turns a flow of raw string packets into a flow of parsed CoT events, using the injected
 * serializer for each packet.
 */
package com.garmevo.somewearcore.udpserver

import com.garmevo.somewearcore.cot.CotEvent
import com.garmevo.somewearcore.cot.CotSerializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CotEventPacketTransform(
    private val cotSerializer: CotSerializer
) : PacketTransform<String, CotEvent> {
    override fun process(flow: Flow<String>): Flow<CotEvent> {
        // Cold flow: packets are parsed only while the result is collected.
        return flow {
            // Packets that do not parse as CoT events are dropped
            flow.collect { packet ->
                cotSerializer.parseCotEvent(packet)?.let { emit(it) }
            }
        }
    }
}
