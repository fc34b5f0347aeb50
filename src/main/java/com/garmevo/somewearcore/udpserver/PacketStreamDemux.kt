/*
 * Routes string messages by id to per-id packet streams.
 */
package com.garmevo.somewearcore.udpserver

interface PacketStreamDemux {
    val packetStreamMap: Map<String, PacketStream>

    fun sendToPacketStream(id: String, message: String)
}
